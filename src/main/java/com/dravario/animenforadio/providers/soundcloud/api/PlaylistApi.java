/*
 * Fetches one page of an artist's tracks by adding artist and page query parameters to a fixed
 * address. It remembers the page count from the latest answer.
 */
package com.dravario.animenforadio.providers.soundcloud.api;

import com.dravario.animenforadio.providers.soundcloud.api.model.Track;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an artist's tracks, 20 a page, from the artist playlist address.
 */
public class PlaylistApi {
    private final String address;
    private int pageCount;

    public PlaylistApi(String address) {
        this.address = address;
    }

    /**
     * Pages count from 1. Returns null when the fetch failed.
     */
    public List<Track> getTracks(String artist, int page) {
        // HttpUrl.get throws IllegalArgumentException for an address it cannot parse, and that
        // exception is not caught here.
        HttpUrl url = HttpUrl.get(address).newBuilder()
                .addQueryParameter("artist", artist)
                .addQueryParameter("page", String.valueOf(page))
                .build();
        try {
            JSONObject json = SoundCloudApi.getJson(url);
            List<Track> tracks = SoundCloudApi.toTracks(json.getJSONArray("tracks"));
            // If page_count is missing the JSONException discards the parsed tracks as well, and
            // the call returns null.
            pageCount = json.getInt("page_count");
            return tracks;
        } catch (IOException | JSONException e) {
            // Reset so that callers reading getPageCount after a failure see no pages.
            pageCount = 0;
            return null;
        }
    }

    /**
     * From the last getTracks answer, 0 before one or after a failure.
     */
    public int getPageCount() {
        return pageCount;
    }
}
