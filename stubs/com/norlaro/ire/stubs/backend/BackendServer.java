// Stand-in for the IRE back end (an outside server): a small working replacement on 127.0.0.1.
// It answers the app's one POST endpoint "mobile", serves the planograms, model, label and
// product image files it ships under the classpath folder "backend", and keeps what it receives
// (uploaded images and posted results) as files in its storage directory.
package com.norlaro.ire.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    private static final String BASE_URL_PLACEHOLDER = "{{BASE_URL}}";
    private static final String FILE_NAME = "[\\w-]+\\.\\w+";

    private final HttpServer server;
    private final File uploadsDir;
    private final File resultsDir;
    // Names handed out by /createSignedUrl: only these can be written
    private final Set<String> signedNames = ConcurrentHashMap.newKeySet();

    public BackendServer(int port, File storageDir) throws IOException {
        uploadsDir = new File(storageDir, "uploads");
        resultsDir = new File(storageDir, "results");
        uploadsDir.mkdirs();
        resultsDir.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mobile", this::mobile);
        server.createContext("/models/", exchange -> shipped(exchange, "models/"));
        server.createContext("/images/", exchange -> shipped(exchange, "images/"));
        server.createContext("/write/", this::write);
        server.createContext("/read/", this::read);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** POST /mobile: the JSON body's "endPoint" names the operation, its "token" the caller. */
    private void mobile(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            sendError(exchange, 405, "Use POST");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            sendError(exchange, 400, "The body is not a JSON object");
            return;
        }
        String token = string(request, "token");
        if (token == null || token.isEmpty()) {
            sendError(exchange, 401, "No token");
            return;
        }
        String endPoint = string(request, "endPoint");
        if ("/listPlanograms".equals(endPoint)) {
            String planograms = new String(readShipped("planograms.json"), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", planograms.replace(BASE_URL_PLACEHOLDER, getBaseUrl()));
        } else if ("/createSignedUrl".equals(endPoint)) {
            createSignedUrl(exchange, request);
        } else if ("/addResults".equals(endPoint)) {
            String name = "result-" + System.currentTimeMillis() + "-" + UUID.randomUUID() + ".json";
            Files.writeString(new File(resultsDir, name).toPath(), body);
            send(exchange, 200, "application/json", "{}");
        } else {
            sendError(exchange, 404, "Unknown endPoint: " + endPoint);
        }
    }

    private void createSignedUrl(HttpExchange exchange, JsonObject request) throws IOException {
        JsonElement data = request.get("data");
        String ext = data != null && data.isJsonObject() ? string(data.getAsJsonObject(), "ext") : null;
        if (ext == null || !ext.matches("\\w+")) {
            sendError(exchange, 400, "No data.ext");
            return;
        }
        String name = UUID.randomUUID() + "." + ext;
        signedNames.add(name);
        JsonObject answer = new JsonObject();
        answer.addProperty("writeUrl", getBaseUrl() + "write/" + name);
        answer.addProperty("readUrl", getBaseUrl() + "read/" + name);
        send(exchange, 200, "application/json", new Gson().toJson(answer));
    }

    /** PUT /write/NAME: stores the body as uploads/NAME, for a NAME from /createSignedUrl. */
    private void write(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("PUT")) {
            sendError(exchange, 405, "Use PUT");
            return;
        }
        String name = exchange.getRequestURI().getPath().substring("/write/".length());
        if (!signedNames.contains(name)) {
            sendError(exchange, 403, "Not a signed URL");
            return;
        }
        Files.write(new File(uploadsDir, name).toPath(), exchange.getRequestBody().readAllBytes());
        send(exchange, 200, "application/json", "{}");
    }

    /** GET /read/NAME: what was put at /write/NAME. */
    private void read(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/read/".length());
        File file = new File(uploadsDir, name);
        if (!exchange.getRequestMethod().equals("GET")) {
            sendError(exchange, 405, "Use GET");
        } else if (!name.matches(FILE_NAME) || !file.isFile()) {
            sendError(exchange, 404, "Nothing at " + name);
        } else {
            sendBytes(exchange, 200, contentType(name), Files.readAllBytes(file.toPath()));
        }
    }

    /** GET /models/NAME and /images/NAME: the files shipped under backend/models and backend/images. */
    private void shipped(HttpExchange exchange, String folder) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1 + folder.length());
        byte[] bytes = name.matches(FILE_NAME) ? readShipped(folder + name) : null;
        if (!exchange.getRequestMethod().equals("GET")) {
            sendError(exchange, 405, "Use GET");
        } else if (bytes == null) {
            sendError(exchange, 404, "Nothing at " + folder + name);
        } else {
            sendBytes(exchange, 200, contentType(name), bytes);
        }
    }

    private static byte[] readShipped(String path) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + path)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static String contentType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        send(exchange, code, "application/json", new Gson().toJson(error));
    }

    private static void send(HttpExchange exchange, int code, String contentType, String text) throws IOException {
        sendBytes(exchange, code, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server on port 8080 (or args[0]) storing in args[1] (or a new temporary folder), and waits. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File storage = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("ire-backend").toFile();
        BackendServer server = new BackendServer(port, storage);
        server.start();
        System.out.println("Back end at " + server.getBaseUrl() + ", storing in " + storage.getAbsolutePath());
        Thread.currentThread().join();
    }
}
