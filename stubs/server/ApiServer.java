/*
 * ApiServer: the stand-in for the app's API backend: a MockWebServer on 127.0.0.1 (free
 * port) whose Dispatcher works on stubs/server/data.json (relative to the working directory, or a constructor
 * path). State (tokens, sign-ins, points, favourites) is in memory per instance; dates use the system clock.
 *
 * Contract: all endpoints are POST with a flat JSON object body (empty value = key absent); HTTP 200 with
 * {"status":0,"msg":"ok","data":...}; status -1 = token missing/unknown on the endpoints marked *, 1 = other
 * error (msg says why, data null). Token: body key authToken, or header authToken. Else (path, method): 404.
 *  api/home/config   -> {search_word, float_ad:{image,url}}
 *  api/category/list -> [{id,name,pic}]        api/brand/list -> [{id,name,pic,desc}]
 *  api/nine/list     -> [{id,title,pic,url "nine://page?id=N"}]
 *  api/goods/list {category_id|brand_id|round_id|nine_id|keyword (title substring), sort, page}
 *     -> {total,page,page_size:10,list:[goods]}; filters AND, none = all; expired goods never listed;
 *     sort 0 data order, 1 sales desc, 2 price asc, 3 price desc; page 1-based; other sort/page -> status 1.
 *  goods = {id, goods_id, title, pic, pics:[1..5 urls], price, original_price, quan_price ("0" = no coupon),
 *     goods_price_text "券后", goods_price_type "到手价", is_tmall 0/1, sales, goods_end_time (unix s),
 *     share_url, category_id, brand_id, round_id, nine_id}   (ids are strings, "" where none)
 *  api/ddq/rounds    -> [{id, round_time "HH:mm", round_show (same), status 0 ended|1 now|2 coming, status_text,
 *     is_current 0/1}]; current = last round started today (clock: setNow, else the system's). Round 2 (08:00) has no goods.
 *  api/user/login {phone,password} -> {token,u_id,phone}; a new token each login, older ones stay valid;
 *     empty field, unknown phone, wrong password -> status 1.
 *  api/user/info*    -> {u_id,phone,nickname,points,has_sign 0/1 today,sign_days,month_estimate,
 *     last_month_estimate,tools:[{id,title,icon,type brand|nine|message|sign}]}
 *  api/user/sign*    -> {points,has_sign:1,add_points:10,sign_days}; again the same day -> status 1 "今日已签到"
 *  api/collect/list* -> {total,invalid_total,list:[goods + collect_id, invalid (1 = goods_end_time passed)]}
 *  api/collect/delete* {ids "1,2"} -> {deleted:n}     api/message/list* -> [{id,title,content,time}]
 *  stat/upload       -> keeps the raw body (statUploads()), answers the plain text: success
 * Seeded user: phone 13800000000, password 123456, u_id 1001.
 */
import com.google.gson.*;
import java.io.*;
import java.net.InetAddress;
import java.nio.file.*;
import java.time.*;
import java.util.*;
import java.util.logging.*;
import okhttp3.mockwebserver.*;

/**
 * Loads the JSON file once in the constructor and fills each goods entry's missing keys from
 * goods_defaults, plus a derived goods_id, first pic and share_url. It numbers every seeded
 * favourite with one collect_id counter shared across all users. Every request reaches handle
 * through the Dispatcher while holding this instance's monitor, the same lock setNow and
 * statUploads take, so the goods, tokens, favourites, uploads and clock are never touched by two
 * requests at once. handle strips the query and leading slashes, drains the body before its POST
 * check, flattens the JSON body into trimmed strings, resolves the token and then routes by path.
 * Signing in writes points, sign_days and last_sign_date straight into the loaded user objects, so
 * they last for the life of the instance.
 */
public class ApiServer {
    static final int PAGE_SIZE = 10, SIGN_POINTS = 10;
    static final Set<String> NEEDS_LOGIN = Set.of("api/user/info", "api/user/sign", "api/collect/list",
            "api/collect/delete", "api/message/list");
    static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName()); // its per-request INFO lines
    static { QUIET.setLevel(Level.WARNING); }
    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    private final Map<String, JsonObject> goods = new LinkedHashMap<>(), tokens = new HashMap<>();
    private final Map<String, Map<String, String>> favs = new HashMap<>(); // u_id -> collect_id -> goods id
    private final List<String> uploads = new ArrayList<>();
    private int nextCollectId = 1;
    private LocalDateTime now; // the rounds' clock; null = the system clock

    public ApiServer() { this("stubs/server/data.json"); }

    public ApiServer(String dataPath) {
        try { data = JsonParser.parseString(Files.readString(Path.of(dataPath))).getAsJsonObject(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        JsonObject def = data.getAsJsonObject("goods_defaults");
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject(); String id = s(g, "id");
            for (String k : def.keySet()) if (!g.has(k)) g.add(k, def.get(k));
            if (!g.has("goods_id")) g.addProperty("goods_id", String.valueOf(600000 + Integer.parseInt(id)));
            if (!g.has("pic")) g.add("pic", g.getAsJsonArray("pics").get(0));
            if (!g.has("share_url")) g.addProperty("share_url", "http://share.coupon.example/goods/" + id);
            goods.put(id, g);
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            Map<String, String> f = new LinkedHashMap<>();
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("favourites")) f.put(String.valueOf(nextCollectId++), id.getAsString());
            favs.put(s(e.getAsJsonObject(), "u_id"), f);
        }
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) { synchronized (ApiServer.this) { return handle(r); } }
        });
    }

    public ApiServer start() {
        try { server.start(InetAddress.getByName("127.0.0.1"), 0); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getPort() + "/"; }

    public void shutdown() {
        try { server.shutdown(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public synchronized void setNow(LocalDateTime t) { now = t; }

    public synchronized List<String> statUploads() { return new ArrayList<>(uploads); }

    private MockResponse handle(RecordedRequest r) {
        String path = String.valueOf(r.getPath()).replaceFirst("\\?.*$", "").replaceFirst("^/+", "");
        String body = r.getBody().readUtf8();
        if (!"POST".equals(r.getMethod())) return new MockResponse().setResponseCode(404);
        if (path.equals("stat/upload")) {
            uploads.add(body);
            return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody("success");
        }
        Map<String, String> p = new HashMap<>();
        try {
            JsonObject o = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString().trim() : v.toString());
            }
        } catch (RuntimeException e) { return answer(1, "请求格式错误", null); }
        String token = p.getOrDefault("authToken", "");
        if (token.isEmpty() && r.getHeader("authToken") != null) token = r.getHeader("authToken").trim();
        JsonObject user = tokens.get(token);
        if (NEEDS_LOGIN.contains(path) && user == null) return answer(-1, "登录已失效，请重新登录", null);
        switch (path) {
            case "api/home/config": return ok(data.get("config"));
            case "api/category/list": return ok(data.get("categories"));
            case "api/brand/list": return ok(data.get("brands"));
            case "api/nine/list": return ok(data.get("nine"));
            case "api/message/list": return ok(data.get("messages"));
            case "api/goods/list": return goodsList(p);
            case "api/ddq/rounds": return rounds();
            case "api/user/login": return login(arg(p, "phone"), arg(p, "password"));
            case "api/user/info": return userInfo(user);
            case "api/user/sign": return sign(user);
            case "api/collect/list": return collectList(user);
            case "api/collect/delete": return collectDelete(user, arg(p, "ids"));
            default: return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse goodsList(Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        String kw = arg(p, "keyword");
        for (JsonObject g : goods.values()) {
            boolean keep = !expired(g) && (kw.isEmpty() || s(g, "title").toLowerCase().contains(kw.toLowerCase()));
            for (String k : new String[]{"category_id", "brand_id", "round_id", "nine_id"})
                if (!arg(p, k).isEmpty() && !arg(p, k).equals(s(g, k))) keep = false;
            if (keep) out.add(g);
        }
        String sort = arg(p, "sort").isEmpty() ? "0" : arg(p, "sort");
        Comparator<JsonObject> bySales = Comparator.comparingInt(g -> g.get("sales").getAsInt());
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
        switch (sort) {
            case "0": break;
            case "1": out.sort(bySales.reversed()); break;
            case "2": out.sort(byPrice); break;
            case "3": out.sort(byPrice.reversed()); break;
            default: return answer(1, "排序参数错误", null);
        }
        int page;
        try { page = arg(p, "page").isEmpty() ? 1 : Integer.parseInt(arg(p, "page")); }
        catch (NumberFormatException e) { page = 0; }
        if (page < 1) return answer(1, "页码参数错误", null);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(out.size(), page * PAGE_SIZE); i++) list.add(out.get(i));
        return ok(obj("total", out.size(), "page", page, "page_size", PAGE_SIZE, "list", list));
    }

    private MockResponse rounds() {
        JsonArray src = data.getAsJsonArray("rounds"), res = new JsonArray();
        LocalTime now = this.now == null ? LocalTime.now() : this.now.toLocalTime();
        int cur = 0;
        for (int i = 0; i < src.size(); i++)
            if (!LocalTime.parse(s(src.get(i).getAsJsonObject(), "round_time")).isAfter(now)) cur = i;
        for (int i = 0; i < src.size(); i++) {
            JsonObject o = src.get(i).getAsJsonObject().deepCopy();
            int st = i < cur ? 0 : i == cur ? 1 : 2;
            for (Map.Entry<String, JsonElement> e : obj("round_show", s(o, "round_time"), "status", st, "status_text",
                    st == 0 ? "已结束" : st == 1 ? "抢购中" : "即将开始", "is_current", st == 1 ? 1 : 0).entrySet()) o.add(e.getKey(), e.getValue());
            res.add(o);
        }
        return ok(res);
    }

    private MockResponse login(String phone, String password) {
        if (phone.isEmpty() || password.isEmpty()) return answer(1, "请输入手机号和密码", null);
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!phone.equals(s(u, "phone"))) continue;
            if (!password.equals(s(u, "password"))) return answer(1, "密码错误", null);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u);
            return ok(obj("token", token, "u_id", s(u, "u_id"), "phone", phone));
        }
        return answer(1, "该手机号未注册", null);
    }

    private MockResponse userInfo(JsonObject u) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"u_id", "phone", "nickname", "points", "sign_days", "month_estimate", "last_month_estimate"})
            d.add(k, u.get(k));
        d.addProperty("has_sign", signedToday(u) ? 1 : 0);
        d.add("tools", data.get("tools"));
        return ok(d);
    }

    private MockResponse sign(JsonObject u) {
        if (signedToday(u)) return answer(1, "今日已签到", null);
        u.addProperty("points", u.get("points").getAsInt() + SIGN_POINTS);
        u.addProperty("sign_days", u.get("sign_days").getAsInt() + 1);
        u.addProperty("last_sign_date", LocalDate.now().toString());
        return ok(obj("points", u.get("points"), "has_sign", 1, "add_points", SIGN_POINTS, "sign_days", u.get("sign_days")));
    }

    private MockResponse collectList(JsonObject u) {
        JsonArray list = new JsonArray();
        int invalid = 0;
        for (Map.Entry<String, String> f : favs.get(s(u, "u_id")).entrySet()) {
            JsonObject g = goods.get(f.getValue());
            if (g == null) continue;
            g = g.deepCopy();
            g.addProperty("collect_id", f.getKey());
            g.addProperty("invalid", expired(g) ? 1 : 0);
            if (expired(g)) invalid++;
            list.add(g);
        }
        return ok(obj("total", list.size(), "invalid_total", invalid, "list", list));
    }

    private MockResponse collectDelete(JsonObject u, String ids) {
        if (ids.isEmpty()) return answer(1, "请选择要删除的商品", null);
        Map<String, String> f = favs.get(s(u, "u_id"));
        int n = 0;
        for (String id : ids.split(",")) if (f.remove(id.trim()) != null) n++;
        return ok(obj("deleted", n));
    }

    private static boolean signedToday(JsonObject u) { return LocalDate.now().toString().equals(s(u, "last_sign_date")); }

    private static boolean expired(JsonObject g) { return g.get("goods_end_time").getAsLong() < Instant.now().getEpochSecond(); }

    private static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }

    private static String arg(Map<String, String> p, String k) { return p.getOrDefault(k, ""); }

    private static MockResponse ok(JsonElement d) { return answer(0, "ok", d); }

    private static MockResponse answer(int status, String msg, JsonElement d) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(obj("status", status, "msg", msg, "data", d == null ? JsonNull.INSTANCE : d).toString());
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }
}
