/*
 * Stand-in for the catalogue server that the app asks for all its data, which can't be had here.
 * It serves catalogue.json beside this file on 127.0.0.1. Each request arrives as the query "r"
 * (see NetworkUtils.getJsonFromUrl) and is told apart by comparing it with the request that the
 * app itself builds, through the same StringCipher calls with the same arguments as the app's.
 */
package catalogue;

import com.dratanor.freehotmoviehub.StringCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogueServer {

    private static final StringCipher cipher = new StringCipher();
    // HomeFragment's HomeDataTask and MessageTask
    private static final String HOME = cipher.transform("\u0228\u0232\u0252\u0244\u0182\u01d6\u01c4\u024e\u0194\u025c\u01e0\u025c\u0286\u027a\u01f6\u0234\u0218\u01c6\u0254\u0200\u026c\u01c4\u0244\u01b0\u0262\u017c\u023a\u0296\u0256\u01f8\u0222\u020c\u024e\u01c0\u01ee\u0248\u0246\u01e8\u01a2\u0254\u01f8\u0240", "kategori portal");
    // CategoryActivity, "which" "0" and any other
    private static final String CATEGORY_0 = cipher.transform("\u0238\u023a\u024e\u023c\u0182\u01ba\u01ba\u01bc\u022c\u025a\u01e6\u0242\u027a\u0286\u0204\u0228\u023a\u01a0\u0258\u01f4\u0268\u0120\u024a\u024e\u0266\u0168\u0232\u027c\u027a\u01ea\u0230\u020c\u0234\u01b8\u01fa\u01aa\u023a\u01f4\u024e\u0222\u0204\u022a\u02a8\u0278","seragam loreng");
    private static final String CATEGORY_1 = cipher.transform("\u0238\u0242\u01aa\u023e\u0192\u01be\u01a2\u024c\u0194\u025c\u01cc\u0260\u0288\u027a\u01f6\u0220\u0232\u01ac\u0270\u0204\u01ce\u01a4\u0250\u0236\u0244\u016e\u0196\u028e\u025e\u0208\u0236\u020c\u023e\u01b8\u01fc\u0238\u0248\u01e8\u019e\u0224\u01e0\u0240\u0288\u027a\u0166\u022a","si bocah petualang");
    // SearchActivity: this base, then the URL-encoded query with its spaces turned into '*'
    private static final String SEARCH = cipher.transform("\u0230\u0254\u022c\u0256\u0182\u0138\u01b8\u023e\u022e\u023e\u01e0\u025c\u0260\u0294\u01ec\u019e\u022e\u01a0\u0264\u01f4\u026c\u01c4\u0234\u024c\u0250\u00de\u022e\u0270\u026e\u01e2\u022a\u022e\u0228\u01d2\u01ee\u01aa\u023a\u01d8\u0252\u0222\u01e0\u025a\u0264\u0272\u01a4","orang lama");

    private final JSONObject data;
    private final HttpServer server;

    /** Starts serving catalogue.json on the given port of 127.0.0.1, or on a free one for 0. */
    public CatalogueServer(int port) throws IOException, JSONException {
        this(port, new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/test/catalogue/catalogue.json")), StandardCharsets.UTF_8)));
    }

    /** Starts serving data laid out as catalogue.json is. */
    public CatalogueServer(int port, JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app as its "server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String request = query != null && query.startsWith("r=") ? URLDecoder.decode(query.substring(2), "UTF-8") : "";
        String reply;
        try {
            reply = reply(request);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String reply(String request) throws JSONException, IOException {
        if (request.equals(HOME)) return wrap(home());
        if (request.equals(CATEGORY_0)) return wrap(channels("0", 0, null));
        if (request.equals(CATEGORY_1)) return wrap(channels("1", 0, null));
        if (request.startsWith(SEARCH)) return wrap(channels(null, 0, URLDecoder.decode(request.substring(SEARCH.length()), "UTF-8")));
        return null;
    }

    private static String wrap(Object hotmov) throws JSONException {
        return new JSONObject().put("HOTMOV", hotmov).toString();
    }

    private JSONObject home() throws JSONException {
        JSONObject home = new JSONObject();
        home.put("SLIDEME", data.getJSONArray("slides"));
        home.put("cate", data.getJSONArray("categories"));
        JSONArray rows = data.getJSONArray("rows");
        JSONArray titles = new JSONArray();
        String key = "HOME";
        for (int row = 1; row <= rows.length(); row++) {
            titles.put(new JSONObject().put("nama_text", rows.getString(row - 1)));
            key += "E";
            home.put(key, channels(null, row, null));
        }
        home.put("TXTUP", titles);
        home.put("msgs_home", new JSONArray().put(data.getJSONObject("message")));
        return home;
    }

    /**
     * The channels of a category (null: any) and of a home row (0: any) whose title holds every
     * '*'-separated word of a query (null: no query), ignoring case.
     */
    private JSONArray channels(String category, int row, String query) throws JSONException {
        JSONArray all = data.getJSONArray("channels"), out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject channel = all.getJSONObject(i);
            boolean match = (category == null || category.equals(channel.getString("category")))
                    && (row == 0 || row == channel.getInt("row"));
            if (query != null) {
                String title = channel.getString("channel_title").toLowerCase(Locale.ROOT);
                for (String word : query.toLowerCase(Locale.ROOT).split("\\*")) {
                    match &= title.contains(word);
                }
            }
            if (match) out.put(channel(channel));
        }
        return out;
    }

    /** A channel as the app reads it, without the data's category and row. */
    private static JSONObject channel(JSONObject channel) throws JSONException {
        JSONObject out = new JSONObject(channel.toString());
        out.remove("category");
        out.remove("row");
        return out;
    }
}
