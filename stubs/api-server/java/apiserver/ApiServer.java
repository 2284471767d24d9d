// Stand-in for the app's backend API server, which can't be had here.
// It answers the app's api/v1/... calls from a JSON data file, wrapped as ResultEntity
// {"code":0,"msg":"","data":...} (code 0 is what the app takes as success), and does the work
// that the app's writes imply (sign-in, SMS codes, create/modify/delete on lists). Changes are
// kept in memory only; the data file is never written. See stubs/api-server/README.md.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

public final class ApiServer {
    static final int OK = 0;
    static final int ERROR = 1;
    static final int DEFAULT_PAGE_SIZE = 10;
    static final Set<String> ADD = Set.of("create", "add", "store", "submit", "save");
    static final Set<String> MODIFY = Set.of("modify", "update", "edit", "alter");
    static final Set<String> DELETE = Set.of("delete", "del");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject root;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private ApiServer(JsonObject root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port) serving the given data file. */
    public static ApiServer start(int port, Path dataFile) {
        try {
            String text = Files.readString(dataFile, StandardCharsets.UTF_8);
            return new ApiServer(JsonParser.parseString(text).getAsJsonObject(), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [dataFile (default example-data.json)] [port (default 8080)]. */
    public static void main(String[] args) throws InterruptedException {
        Path file = Path.of(args.length > 0 ? args[0] : "example-data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        ApiServer s = start(port, file);
        System.out.println(s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            Map<String, List<String>> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            } // multipart and other bodies are accepted and ignored
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            synchronized (this) {
                answer = route(path, params);
            }
        } catch (RuntimeException e) {
            answer = result(ERROR, String.valueOf(e), new JsonObject());
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private JsonObject route(String path, Map<String, List<String>> p) {
        switch (path) {
            case "api/v1/auth/login": return login(p);
            case "api/v1/sms/send":
            case "api/v1/user/modify/mobile/send/sms": return sendSms(p);
            case "api/v1/auth/planner/register": return register(p);
            case "api/v1/auth/reset/password":
            case "api/v1/user/modify/pass": return resetPassword(p);
            default: break;
        }
        String[] seg = path.split("/");
        String verb = seg[seg.length - 1];
        String prefix = path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "";
        JsonElement record = null;
        if (ADD.contains(verb)) record = add(prefix, p);
        else if (MODIFY.contains(verb)) record = modify(prefix, seg, p);
        else if (DELETE.contains(verb)) record = delete(prefix, seg, p);
        JsonElement data = path.contains("/") ? root.get(path) : null; // "users" is not served
        if (data != null) data = page(data.deepCopy(), p);
        else data = record != null ? record : new JsonObject();
        return result(OK, "", data);
    }

    static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    static String one(Map<String, List<String>> p, String key) {
        List<String> v = p.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    // ---- sign-in, SMS, register, reset ----

    private JsonObject findUser(String mobile) {
        JsonElement users = root.get("users");
        if (users == null || !users.isJsonArray()) return null;
        for (JsonElement u : users.getAsJsonArray()) {
            if (u.isJsonObject() && mobile.equals(str(u.getAsJsonObject().get("mobile")))) return u.getAsJsonObject();
        }
        return null;
    }

    private boolean smsOk(Map<String, List<String>> p) {
        String code = smsCodes.get(one(p, "mobile"));
        return code != null && code.equals(one(p, "sms_code"));
    }

    private JsonObject login(Map<String, List<String>> p) {
        JsonObject user = findUser(one(p, "mobile"));
        if (user == null) return result(ERROR, "用户不存在", new JsonObject());
        if ("1".equals(one(p, "type"))) { // 1 = SMS-code login, 2 = password login
            if (!smsOk(p)) return result(ERROR, "验证码错误", new JsonObject());
        } else if (!one(p, "password").equals(str(user.get("password")))) {
            return result(ERROR, "密码错误", new JsonObject());
        }
        JsonObject data = user.deepCopy();
        data.remove("password");
        return result(OK, "登录成功", data);
    }

    private JsonObject sendSms(Map<String, List<String>> p) {
        String mobile = one(p, "mobile");
        if (mobile.isEmpty()) return result(ERROR, "请输入手机号", new JsonObject());
        String fixed = str(root.get("sms_code"));
        String code = fixed != null ? fixed : String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        smsCodes.put(mobile, code);
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        return result(OK, "发送成功", data);
    }

    private JsonObject register(Map<String, List<String>> p) {
        String mobile = one(p, "mobile");
        if (!smsOk(p)) return result(ERROR, "验证码错误", new JsonObject());
        if (findUser(mobile) != null) return result(ERROR, "手机号已注册", new JsonObject());
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("password", one(p, "password"));
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("user_name", mobile);
        u.addProperty("is_channel", "0");
        u.addProperty("user_type", "1");
        u.addProperty("planner_type", "7");
        if (!root.has("users") || !root.get("users").isJsonArray()) root.add("users", new JsonArray());
        root.getAsJsonArray("users").add(u);
        return result(OK, "注册成功", new JsonObject());
    }

    private JsonObject resetPassword(Map<String, List<String>> p) {
        if (!smsOk(p)) return result(ERROR, "验证码错误", new JsonObject());
        JsonObject user = findUser(one(p, "mobile"));
        if (user == null) return result(ERROR, "用户不存在", new JsonObject());
        user.addProperty("password", one(p, "password"));
        return result(OK, "修改成功", new JsonObject());
    }

    // ---- lists: paging and writes ----

    /** The array a list value holds: the value itself, or its "data"/"list" field, or its first array field. */
    static JsonArray items(JsonElement value) {
        if (value == null) return null;
        if (value.isJsonArray()) return value.getAsJsonArray();
        if (!value.isJsonObject()) return null;
        JsonObject o = value.getAsJsonObject();
        for (String k : List.of("data", "list")) if (o.has(k) && o.get(k).isJsonArray()) return o.getAsJsonArray(k);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        return null;
    }

    /** With a "page" parameter, cuts the list to that page (size: limit, page_size, pageSize or per_page; 10 by default). */
    static JsonElement page(JsonElement value, Map<String, List<String>> p) {
        JsonArray all = items(value);
        if (all == null) return value;
        if (value.isJsonObject() && value.getAsJsonObject().has("total")) { // total counts the whole list
            JsonObject o = value.getAsJsonObject();
            boolean number = o.get("total").isJsonPrimitive() && o.getAsJsonPrimitive("total").isNumber();
            o.add("total", number ? new JsonPrimitive(all.size()) : new JsonPrimitive(String.valueOf(all.size())));
        }
        if (!p.containsKey("page")) return value;
        int page = Math.max(1, toInt(one(p, "page"), 1));
        int size = DEFAULT_PAGE_SIZE;
        for (String k : List.of("limit", "page_size", "pageSize", "per_page")) if (p.containsKey(k)) size = Math.max(1, toInt(one(p, k), size));
        JsonArray cut = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) cut.add(all.get(i));
        if (value.isJsonArray()) return cut;
        JsonObject o = value.getAsJsonObject();
        String field = null;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (field == null && e.getValue() == all) field = e.getKey();
        o.add(field, cut);
        return o;
    }

    /** The list a write works on: the first of PREFIX/list, PREFIX/index, PREFIX that the data file holds as a list. */
    private JsonArray sibling(String prefix) {
        for (String k : List.of(prefix + "/list", prefix + "/index", prefix)) {
            JsonArray a = items(root.get(k));
            if (a != null) return a;
        }
        return null;
    }

    /** The record's id field: the first key of the list's first record that is id, aid or ends in _id. */
    static String idKey(JsonArray list) {
        if (list.size() > 0 && list.get(0).isJsonObject()) {
            for (String k : list.get(0).getAsJsonObject().keySet()) if (k.equals("id") || k.equals("aid") || k.endsWith("_id")) return k;
        }
        return "id";
    }

    /** Request parameters as record fields: api_token dropped, "x[]" becomes the array "x". */
    static JsonObject fields(Map<String, List<String>> p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, List<String>> e : p.entrySet()) {
            String k = e.getKey();
            if (k.equals("api_token")) continue;
            if (k.endsWith("[]") || e.getValue().size() > 1) {
                JsonArray a = new JsonArray();
                e.getValue().forEach(a::add);
                o.add(k.replace("[]", ""), a);
            } else {
                o.addProperty(k, e.getValue().get(0));
            }
        }
        return o;
    }

    private JsonElement add(String prefix, Map<String, List<String>> p) {
        JsonObject rec = fields(p);
        JsonArray list = sibling(prefix);
        if (list == null) return rec; // no list to hold it: answered, not stored
        String key = idKey(list);
        long max = 0;
        for (JsonElement e : list) if (e.isJsonObject()) max = Math.max(max, toInt(str(e.getAsJsonObject().get(key)), 0));
        rec.addProperty(key, String.valueOf(max + 1));
        list.add(rec);
        return rec;
    }

    /**
     * The record a modify/delete names. Tried in turn: the list's id field, id, aid, NOUN_id and
     * NOUN2_NOUN_id (NOUN = the segment before the verb), then any other *_id parameter. A record
     * matches when it holds the value under that name, or (for the first five) under its id field.
     */
    private static int find(JsonArray list, String[] seg, Map<String, List<String>> p) {
        String key = idKey(list);
        String noun = seg.length > 1 ? seg[seg.length - 2] : "";
        String noun2 = seg.length > 2 ? seg[seg.length - 3] + "_" + noun : noun;
        List<String> names = new ArrayList<>(List.of(key, "id", "aid", noun + "_id", noun2 + "_id"));
        for (String k : p.keySet()) if (k.endsWith("_id")) names.add(k);
        for (int n = 0; n < names.size(); n++) {
            String k = names.get(n);
            if (!p.containsKey(k)) continue;
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isJsonObject()) continue;
                JsonObject r = list.get(i).getAsJsonObject();
                if (one(p, k).equals(str(r.get(k))) || (n < 5 && one(p, k).equals(str(r.get(key))))) return i;
            }
        }
        return -1;
    }

    private JsonElement modify(String prefix, String[] seg, Map<String, List<String>> p) {
        JsonArray list = sibling(prefix);
        int i = list == null ? -1 : find(list, seg, p);
        JsonObject target;
        if (i >= 0) {
            target = list.get(i).getAsJsonObject();
        } else {
            // no record named: a single object at PREFIX/show (e.g. the user centre) takes the change
            JsonElement show = root.get(prefix + "/show");
            if (show == null || !show.isJsonObject()) return null;
            target = show.getAsJsonObject();
        }
        String key = list == null || i < 0 ? null : idKey(list);
        for (Map.Entry<String, JsonElement> e : fields(p).entrySet()) if (!e.getKey().equals(key)) target.add(e.getKey(), e.getValue());
        return target;
    }

    private JsonElement delete(String prefix, String[] seg, Map<String, List<String>> p) {
        JsonArray list = sibling(prefix);
        int i = list == null ? -1 : find(list, seg, p);
        return i < 0 ? null : list.remove(i);
    }

    static String str(JsonElement e) {
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
