/*
 * Copies fields out of one JSON object. The opt getters make absent keys give 0 or an empty string
 * instead of throwing. Equality and hashing use the id alone.
 */
package com.dravario.animenforadio.providers.soundcloud.api.model;

import org.json.JSONObject;

/**
 * A SoundCloud track as the API describes it. Two tracks with the same id are equal, so the queue
 * finds a track again after the list is reloaded.
 */
public class Track {
    private final long id;
    private final String title;
    private final String artist;
    private final long duration;
    private final String streamUrl;
    private final String permalinkUrl;

    public Track(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title");
        JSONObject user = json.optJSONObject("user");
        // A track without a user object gets an empty artist.
        artist = user != null ? user.optString("username") : "";
        duration = json.optLong("duration");
        streamUrl = json.optString("stream_url");
        permalinkUrl = json.optString("permalink_url");
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    /**
     * In milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getPermalinkUrl() {
        return permalinkUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Consistent with hashCode, which also uses only the id. Tracks without an id all read 0
        // and so compare equal.
        return o instanceof Track && ((Track) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
