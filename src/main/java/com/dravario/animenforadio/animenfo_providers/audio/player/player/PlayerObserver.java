/*
 * Events a Player sends to its registered observers. Both default to doing nothing, so
 * implementers override only what they need.
 */
package com.dravario.animenforadio.animenfo_providers.audio.player.player;

import com.dravario.animenforadio.providers.soundcloud.api.model.Track;

/**
 * Views that show what the player does.
 */
public interface PlayerObserver {
    /**
     * The track now loaded, or null when stopped.
     */
    default void onTrackChanged(Track track, boolean playing) {
    }

    default void onTrackAdded(Track track) {
    }
}
