/*
 * A holder of two final fields, which SoundCloudApi's listing calls return: the parsed tracks and
 * the link to the following page.
 */
package com.dravario.animenforadio.providers.soundcloud.api.model;

import java.util.List;

/**
 * One page of a track listing. The tracks are null when the fetch failed, and the next page's
 * address is null on the last page.
 */
public class TracksPage {
    private final List<Track> tracks;
    private final String nextHref;

    public TracksPage(List<Track> tracks, String nextHref) {
        this.tracks = tracks;
        this.nextHref = nextHref;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public String getNextHref() {
        return nextHref;
    }
}
