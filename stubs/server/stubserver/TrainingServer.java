/*
 * Stand-in for the app's own server, which cannot be had here: a small HTTP server (JDK
 * HttpServer + Gson) that keeps users, products, categories, files, wallets, payments, gifts and
 * messages in memory, seeded from stubs/server/seed.json, and answers each call of
 * RetrofitApiInterface from that state and the request. Files are served under /files/; PDFs are
 * stored encrypted with Global.getkf(0) and links with Global.getkt(0), as the app expects.
 * Run: TrainingServer.start(port) in-process (port 0 picks a free one), or main(port).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.Component.Global;

public class TrainingServer {
    private static final IvParameterSpec ZERO_IV = new IvParameterSpec("0000000000000000".getBytes());
    private final HttpServer http;
    private final Map<String, Function<Map<String, String>, JsonObject>> calls = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject db;
    private final String base;

    /** An answer other than 200: its HTTP code and body. */
    static class Status extends RuntimeException {
        final int code;
        final JsonObject body;

        Status(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private TrainingServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + http.getAddress().getPort() + "/";
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        db = new Gson().fromJson(seed.replace("{files}", base + "files/").replace("{base}", base), JsonObject.class);
        for (JsonElement f : db.getAsJsonArray("files")) {
            JsonObject file = f.getAsJsonObject();
            byte[] content = file.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
            files.put(file.get("path").getAsString(), file.get("type").getAsInt() == 3 ? crypt("AES/CTR/NoPadding", Global.getkf(0), content) : content);
        }
        Calls.register(this);
        http.createContext("/", this::handle);
    }

    public static TrainingServer start(int port) throws IOException {
        TrainingServer server = new TrainingServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("server stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return base;
    }

    public JsonObject db() {
        return db;
    }

    public void stop() {
        http.stop(0);
    }

    void on(String name, Function<Map<String, String>, JsonObject> call) {
        calls.put(name, call);
    }

    /** AES with the app's zero IV, for the file (CTR) and link (CBC) encodings. */
    static byte[] crypt(String transformation, String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), ZERO_IV);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A link as the adapters decrypt it: zero-padded to whole blocks, AES/CBC, Base64. */
    static String encryptLink(String link) {
        byte[] plain = link.getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[(plain.length + 15) / 16 * 16];
        System.arraycopy(plain, 0, padded, 0, plain.length);
        return Base64.getEncoder().encodeToString(crypt("AES/CBC/PKCS5Padding", Global.getkt(0), padded));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int code = 200;
        byte[] body;
        if (path.startsWith("files/")) {
            body = files.get(path.substring("files/".length()));
            if (body == null) {
                code = 404;
                body = new byte[0];
            }
        } else {
            JsonElement answer;
            try {
                Function<Map<String, String>, JsonObject> call = calls.get(path);
                if (call == null)
                    throw new Status(404, null);
                answer = call.apply(form(exchange));
            } catch (Status status) {
                code = status.code;
                answer = status.body;
            }
            body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    // ---- state helpers for Calls

    JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table))
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value))
                return e.getAsJsonObject();
        return null;
    }

    /** The user of the request's api_token; null for a guest (no token); 401 for an unknown one. */
    JsonObject user(Map<String, String> f) {
        String token = f.getOrDefault("api_token", "");
        if (token.isEmpty())
            return null;
        JsonObject user = find("users", "api_token", token);
        if (user == null)
            throw new Status(401, null);
        return user;
    }

    JsonObject loggedIn(Map<String, String> f) {
        JsonObject user = user(f);
        if (user == null)
            throw new Status(401, null);
        return user;
    }

    static JsonObject answer(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    static JsonObject data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }
}
