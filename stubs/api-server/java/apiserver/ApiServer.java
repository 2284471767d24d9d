// Stand-in for the app's backend API server, which can't be had here.
// It answers the app's api/v1/... calls from a JSON data file, wrapped as ResultEntity
// {"code":0,"msg":"","data":...} (code 0 is what the app takes as success), and does the work
// that the app's writes imply (sign-in, SMS codes, create/modify/delete on lists, searches, the
// wallet). A purchase answers unpaid unless a test sets paid. Changes are kept in memory only; the
// data file is never written. See stubs/api-server/README.md.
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
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
    static final Set<String> ADD = Set.of("create", "add", "store", "submit", "save", "binding");
    static final Set<String> MODIFY = Set.of("modify", "update", "edit", "alter", "setting");
    static final Set<String> DELETE = Set.of("delete", "del");
    /** Verbs only as the last segment: status (a modify), copy, comment. */
    static final Set<String> LAST = Set.of("status", "copy", "comment");
    /** Purchases priced by an item: path -> {list of items, parameter naming it, item field it names}. */
    static final Map<String, String[]> PRICED = Map.of(
            "api/v1/vip/open", new String[]{"api/v1/vip/type/list", "vip_type", "type"},
            "api/v1/wallet/call/fee/recharge", new String[]{"api/v1/public/recharge/scheme", "scheme_id", "id"});

    /** False: every purchase answers unpaid. Only a test sets it, to have purchases paid. */
    public volatile boolean paid;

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
            case "api/v1/wallet/setting/password":
                if (!smsCodes.containsValue(one(p, "sms_code"))) return result(ERROR, "验证码错误", new JsonObject());
                return setPayCode(one(p, "sec_password"));
            case "api/v1/wallet/modify/password": return setPayCode(one(p, "new_sec_password"));
            case "api/v1/wallet/withdraw": return withdraw(p);
            default: break;
        }
        if (p.containsKey("channel_id") && p.containsKey("sec_password") || path.matches(".*/(pay|recharge)|api/v1/vip/open")) {
            return purchase(path, p);
        }
        String[] seg = path.split("/");
        int v = seg.length - 1;
        while (v > 1 && !ADD.contains(seg[v]) && !MODIFY.contains(seg[v]) && !DELETE.contains(seg[v])
                && !(v == seg.length - 1 && LAST.contains(seg[v]))) v--;
        String verb = v > 1 ? seg[v] : "";
        List<String> rest = new ArrayList<>(Arrays.asList(seg));
        if (v > 1) rest.remove(v);
        String base = String.join("/", rest); // the path less its verb
        JsonElement record = null;
        if (verb.equals("comment")) record = comment(path, base, p);
        else if (verb.equals("copy")) record = copy(base, p);
        else if (ADD.contains(verb)) record = add(base, p);
        else if (MODIFY.contains(verb) || verb.equals("status")) record = modify(base, p);
        else if (DELETE.contains(verb)) record = delete(base, p);
        JsonElement data = path.contains("/") ? root.get(path) : null; // "users" is not served
        if (data != null) data = page(verb.isEmpty() ? search(data.deepCopy(), p) : data.deepCopy(), p);
        else data = record != null ? record : new JsonObject();
        if (data.isJsonObject() && data.getAsJsonObject().has("sec_password")) { // the payment code is never served
            data = data.deepCopy();
            data.getAsJsonObject().remove("sec_password");
        }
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

    /** With a keyword, key, search or name parameter, keeps the list's records that hold it in a text field. */
    static JsonElement search(JsonElement value, Map<String, List<String>> p) {
        JsonArray all = items(value);
        String word = "";
        for (String k : List.of("keyword", "key", "search", "name")) if (word.isEmpty()) word = one(p, k).trim();
        if (all == null || word.isEmpty()) return value;
        for (int i = all.size() - 1; i >= 0; i--) if (!holds(all.get(i), word)) all.remove(i);
        return value;
    }

    static boolean holds(JsonElement e, String word) {
        if (e.isJsonPrimitive()) return e.getAsJsonPrimitive().isString() && e.getAsString().contains(word);
        Iterable<JsonElement> parts = e.isJsonArray() ? e.getAsJsonArray() : e.isJsonObject() ? e.getAsJsonObject().asMap().values() : List.of();
        for (JsonElement x : parts) if (holds(x, word)) return true;
        return false;
    }

    /** The list a write works on: the first of BASE/list, BASE/index, BASE that the data file holds as a list. */
    private JsonArray sibling(String prefix) {
        for (String k : List.of(prefix + "/list", prefix + "/index", prefix)) {
            JsonArray a = items(root.get(k));
            if (a != null) return a;
        }
        return null;
    }

    /**
     * The lists a modify, delete or copy looks in: the sibling list, then the other lists directly
     * under BASE (e.g. album/poster/me), then those of BASE's shorter prefixes (e.g. map/detect for
     * map/detect/condition/delete); of these only values that are one list (an array, or an object
     * with one array field).
     */
    private List<JsonArray> family(String base) {
        List<JsonArray> out = new ArrayList<>();
        if (sibling(base) != null) out.add(sibling(base));
        List<String> keys = new ArrayList<>();
        for (String k : root.keySet()) if (k.startsWith(base + "/") && k.indexOf('/', base.length() + 1) < 0) keys.add(k);
        for (String up = base; up.lastIndexOf('/') > "api/v1".length(); ) {
            up = up.substring(0, up.lastIndexOf('/'));
            keys.addAll(List.of(up + "/list", up + "/index", up));
        }
        for (String k : keys) {
            JsonElement v = root.get(k);
            JsonArray a = v != null && v.isJsonObject() && v.getAsJsonObject().entrySet().stream().filter(e -> e.getValue().isJsonArray()).count() != 1 ? null : items(v);
            if (a != null && out.stream().noneMatch(x -> x == a)) out.add(a);
        }
        return out;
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
        JsonArray list = sibling(prefix);
        if (list == null) return fields(p); // no list to hold it: answered, not stored
        JsonObject rec = new JsonObject();
        set(rec, fields(p), list, null);
        list.add(newId(list, rec));
        return rec;
    }

    /** Gives rec the list's next id (max + 1, of the type that the list's first record holds). */
    private JsonObject newId(JsonArray list, JsonObject rec) {
        String key = idKey(list);
        long max = 0;
        for (JsonElement e : list) if (e.isJsonObject()) max = Math.max(max, toInt(str(e.getAsJsonObject().get(key)), 0));
        rec.add(key, typed(first(list, key), new JsonPrimitive(String.valueOf(max + 1)), key));
        return rec;
    }

    /** copy: the record named, from any list of the family, added to the sibling list with a new id. */
    private JsonElement copy(String base, Map<String, List<String>> p) {
        JsonArray to = sibling(base);
        for (JsonArray a : to == null ? List.<JsonArray>of() : family(base)) {
            for (int i : find(a, base, p, a == to)) {
                JsonObject rec = newId(to, a.get(i).getAsJsonObject().deepCopy());
                to.add(rec);
                return rec;
            }
        }
        return null;
    }

    /**
     * comment: a new comment (the user's name and thumb, the content, the time) in PATH/list, else
     * in the comment list of BASE/detail; a to_id naming one of them puts it in that one's replies.
     */
    private JsonElement comment(String path, String base, Map<String, List<String>> p) {
        JsonArray list = comments(root.has(path + "/list") ? root.get(path + "/list") : root.get(base + "/detail"));
        if (list == null) return null;
        JsonObject c = fields(p), to = null;
        for (JsonElement e : list) if (e.isJsonObject() && one(p, "to_id").equals(str(e.getAsJsonObject().get("id")))) to = e.getAsJsonObject();
        if (to != null && comments(to) != null) {
            c.add("to_uid", to.get("uid"));
            c.add("to_name", to.get("name"));
            list = comments(to);
        }
        for (JsonElement u : root.has("users") ? root.getAsJsonArray("users") : new JsonArray()) {
            if (one(p, "api_token").equals(str(u.getAsJsonObject().get("token")))) {
                c.add("name", u.getAsJsonObject().get("user_name"));
                c.add("thumb", u.getAsJsonObject().get("thumb"));
            }
        }
        c.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject rec = new JsonObject();
        set(rec, c, list, null);
        list.add(newId(list, rec));
        return rec;
    }

    /** The comments a record holds: its first list field whose name starts with comment or child. */
    static JsonArray comments(JsonElement holder) {
        if (holder == null || !holder.isJsonObject()) return null;
        for (Map.Entry<String, JsonElement> e : holder.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonArray() && (e.getKey().startsWith("comment") || e.getKey().startsWith("child"))) return e.getValue().getAsJsonArray();
        }
        return null;
    }

    /**
     * The records a modify/delete/copy names in a list. In the sibling list (loose) tried in turn:
     * the list's id field, id, aid, NOUN_id, NOUN_ids (a comma list) and NOUN2_NOUN_id (NOUN = the
     * last segment of BASE, NOUN2 the one before), then any other *_id parameter; a record matches
     * when it holds a value under that name, or (for the first six) under its id field. In the other
     * lists of the family only id, aid, NOUN_id and NOUN_ids name a record, by the list's id field,
     * and only when that field is id, aid or NOUN_id.
     */
    private static List<Integer> find(JsonArray list, String base, Map<String, List<String>> p, boolean loose) {
        String key = idKey(list);
        String[] seg = base.split("/");
        String noun = seg[seg.length - 1];
        String noun2 = seg.length > 3 ? seg[seg.length - 2] + "_" + noun : noun;
        List<String> names = new ArrayList<>(List.of(key, "id", "aid", noun + "_id", noun + "_ids", noun2 + "_id"));
        if (!loose && !List.of("id", "aid", noun + "_id").contains(key)) return List.of();
        if (loose) for (String k : p.keySet()) if (k.endsWith("_id")) names.add(k);
        for (int n = loose ? 0 : 1; n < (loose ? names.size() : 5); n++) {
            String k = names.get(n);
            if (!p.containsKey(k)) continue;
            List<String> values = Arrays.asList(k.endsWith("_ids") ? one(p, k).split(",") : new String[]{one(p, k)});
            List<Integer> hits = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isJsonObject()) continue;
                JsonObject r = list.get(i).getAsJsonObject();
                if (loose && values.contains(str(r.get(k))) || (n < 6 && values.contains(str(r.get(key))))) hits.add(i);
            }
            if (!hits.isEmpty()) return hits;
        }
        return List.of();
    }

    private JsonElement modify(String base, Map<String, List<String>> p) {
        JsonObject target = null;
        for (JsonArray a : family(base)) {
            for (int i : find(a, base, p, a == sibling(base))) {
                target = a.get(i).getAsJsonObject();
                set(target, fields(p), null, idKey(a));
            }
        }
        if (target != null) return target;
        // no record named: a single object at BASE/show (e.g. the user centre) takes the change
        JsonElement show = root.get(base + "/show");
        if (show == null || !show.isJsonObject()) return null;
        set(show.getAsJsonObject(), fields(p), null, null);
        return show;
    }

    private JsonElement delete(String base, Map<String, List<String>> p) {
        JsonElement gone = null;
        for (JsonArray a : family(base)) {
            List<Integer> hits = find(a, base, p, a == sibling(base));
            for (int j = hits.size() - 1; j >= 0; j--) gone = a.remove((int) hits.get(j));
        }
        return gone;
    }

    // ---- kept types ----

    /** Writes the fields into target (less skip), each kept to the type target, or else the list's first record, holds. */
    private void set(JsonObject target, JsonObject fields, JsonArray list, String skip) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            String k = e.getKey();
            if (k.equals(skip)) continue;
            JsonElement old = target.has(k) ? target.get(k) : list == null ? null : first(list, k);
            target.add(k, typed(old, e.getValue(), k));
        }
    }

    static JsonElement first(JsonArray list, String k) {
        return list.size() > 0 && list.get(0).isJsonObject() ? list.get(0).getAsJsonObject().get(k) : null;
    }

    /**
     * v, given for a field held as old, in old's JSON type: a number stays a number (not a number:
     * old stays), a boolean a boolean ("1"/"true"), a list a list (each item typed as the first held
     * one; a string is split at commas), an object an object: the item of the held list, or of a
     * FIELD_list in the data file, whose first field holds the value, else {first field: value}.
     */
    private JsonElement typed(JsonElement old, JsonElement v, String field) {
        if (old == null || old.isJsonNull() || v == null || v.isJsonNull()) return v;
        String s = v.isJsonPrimitive() ? v.getAsString() : null;
        if (old.isJsonArray()) {
            JsonArray held = old.getAsJsonArray(), out = new JsonArray();
            JsonArray given = v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
            if (s != null) for (String x : s.split(",")) if (!x.isEmpty()) given.add(x);
            for (JsonElement x : given) out.add(held.size() == 0 ? x : x.isJsonPrimitive() && held.get(0).isJsonObject() ? option(held, x.getAsString(), field) : typed(held.get(0), x, field));
            return out;
        }
        if (s == null) {
            if (!old.isJsonPrimitive() || !v.isJsonArray()) return old.isJsonObject() && v.isJsonObject() ? v : old;
            List<String> parts = new ArrayList<>();
            for (JsonElement x : v.getAsJsonArray()) parts.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            s = String.join(",", parts);
        }
        if (old.isJsonObject()) {
            JsonArray held = new JsonArray();
            held.add(old);
            return option(held, s, field);
        }
        if (old.getAsJsonPrimitive().isNumber()) {
            try {
                return new JsonPrimitive(new BigDecimal(s.trim()));
            } catch (NumberFormatException e) {
                return old;
            }
        }
        if (old.getAsJsonPrimitive().isBoolean()) return new JsonPrimitive(s.equals("1") || s.equalsIgnoreCase("true"));
        return new JsonPrimitive(s);
    }

    /** The object for value s among held objects, or a FIELD_list of the data file (see typed). */
    private JsonObject option(JsonArray held, String s, String field) {
        JsonObject like = held.get(0).getAsJsonObject();
        String k = like.keySet().isEmpty() ? "id" : like.keySet().iterator().next();
        List<JsonElement> options = new ArrayList<>();
        held.forEach(options::add);
        for (JsonElement e : root.asMap().values()) {
            if (e.isJsonObject() && e.getAsJsonObject().get(field + "_list") instanceof JsonArray) e.getAsJsonObject().getAsJsonArray(field + "_list").forEach(options::add);
        }
        for (JsonElement o : options) if (o.isJsonObject() && s.equals(str(o.getAsJsonObject().get(k)))) return o.getAsJsonObject().deepCopy();
        JsonObject o = new JsonObject();
        o.addProperty(k, s);
        return o;
    }

    // ---- the wallet: payment code, purchases, withdrawals ----

    private JsonObject wallet() {
        if (!(root.get("api/v1/wallet") instanceof JsonObject)) root.add("api/v1/wallet", new JsonObject());
        return root.getAsJsonObject("api/v1/wallet");
    }

    /** Setting or changing the payment code keeps it in the wallet (never served) and marks it set. */
    private JsonObject setPayCode(String code) {
        JsonObject w = wallet();
        w.addProperty("sec_password", code);
        w.add("is_set_sec_password", typed(w.get("is_set_sec_password"), new JsonPrimitive("1"), "is_set_sec_password"));
        return result(OK, "设置成功", new JsonObject());
    }

    /**
     * Takes amount (cents) from the wallet's balance: refused with code 1030 when the payment code
     * is not the wallet's, and when the balance is too small. Returns the refusal, or null.
     */
    private JsonObject debit(Map<String, List<String>> p, BigDecimal amount) {
        JsonObject w = wallet();
        if (!one(p, "sec_password").equals(str(w.get("sec_password")))) return result(1030, "支付密码错误", new JsonObject());
        BigDecimal balance = new BigDecimal(w.has("balance") ? str(w.get("balance")) : "0");
        if (balance.compareTo(amount) < 0) return result(ERROR, "余额不足", new JsonObject());
        w.add("balance", typed(w.get("balance"), new JsonPrimitive(balance.subtract(amount).stripTrailingZeros().toPlainString()), "balance"));
        return null;
    }

    private JsonObject withdraw(Map<String, List<String>> p) {
        JsonObject refused = debit(p, new BigDecimal(one(p, "money").isEmpty() ? "0" : one(p, "money")));
        return refused != null ? refused : result(OK, "提现成功", new JsonObject());
    }

    /**
     * A purchase: unpaid (code 1 and a message, as the Alipay stand-in's 6001) unless a test has
     * set paid. Paid, from the balance (the channel that api/v1/public/pay/channel titles 余额...) it
     * is a debit of its amount: money, else the pay_price of the item bought (PRICED), times
     * member_count where the item holds per_member "1"; by another channel it answers the order
     * (the path's data entry, else a pay id) for that channel to pay.
     */
    private JsonObject purchase(String path, Map<String, List<String>> p) {
        if (!paid) return result(ERROR, "未支付：这里没有支付服务", new JsonObject());
        JsonObject order = root.get(path) instanceof JsonObject ? root.getAsJsonObject(path).deepCopy() : new JsonObject();
        if (!order.has("pay_id")) order.addProperty("pay_id", String.valueOf(System.nanoTime()));
        boolean balance = false;
        JsonArray channels = items(root.get("api/v1/public/pay/channel"));
        for (JsonElement c : channels == null ? new JsonArray() : channels) {
            JsonObject o = c.getAsJsonObject();
            if (one(p, "channel_id").equals(str(o.get("id"))) && String.valueOf(str(o.get("title"))).startsWith("余额")) balance = true;
        }
        if (!balance) return result(OK, "", order);
        BigDecimal amount = null;
        if (!one(p, "money").isEmpty()) amount = new BigDecimal(one(p, "money"));
        String[] priced = PRICED.get(path);
        JsonArray items = priced == null ? null : items(root.get(priced[0]));
        for (JsonElement e : items == null ? new JsonArray() : items) {
            JsonObject item = e.getAsJsonObject();
            if (amount == null && one(p, priced[1]).equals(str(item.get(priced[2])))) {
                amount = new BigDecimal(str(item.get("pay_price")));
                if ("1".equals(str(item.get("per_member")))) amount = amount.multiply(new BigDecimal(one(p, "member_count")));
            }
        }
        if (amount == null) return result(ERROR, "未知的金额", new JsonObject());
        JsonObject refused = debit(p, amount);
        return refused != null ? refused : result(OK, "支付成功", order);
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
