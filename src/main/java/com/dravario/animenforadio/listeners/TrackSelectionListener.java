/*
 * A single callback for a chosen playback position, used for both seeks and rewinds.
 */
package com.dravario.animenforadio.listeners;

/**
 * A position picked in the playing track, in milliseconds.
 */
public interface TrackSelectionListener {
    void onPositionChanged(int position);
}
