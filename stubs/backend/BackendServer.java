package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server, which is not part of this program: a small in-memory
 * HTTP server on 127.0.0.1 that serves each endpoint of ApiService (see Routes). It starts with
 * the records of a seed JSON file (an object whose members are collections of records, or
 * single documents), keeps what is created, lists and filters by the request's fields, updates,
 * deletes, and checks the codes it issued. Every answer is JSON; a failure answers
 * {"message": ...} with a 4xx status.
 */
public final class BackendServer implements Closeable {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject store;
    private final List<Route> routes = new ArrayList<>();
    private long nextId = 1000;

    private BackendServer(JsonObject seed) throws IOException {
        this.store = seed;
        Routes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(String seedJson) throws IOException {
        return new BackendServer(JsonParser.parseString(seedJson).getAsJsonObject());
    }

    public static BackendServer start(Path seedFile) throws IOException {
        return start(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
    }

    /** The base URL the app is to be pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The records of a collection, creating it empty if the seed had none. */
    public synchronized JsonArray collection(String name) {
        JsonElement value = store.get(name);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            store.add(name, value);
        }
        return value.getAsJsonArray();
    }

    /** A single document of the seed, or an empty one. */
    public synchronized JsonObject document(String name) {
        JsonElement value = store.get(name);
        if (value == null || !value.isJsonObject()) {
            value = new JsonObject();
            store.add(name, value);
        }
        return value.getAsJsonObject();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ---- what a route does -------------------------------------------------------------------

    /** One request: its path parameters, query parameters and JSON body. */
    public static final class Request {
        public final Map<String, String> path;
        public final Map<String, String> query;
        public final JsonObject body;

        Request(Map<String, String> path, Map<String, String> query, JsonObject body) {
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** A parameter from the path, the query or the body, in that order. */
        public String param(String name) {
            if (path.containsKey(name)) {
                return path.get(name);
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement value = body.get(name);
            return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
        }
    }

    /** A failure that answers {"message": ...} with its status. */
    public static final class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public interface Handler {
        JsonElement answer(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
            this.handler = handler;
        }
    }

    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    // ---- generic operations on the store ----------------------------------------------------

    /**
     * The records of a collection that match the request: every parameter named like a field of
     * a record must equal it; "search" matches any text field; "sort" orders by a field, newest
     * or largest first when "order" is "desc"; "page" (from 1) gives ten records a page.
     */
    public synchronized JsonArray find(String collection, Request request) {
        List<JsonObject> found = new ArrayList<>();
        Map<String, String> params = new LinkedHashMap<>(request.query);
        params.putAll(request.path);
        String search = params.remove("search");
        String sort = params.remove("sort");
        String order = params.remove("order");
        String page = params.remove("page");
        for (JsonElement element : collection(collection)) {
            JsonObject record = element.getAsJsonObject();
            if (matches(record, params) && (search == null || search.isEmpty() || contains(record, search))) {
                found.add(record);
            }
        }
        if (sort != null && !sort.isEmpty()) {
            Comparator<JsonObject> bySort = Comparator.comparing(r -> text(r.get(sort)));
            found.sort("desc".equalsIgnoreCase(order) ? bySort.reversed() : bySort);
        }
        if (page != null && !page.isEmpty()) {
            int from = Math.max(0, (Integer.parseInt(page) - 1) * PAGE_SIZE);
            found = found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size()));
        }
        JsonArray result = new JsonArray();
        found.forEach(result::add);
        return result;
    }

    /** The first record that find gives, or a 404 failure. */
    public synchronized JsonObject findOne(String collection, Request request) {
        JsonArray found = find(collection, request);
        if (found.size() == 0) {
            throw new Failure(404, "Not found");
        }
        return found.get(0).getAsJsonObject();
    }

    /** The record of a collection whose idField equals the value, or a 404 failure. */
    public synchronized JsonObject get(String collection, String idField, String id) {
        for (JsonElement element : collection(collection)) {
            JsonObject record = element.getAsJsonObject();
            if (id != null && id.equals(text(record.get(idField)))) {
                return record;
            }
        }
        throw new Failure(404, "Not found");
    }

    /**
     * Stores a new record: the request's body and path parameters, with a new "id" unless it has
     * one, and a new random code in each of the given fields.
     */
    public synchronized JsonObject create(String collection, Request request, String... generated) {
        JsonObject record = request.body.deepCopy();
        request.path.forEach(record::addProperty);
        if (!record.has("id")) {
            record.addProperty("id", nextId++);
        }
        for (String field : generated) {
            record.addProperty(field, code(12));
        }
        collection(collection).add(record);
        return record;
    }

    /** Copies the body's fields onto the record with that id. */
    public synchronized JsonObject update(String collection, String idField, String id, JsonObject fields) {
        JsonObject record = get(collection, idField, id);
        fields.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
        return record;
    }

    /** Removes the record with that id. */
    public synchronized JsonObject delete(String collection, String idField, String id) {
        JsonObject record = get(collection, idField, id);
        collection(collection).remove(record);
        return record;
    }

    /** A new random code of that many digits and letters. */
    public static String code(int length) {
        String alphabet = "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return code.toString();
    }

    /** {"message": message, key: value}; key may be null. */
    public static JsonObject answer(String message, String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        if (key != null) {
            answer.add(key, value);
        }
        return answer;
    }

    private static boolean matches(JsonObject record, Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            JsonElement field = record.get(param.getKey());
            if (field != null && !field.isJsonNull() && !text(field).equals(param.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static boolean contains(JsonObject record, String search) {
        String needle = search.toLowerCase();
        for (Map.Entry<String, JsonElement> field : record.entrySet()) {
            if (field.getValue().isJsonPrimitive() && text(field.getValue()).toLowerCase().contains(needle)) {
                return true;
            }
        }
        return false;
    }

    static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isNumber() && primitive.getAsDouble() == Math.rint(primitive.getAsDouble())) {
                return Long.toString(primitive.getAsLong());
            }
            return primitive.getAsString();
        }
        return element.toString();
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JsonElement answer;
        try {
            Route route = null;
            Matcher matcher = null;
            for (Route candidate : routes) {
                Matcher m = candidate.pattern.matcher(path);
                if (candidate.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    route = candidate;
                    matcher = m;
                    break;
                }
            }
            if (route == null) {
                throw new Failure(404, "No such endpoint: " + exchange.getRequestMethod() + " " + path);
            }
            Map<String, String> pathParams = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                pathParams.put(route.names.get(i), decode(matcher.group(i + 1)));
            }
            Request request = new Request(pathParams, query(exchange.getRequestURI().getRawQuery()),
                    body(exchange));
            synchronized (this) {
                answer = route.handler.answer(request);
            }
        } catch (Failure failure) {
            status = failure.status;
            answer = answer(failure.getMessage(), null, null);
        } catch (RuntimeException e) {
            status = 400;
            answer = answer("Bad request: " + e.getMessage(), null, null);
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    /** The JSON object of the body; a form or multipart body gives its size only. */
    private static JsonObject body(HttpExchange exchange) throws IOException {
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (bytes.length == 0) {
            return new JsonObject();
        }
        if (type != null && type.startsWith("multipart/")) {
            return multipart(bytes, type);
        }
        JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /**
     * A multipart form as a JSON object: each text part as a field, each file part under "files"
     * as its part name, file name and size, and the size of the whole upload.
     */
    private static JsonObject multipart(byte[] bytes, String type) throws IOException {
        JsonObject form = new JsonObject();
        JsonArray files = new JsonArray();
        String boundary = okhttp3.MediaType.get(type).parameter("boundary");
        try (okhttp3.MultipartReader reader = new okhttp3.MultipartReader(new okio.Buffer().write(bytes), boundary)) {
            for (okhttp3.MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                okhttp3.MediaType disposition = okhttp3.MediaType.parse("form/data; "
                        + part.headers().get("Content-Disposition").replaceFirst("^[^;]*;", ""));
                String name = disposition.parameter("name");
                String filename = disposition.parameter("filename");
                byte[] content = part.body().readByteArray();
                if (filename == null) {
                    form.addProperty(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    JsonObject file = new JsonObject();
                    file.addProperty("name", name);
                    file.addProperty("filename", filename);
                    file.addProperty("size", content.length);
                    files.add(file);
                }
            }
        }
        form.add("files", files);
        form.addProperty("uploadSize", bytes.length);
        return form;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
