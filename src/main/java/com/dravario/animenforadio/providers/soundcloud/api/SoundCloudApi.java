/*
 * Builds listing URLs from a base address, a path and query parameters, fetches them synchronously
 * through one shared OkHttpClient, and turns the JSON into Track lists. Failures come back as a
 * TracksPage with null tracks rather than as an exception. PlaylistApi, in the same package, also
 * uses getJson and toTracks.
 */
package com.dravario.animenforadio.providers.soundcloud.api;

import com.dravario.animenforadio.providers.soundcloud.api.model.Track;
import com.dravario.animenforadio.providers.soundcloud.api.model.TracksPage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads track listings from SoundCloud's API. The system property soundcloud.api overrides its
 * address.
 */
public class SoundCloudApi {
    /**
     * One client serves every instance, so connections and threads are pooled.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String clientId;

    public SoundCloudApi(String clientId) {
        this.clientId = clientId;
    }

    public TracksPage getUserTracks(Long id, int offset, int limit) {
        return getPage("users/" + id + "/tracks", offset, limit);
    }

    public TracksPage getPlaylistTracks(Long id, int offset, int limit) {
        return getPage("playlists/" + id + "/tracks", offset, limit);
    }

    private TracksPage getPage(String path, int offset, int limit) {
        // The property is read on every call, so a new value takes effect from the next request.
        // Example: the base plus users/5/tracks, with the client id, offset 0, limit 20 and
        // linked_partitioning as parameters.
        HttpUrl url = HttpUrl.get(System.getProperty("soundcloud.api", "https://api.soundcloud.com"))
                .newBuilder()
                .addPathSegments(path)
                .addQueryParameter("client_id", clientId)
                .addQueryParameter("offset", String.valueOf(offset))
                .addQueryParameter("limit", String.valueOf(limit))
                .addQueryParameter("linked_partitioning", "1")
                .build();
        try {
            JSONObject json = getJson(url);
            // isNull is true for a missing key as well as an explicit null, so the last page gives
            // a null next address.
            String next = json.isNull("next_href") ? null : json.getString("next_href");
            return new TracksPage(toTracks(json.getJSONArray("collection")), next);
        } catch (IOException | JSONException e) {
            // Null tracks mark the failure, so callers must check them before using the list.
            return new TracksPage(null, null);
        }
    }

    /**
     * Throws on a non-2xx answer as well.
     */
    static JSONObject getJson(HttpUrl url) throws IOException, JSONException {
        // execute blocks until the answer arrives, so this must run off Android's main thread.
        // try-with-resources closes the response.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return new JSONObject(response.body().string());
        }
    }

    static List<Track> toTracks(JSONArray array) throws JSONException {
        List<Track> tracks = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            tracks.add(new Track(array.getJSONObject(i)));
        }
        return tracks;
    }
}
