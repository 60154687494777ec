package com.dravario.animenforadio.listeners;

import com.dravario.animenforadio.providers.soundcloud.api.model.Track;

/**
 * What the player tells the screen that owns the queue.
 */
public interface PlaybackCallback {
    /**
     * The queue was empty and gets its first track.
     */
    void onQueueStarted(Track track);

    /**
     * A track left the queue; animate is set when the queue is now empty.
     */
    void onTrackRemoved(Track track, boolean animate);
}
