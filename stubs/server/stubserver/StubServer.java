// Stands in for SoundCloud's API and the artist playlist address, for tests and the README's run.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves stubs/server/data.json (read from the working directory): GET /users/{id}/tracks and
 * /playlists/{id}/tracks with offset/limit paging, /artist?artist=..&page=.. (20 a page) and
 * /tracks/{id}/stream (tone.wav). Anything unknown answers 404.
 */
public class StubServer {
    private static final Path DIR = Path.of("stubs/server");
    private static final Pattern LIST = Pattern.compile("/(users|playlists)/(\\d+)/tracks");
    private static final Pattern STREAM = Pattern.compile("/tracks/(\\d+)/stream");
    private final Map<String, JSONObject> tracks = new HashMap<>();
    private final JSONObject data;
    private final byte[] tone;
    private final HttpServer server;

    private StubServer() throws IOException {
        try {
            data = new JSONObject(Files.readString(DIR.resolve("data.json")));
            JSONArray list = data.getJSONArray("tracks");
            for (int i = 0; i < list.length(); i++) {
                tracks.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        tone = Files.readAllBytes(DIR.resolve("tone.wav"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                answer(exchange);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
    }

    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        // Only offset, limit, artist and page are read, so no client id or token is checked,
        // though SoundCloud's API requires one.
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Matcher m;
        JSONArray ids;
        if ((m = LIST.matcher(path)).matches()
                && (ids = data.getJSONObject(m.group(1)).optJSONArray(m.group(2))) != null) {
            int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
            JSONObject body = new JSONObject().put("collection", tracks(ids, offset, offset + limit));
            if (offset + limit < ids.length()) {
                body.put("next_href", url() + path + "?offset=" + (offset + limit) + "&limit=" + limit
                        + "&linked_partitioning=1");
            }
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/artist")
                && (ids = data.getJSONObject("artists").optJSONArray(query.get("artist"))) != null) {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            JSONObject body = new JSONObject()
                    .put("page_count", (ids.length() + 19) / 20)
                    .put("tracks", tracks(ids, (page - 1) * 20, page * 20));
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        } else if ((m = STREAM.matcher(path)).matches() && tracks.containsKey(m.group(1))) {
            // Every known track streams the same tone.wav bytes, not its own audio.
            send(exchange, 200, "audio/wav", tone);
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The tracks at [from, to) of ids, each with a stream_url on this server.
     */
    private JSONArray tracks(JSONArray ids, int from, int to) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(to, ids.length()); i++) {
            String id = ids.getString(i);
            out.put(new JSONObject(tracks.get(id).toString())
                    .put("stream_url", url() + "/tracks/" + id + "/stream"));
        }
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
