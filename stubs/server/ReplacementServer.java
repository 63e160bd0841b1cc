// Replacement for the app's outside HTTP servers, which can't be had: answers the product lookup, the
// more-apps link and the country code on 127.0.0.1 from one small JSON data file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * GET /barcode_api.php?barcode=X: the product JSON for X, or {} (no product).
 * GET /moreapp.php?app_id=X: {"moreapp": store path for X}, or 404 for an unknown app id.
 * GET /pep/gcc: the country code as plain text.
 */
public class ReplacementServer {
    public static final String DEFAULT_DATA = "stubs/server-data.json";

    private final JsonObject data;
    private HttpServer server;

    public ReplacementServer() throws IOException {
        this(DEFAULT_DATA);
    }

    public ReplacementServer(String dataPath) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts on the port, or on a free port when it is 0. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/barcode_api.php", exchange -> {
            String barcode = query(exchange, "barcode");
            JsonObject product = new JsonObject();
            for (JsonElement element : data.getAsJsonArray("products")) {
                JsonObject candidate = element.getAsJsonObject();
                if (candidate.get("barcode").getAsString().equals(barcode)) {
                    product = candidate;
                }
            }
            send(exchange, 200, "application/json", product.toString());
        });
        server.createContext("/moreapp.php", exchange -> {
            JsonElement path = data.getAsJsonObject("moreapp").get(query(exchange, "app_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("moreapp", path == null ? "" : path.getAsString());
            send(exchange, path == null ? 404 : 200, "application/json", answer.toString());
        });
        server.createContext("/pep/gcc", exchange ->
                send(exchange, 200, "text/plain", data.get("country").getAsString()));
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's three URL settings at this server. */
    public void setAppProperties() {
        System.setProperty("qrcode.barcodeApi", getBaseUrl() + "/barcode_api.php?barcode=");
        System.setProperty("qrcode.moreAppsApi", getBaseUrl() + "/moreapp.php?app_id=YOUR_APP_ID");
        System.setProperty("qrcode.countryApi", getBaseUrl() + "/pep/gcc");
    }

    public void stop() {
        server.stop(0);
    }

    // The decoded value of the query parameter, or "" if it is absent.
    private static String query(HttpExchange exchange, String name) throws UnsupportedEncodingException {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Usage: ReplacementServer [port [data file]]; port 0 (the default) takes a free port. */
    public static void main(String[] args) throws IOException {
        ReplacementServer replacement = new ReplacementServer(args.length > 1 ? args[1] : DEFAULT_DATA);
        replacement.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        String base = replacement.getBaseUrl();
        System.out.println("Serving on " + base + "; run the app with:");
        System.out.println("  -Dqrcode.barcodeApi=" + base + "/barcode_api.php?barcode="
                + " -Dqrcode.moreAppsApi=" + base + "/moreapp.php?app_id=YOUR_APP_ID"
                + " -Dqrcode.countryApi=" + base + "/pep/gcc");
    }
}
