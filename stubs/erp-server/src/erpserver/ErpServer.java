// Stand-in for the customer's ERP server and the server-list service, which can't be had here: a small HTTP
// server on the JDK's com.sun.net.httpserver with an in-memory H2 database, seeded at start from data/*.sql.
// It answers on 127.0.0.1 only. Tests and the README's start command run it in the app's JVM.
//   <base>list/  the server-list service (Apis._base): getFunction.do?actn=getsqljsondatawebsite
//   <base>erp/   a customer's server (the stored ClientServerUrl): login.do and the token-checked calls
package erpserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class ErpServer {

    /** One call: its path below erp/ (or list/), query and form parameters, body, and the caller's session. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        public final String contentType;
        public String user = "";

        Request(String path, Map<String, String> params, byte[] body, String contentType) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
        }

        public String param(String name) {
            return params.getOrDefault(name, "");
        }
    }

    /** An answer: a status, a content type and its bytes. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(Object json) {
            return new Reply(200, "application/json", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        /** The error body networks/ErrorBody reads: status, message, errorCode, errors. */
        public static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "error");
            o.addProperty("message", message);
            o.addProperty("errorCode", String.valueOf(status));
            JsonArray errors = new JsonArray();
            errors.add(message);
            o.add("errors", errors);
            return new Reply(status, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Action {
        Reply handle(Request request) throws Exception;
    }

    private static final AtomicInteger DATABASES = new AtomicInteger();
    public static final Path DATA = Path.of("stubs/erp-server/data");

    private final HttpServer http;
    private final Connection db;
    private final Map<String, String> queries = new HashMap<>();
    /** Routes of the customer's server: "path" or "path?actn=x" (or "path?action=x"). */
    private final Map<String, Action> routes = new HashMap<>();
    /** The server's own files, served to anyone: a path prefix below erp/ and its action. */
    private final Map<String, Action> files = new HashMap<>();
    /** Calls made before any sign-in, served without a session. */
    private final List<Predicate<Request>> open = new ArrayList<>();

    private ErpServer(int port) throws Exception {
        // Each Robolectric sandbox loads its own H2, which DriverManager finds only once registered.
        org.h2.Driver.load();
        db = DriverManager.getConnection("jdbc:h2:mem:erp" + DATABASES.incrementAndGet() + ";DB_CLOSE_DELAY=-1");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        reset();
        routes.put("login.do", this::login);
        routes.put("getFunction.do?actn=getsqljsondata", r -> sqlJson(r.param("sqlfieldid"), r));
        // The screens' own calls: each area registers its routes here.
        ServicesApi.register(this);
        FacilityApi.register(this);
        DynformApi.register(this);
        SignupApi.register(this);
        http.start();
    }

    /** Starts a stand-in on the given loopback port (0: a free one). */
    public static ErpServer start(int port) throws Exception {
        return new ErpServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The server-list service's base, for Apis.instance()._base. */
    public String listUrl() {
        return baseUrl() + "list/";
    }

    /** The customer's server, as the server list answers it. */
    public String erpUrl() {
        return baseUrl() + "erp/";
    }

    public void stop() {
        http.stop(0);
        try {
            db.close();
        } catch (SQLException ignored) {
        }
    }

    public void route(String key, Action action) {
        routes.put(key, action);
    }

    public void files(String prefix, Action action) {
        files.put(prefix, action);
    }

    public void open(Predicate<Request> call) {
        open.add(call);
    }

    /** Drops everything and seeds the database again from data/*.sql (schema.sql, seed.sql, then the others by name); reloads the queries. */
    public synchronized void reset() throws Exception {
        try (PreparedStatement st = db.prepareStatement("DROP ALL OBJECTS")) {
            st.execute();
        }
        try (Stream<Path> files = Files.list(DATA)) {
            List<String> first = List.of("schema.sql", "seed.sql");
            for (Path sql : files.filter(p -> p.toString().endsWith(".sql"))
                    .sorted(Comparator.comparing((Path p) -> !first.contains(p.getFileName().toString()))
                            .thenComparing(p -> !p.getFileName().toString().equals("schema.sql"))
                            .thenComparing(Path::toString)).toList())
                for (String statement : Files.readString(sql).split(";\\s*(\\n|$)"))
                    if (!statement.replaceAll("(?m)^\\s*--.*$", "").isBlank())
                        try (PreparedStatement st = db.prepareStatement(statement)) {
                            st.execute();
                        }
        }
        try (PreparedStatement st = db.prepareStatement("SET @SELF = ?")) {
            st.setString(1, erpUrl());
            st.execute();
        }
        loadQueries();
    }

    /** queries.txt: "[id]" on a line of its own, then that query's SQL; "#" starts a comment line. */
    private void loadQueries() throws IOException {
        queries.clear();
        String id = null;
        StringBuilder sql = new StringBuilder();
        for (String line : Files.readAllLines(DATA.resolve("queries.txt"))) {
            if (line.startsWith("#")) continue;
            Matcher m = Pattern.compile("^\\[(\\w+)]\\s*$").matcher(line);
            if (m.matches()) {
                if (id != null) queries.put(id, sql.toString().trim());
                id = m.group(1);
                sql.setLength(0);
            } else sql.append(line).append('\n');
        }
        if (id != null) queries.put(id, sql.toString().trim());
    }

    // ---- SQL ----

    /** Prepares SQL with ":name" parameters, bound from the named values (or null). */
    private PreparedStatement prepare(String sql, Map<String, String> values) throws SQLException {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("(?<![:\\w]):(\\w+)").matcher(sql);
        StringBuilder jdbc = new StringBuilder();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(jdbc, "?");
        }
        m.appendTail(jdbc);
        PreparedStatement st = db.prepareStatement(jdbc.toString());
        for (int i = 0; i < names.size(); i++) st.setString(i + 1, normalise(values.get(names.get(i))));
        return st;
    }

    /** Runs a query with ":name" parameters and answers its rows as a JSON array of objects keyed by column label. */
    public synchronized JsonArray query(String sql, Map<String, String> values) throws SQLException {
        JsonArray rows = new JsonArray();
        try (PreparedStatement st = prepare(sql, values); ResultSet rs = st.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                JsonObject row = new JsonObject();
                for (int c = 1; c <= md.getColumnCount(); c++) {
                    Object v = rs.getObject(c);
                    row.add(md.getColumnLabel(c), v == null ? new JsonPrimitive("")
                            : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString()));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** Runs an insert, update or delete with ":name" parameters; answers the count of rows changed. */
    public synchronized int update(String sql, Map<String, String> values) throws SQLException {
        try (PreparedStatement st = prepare(sql, values)) {
            return st.executeUpdate();
        }
    }

    /** A date as the app sends it, dd/MM/yyyy, is bound as yyyy-MM-dd, the form the other callers use. */
    private static String normalise(String value) {
        if (value == null) return null;
        Matcher m = Pattern.compile("^(\\d{2})/(\\d{2})/(\\d{4})$").matcher(value.trim());
        return m.matches() ? m.group(3) + "-" + m.group(2) + "-" + m.group(1) : value;
    }

    /** The values of ids=a/b/ and valuestring=x@j@y@j@, by name, over the request's own parameters. */
    public static Map<String, String> values(Request r) {
        Map<String, String> values = new HashMap<>(r.params);
        String[] ids = r.param("ids").split("/");
        String[] vals = r.param("valuestring").split("@j@", -1);
        for (int i = 0; i < ids.length; i++)
            if (!ids[i].isEmpty()) values.put(ids[i], i < vals.length ? vals[i] : "");
        return values;
    }

    private Reply sqlJson(String id, Request r) throws SQLException {
        String sql = queries.get(id);
        if (sql == null) return Reply.error(404, "Unknown sqlfieldid " + id);
        return Reply.json(query(sql, values(r)));
    }

    // ---- sessions ----

    private Reply login(Request r) throws SQLException {
        Map<String, String> v = Map.of("mobileno", r.param("mobileno"), "password", r.param("password"));
        JsonArray users = query("SELECT mobile FROM users WHERE mobile = :mobileno AND password = :password", v);
        if (users.isEmpty()) return Reply.error(401, "Invalid mobile number or password");
        String token = UUID.randomUUID().toString().replace("-", "");
        update("INSERT INTO sessions (token, mobile) VALUES (:token, :mobileno)", Map.of("token", token, "mobileno", r.param("mobileno")));
        JsonArray rows = query("SELECT 'success' AS \"status\", :token AS \"token\", u.cloudcode AS \"cloudcode\", u.name AS \"name\", "
                + "u.email AS \"email\", u.address AS \"address\", u.mobile AS \"mobile\", u.usertype AS \"usertype\" "
                + "FROM users u WHERE u.mobile = :mobileno", Map.of("token", token, "mobileno", r.param("mobileno")));
        return Reply.json(rows.get(0));
    }

    /** The signed-in user of a token (the token parameter or an Authorization: Bearer header), or null. */
    private String session(HttpExchange ex, Map<String, String> params) throws SQLException {
        String token = params.getOrDefault("token", "");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (token.isEmpty() && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7).trim();
        if (token.isEmpty()) return null;
        JsonArray rows = query("SELECT mobile AS \"mobile\" FROM sessions WHERE token = :token", Map.of("token", token));
        return rows.isEmpty() ? null : rows.get(0).getAsJsonObject().get("mobile").getAsString();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
                params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/list/")) {
                Request r = new Request(path.substring(6), params, body, contentType);
                reply = r.path.equals("getFunction.do") && r.param("actn").equals("getsqljsondatawebsite")
                        ? sqlJson(r.param("sqlfieldid"), r) : Reply.error(404, "Not found");
            } else if (path.startsWith("/erp/")) {
                Request r = new Request(path.substring(5), params, body, contentType);
                Action action = routes.get(r.path + "?actn=" + r.param("actn"));
                if (action == null) action = routes.get(r.path + "?action=" + r.param("action"));
                if (action == null) action = routes.get(r.path);
                boolean file = action == null && (action = files.entrySet().stream().filter(f -> r.path.startsWith(f.getKey()))
                        .map(Map.Entry::getValue).findFirst().orElse(null)) != null;
                if (action == null) reply = Reply.error(404, "Not found");
                else if (!file && !r.path.equals("login.do") && open.stream().noneMatch(o -> o.test(r))
                        && (r.user = session(ex, params)) == null)
                    reply = Reply.error(401, "Invalid or missing token");
                else reply = action.handle(r);
            } else reply = Reply.error(404, "Not found");
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e.getMessage()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Decodes a query string; a raw "%" that starts no escape stays a "%". */
    static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.putIfAbsent(decode(k), decode(v));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replaceAll("%(?![0-9A-Fa-f]{2})", "%25"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Starts a stand-in and keeps it running: java ... erpserver.ErpServer [port] */
    public static void main(String[] args) throws Exception {
        ErpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ERP stand-in: server list " + server.listUrl() + ", customer server " + server.erpUrl());
    }
}
