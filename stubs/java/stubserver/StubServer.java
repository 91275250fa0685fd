/*
 * handle parses each request's query, form or multipart body into a Req. Then, under the server's
 * lock so that routing and the shared stores see one request at a time, it sends /storage/ paths
 * to stored or placeholder files, /payment.php to an HTML page, and every other path to route.
 * route passes unmatched paths to userRoute, which rejects those not in OWN and needs me() to
 * match user_id, user_mobile and user_confirm. The constructor loads the seed and flattens states
 * into cities before the listener starts. A thrown Fail becomes an error JSON with its status, and
 * any other runtime exception becomes a 500. New ids come from one counter starting at 1000.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's PHP backend, which cannot be had: a small working server on the JDK's HTTP
 * server that answers every path of app.network.api.ApiService. It starts from the seed file
 * stubs/data/seed.json (read fresh at every start, relative to the project directory) and keeps in
 * memory what it is sent: users, ads, uploads, favorites, reports, chats, notifications, memberships.
 * It listens on the loopback address, by default on the port of the app's base_url setting
 * (src/main/res/values/config.xml). Tests: start(port) / start(), stop(), lastOtp(), markPaid().
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The page size of every paged list. */
    public static final int PAGE = 5;
    static final String SEED = "stubs/data/seed.json", CONFIG = "src/main/res/values/config.xml";
    static final List<String> OWN = List.of("get_my_account.php", "get_my_ads.php", "set_add_ads.php", "set_ads_favorite.php", "get_my_favorites.php",
            "send_report.php", "get_my_chat_history.php", "set_new_chat.php", "get_my_chatgpt.php", "get_my_chatgpt_history.php", "set_add_chatgpt.php",
            "get_my_notification.php", "get_my_seen_notification.php", "get_my_transaction.php", "get_membership_current.php", "get_membership_ads.php",
            "set_payment_membership.php", "upload_video.php", "get_my_video_verification.php");
    static final String[] STORES = {"users", "ads", "favorites", "reports", "chats", "gpt", "notifications", "transactions", "devices", "videos"};

    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });
    final JsonObject seed;
    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    final List<JsonObject> cities = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextId = 1000;

    StubServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Path.of(SEED), UTF_8)) {
            seed = GSON.fromJson(in, JsonObject.class);
        }
        for (String s : STORES) db.put(s, new ArrayList<>());
        for (JsonObject st : each(seed, "states")) {
            for (JsonObject c : each(st, "cities")) {
                c.addProperty("state_id", s(st, "code"));
                c.addProperty("state_name", s(st, "name"));
                c.addProperty("state", s(st, "name"));
                cities.add(c);
            }
        }
        long now = now();
        for (JsonObject u : each(seed, "users")) {
            JsonObject user = u.deepCopy();
            user.addProperty("created", now - user.get("days_ago").getAsLong() * 86400);
            user.addProperty("confirm", token());
            user.addProperty("lastactive", now - 3600);
            db("users").add(user);
        }
        int i = 0;
        for (JsonObject a : each(seed, "ads")) {
            JsonObject ad = a.deepCopy();
            for (String f : new String[]{"featured", "urgent", "highlight", "hide_chat", "hide_phone"}) ad.addProperty(f, "1".equals(s(ad, f)) ? "1" : "0");
            JsonObject city = city(s(ad, "city_code"));
            ad.addProperty("slug", "ps" + s(ad, "id"));
            ad.addProperty("status", "active");
            ad.addProperty("country_code", s(seed.getAsJsonObject("config"), "default_country"));
            ad.addProperty("created", now - ad.get("days_ago").getAsLong() * 86400 - i++);
            ad.addProperty("latitude", s(city, "latitude"));
            ad.addProperty("longitude", s(city, "longitude"));
            db("ads").add(ad);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    // ---- start, stop and the test hooks ----

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    /** Starts on the port of the app's base_url setting. */
    public static StubServer start() throws IOException { return start(configPort()); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last code sent to this mobile and not used yet (the console print is the user-facing path). */
    public synchronized String lastOtp(String mobile) { return otps.get(mobile); }

    /**
     * Billing stand-in, test side: settles the user's newest unpaid transaction for this plan and
     * activates the plan for its term. Nothing over HTTP can do this.
     */
    public synchronized boolean markPaid(String userId, String planId) {
        for (JsonObject t : db("transactions")) {
            if (s(t, "user_id").equals(userId) && s(t, "product_id").equals(planId) && "pending".equals(s(t, "status"))) {
                t.addProperty("status", "success");
                t.addProperty("payment", "پرداخت شده");
                activate(user(userId), planId, seed.getAsJsonObject("terms").getAsJsonArray(s(t, "interval")).get(1).getAsLong());
                return true;
            }
        }
        return false;
    }

    public static int configPort() throws IOException {
        Matcher m = Pattern.compile("name=\"base_url\"[^>]*>[^<]*?:(\\d+)").matcher(Files.readString(Path.of(CONFIG)));
        if (!m.find()) throw new IOException("no port in the base_url of " + CONFIG);
        return Integer.parseInt(m.group(1));
    }

    /** Usage: StubServer [port]; the port defaults to the one in the app's base_url setting. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configPort();
        start(port);
        System.out.println("petroshop stand-in server listening on the loopback address, port " + port);
    }

    // ---- HTTP plumbing ----

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> names = new HashMap<>();
        String host, base, auth, ip;
        byte[] body;

        String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int page() { try { return Math.max(1, Integer.parseInt(p("page"))); } catch (NumberFormatException e) { return 1; } }
    }

    /** An error answer: {"value":"error","message":...} with the given HTTP status (200 where a callback reads the message). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(String message) { this(200, message); }
        Fail(int code, String message) { super(message); this.code = code; }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
            int code = 200;
            byte[] out;
            try {
                Req r = parse(ex);
                synchronized (this) {
                    if (path.startsWith("/storage/")) {
                        out = storage(path.substring(9));
                        type = mime(path);
                    } else if (path.equals("/payment.php")) {
                        out = paymentPage(r.p("id")).getBytes(UTF_8);
                        type = "text/html; charset=utf-8";
                    } else {
                        out = GSON.toJson(route(path.substring(1), r)).getBytes(UTF_8);
                    }
                }
            } catch (Fail f) {
                code = f.code;
                out = GSON.toJson(o("value", "error", "message", f.getMessage())).getBytes(UTF_8);
            } catch (RuntimeException e) {
                code = 500;
                out = GSON.toJson(o("value", "error", "message", String.valueOf(e))).getBytes(UTF_8);
            }
            System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " " + code);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.body = ex.getRequestBody().readAllBytes();
        query(ex.getRequestURI().getRawQuery(), r.p);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/x-www-form-urlencoded")) query(new String(r.body, UTF_8), r.p);
        if (ct.startsWith("multipart/")) multipart(r, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        r.host = "http://" + ex.getRequestHeaders().getFirst("Host");
        r.base = r.host + "/storage/";
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        return r;
    }

    static void query(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** Text parts go to the parameters, file parts (those with a filename) to files. */
    static void multipart(Req r, String boundary) {
        byte[] b = r.body, d = ("--" + boundary).getBytes(ISO_8859_1), gap = "\r\n\r\n".getBytes(ISO_8859_1);
        for (int i = find(b, d, 0); i >= 0; ) {
            int h = i + d.length + 2, e = find(b, gap, h), n = e < 0 ? -1 : find(b, d, e + 4);
            if (n < 0) break;
            String head = new String(b, h, e - h, UTF_8);
            byte[] data = Arrays.copyOfRange(b, e + 4, n - 2);
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    r.files.put(name.group(1), data);
                    r.names.put(name.group(1), file.group(1));
                } else {
                    r.p.put(name.group(1), new String(data, UTF_8));
                }
            }
            i = n;
        }
    }

    static int find(byte[] b, byte[] d, int from) {
        outer:
        for (int i = from; i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String mime(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /** Uploaded files by their path under /storage/ (thumb/ serves the same file); seed pictures are plain solid placeholders. */
    byte[] storage(String rel) {
        byte[] b = files.get(rel.replace("/thumb/", "/"));
        if (b != null) return b;
        String name = rel.substring(rel.lastIndexOf('/') + 1);
        if (name.isEmpty() || !seed.toString().contains("\"" + name + "\"")) throw new Fail(404, "فایل یافت نشد");
        try {
            BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(new Color(name.hashCode() & 0x7f7f7f | 0x404040));
            g.fillRect(0, 0, 200, 100);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String store(String dir, String part, Req r) {
        byte[] data = r.files.get(part);
        if (data == null) throw new Fail(400, "فایلی ارسال نشد");
        String fn = r.names.get(part), ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        String name = id() + "_" + Integer.toHexString(random.nextInt(0x1000000)) + ext;
        files.put(dir + name, data);
        return name;
    }

    // ---- small helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    /** Adds the value "success" and the message that the callbacks read. */
    static JsonObject ok(JsonObject o, String message) {
        o.addProperty("value", "success");
        o.addProperty("message", message);
        return o;
    }

    static List<JsonObject> each(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String date(long seconds) { return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(seconds * 1000)); }

    String id() { return String.valueOf(nextId++); }

    String token() { return String.format("%032x", new java.math.BigInteger(128, random)); }

    List<JsonObject> db(String store) { return db.get(store); }

    static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) { return l.stream().filter(p).collect(Collectors.toList()); }

    static JsonObject first(List<JsonObject> l, Predicate<JsonObject> p) { return l.stream().filter(p).findFirst().orElse(null); }

    /** One page of the list (PAGE items; limit, when sent, caps it further), each item mapped by fn. */
    static JsonArray page(List<JsonObject> l, Req r, java.util.function.Function<JsonObject, JsonObject> fn) {
        int size = PAGE, from = (r.page() - 1) * PAGE;
        try { size = Math.min(size, Integer.parseInt(r.p("limit"))); } catch (NumberFormatException ignored) { }
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(l.size(), from + size); i++) a.add(fn.apply(l.get(i)));
        return a;
    }

    JsonObject user(String id) { return first(db("users"), u -> s(u, "id").equals(id)); }

    /** The logged-in user named by user_id, user_mobile and user_confirm, or 401. */
    JsonObject me(Req r) {
        JsonObject u = user(r.p("user_id"));
        if (u == null || !s(u, "mobile").equals(r.p("user_mobile")) || !s(u, "confirm").equals(r.p("user_confirm")) || r.p("user_confirm").isEmpty()) {
            throw new Fail(401, "کاربر نامعتبر است؛ دوباره وارد شوید");
        }
        u.addProperty("lastactive", now());
        return u;
    }

    JsonObject category(String id) {
        JsonObject c = first(each(seed, "categories"), x -> s(x, "id").equals(id));
        if (c == null) throw new Fail(404, "دسته‌بندی یافت نشد");
        return c;
    }

    JsonObject sub(JsonObject cat, String id) { return first(each(cat, "subs"), x -> s(x, "id").equals(id)); }

    JsonObject state(String code) { return first(each(seed, "states"), x -> s(x, "code").equals(code)); }

    JsonObject city(String code) { return first(cities, x -> s(x, "id").equals(code)); }

    JsonObject ad(String idOrSlug) { return first(db("ads"), a -> s(a, "id").equals(idOrSlug) || s(a, "slug").equals(idOrSlug)); }

    /** The most specific code sent wins: a city, else a state, else the country. */
    static boolean inLocation(JsonObject ad, Req r) {
        if (!r.p("city_code").isEmpty()) return r.p("city_code").equals(s(ad, "city_code"));
        if (!r.p("state_code").isEmpty()) return r.p("state_code").equals(s(ad, "state_code"));
        return r.p("country_code").isEmpty() || r.p("country_code").equals(s(ad, "country_code"));
    }

    List<JsonObject> active(Req r) { return filter(db("ads"), a -> "active".equals(s(a, "status")) && inLocation(a, r)); }

    long count(Predicate<JsonObject> p) { return db("ads").stream().filter(a -> "active".equals(s(a, "status")) && p.test(a)).count(); }

    // ---- rendering ----

    /** An ad as the list rows read it (AdsLatest); viewer may be null. */
    JsonObject row(JsonObject a, Req r, JsonObject viewer) {
        JsonObject cat = category(s(a, "main_cat_id")), sub = sub(cat, s(a, "sub_cat_id")), city = city(s(a, "city_code"));
        JsonArray images = a.getAsJsonArray("images");
        long created = a.get("created").getAsLong();
        return o("id", s(a, "id"), "product_name", s(a, "title"), "title", s(a, "title"), "description", s(a, "description"),
                "price", s(a, "price"), "currency", "تومان", "cat_id", s(a, "main_cat_id"), "sub_cat_id", s(a, "sub_cat_id"),
                "category", s(cat, "name"), "sub_category", s(sub, "name"), "country_code", s(a, "country_code"),
                "state_code", s(a, "state_code"), "state_name", s(state(s(a, "state_code")), "name"), "city_code", s(a, "city_code"), "city_name", s(city, "name"),
                "created_at", date(created), "status", s(a, "status"), "location", s(a, "location"),
                "featured", s(a, "featured"), "urgent", s(a, "urgent"), "highlight", s(a, "highlight"), "hide_chat", s(a, "hide_chat"),
                "hide_phone", s(a, "hide_phone"), "view", s(a, "view"), "pic_count", images.size(),
                "picture", images.size() == 0 ? "" : r.base + "products/thumb/" + images.get(0).getAsString(),
                "username", s(user(s(a, "user_id")), "username"), "favorite", viewer != null && favorite(viewer, a));
    }

    boolean favorite(JsonObject user, JsonObject ad) {
        return first(db("favorites"), f -> s(f, "user_id").equals(s(user, "id")) && s(f, "ads_id").equals(s(ad, "id"))) != null;
    }

    /** An ad as the detail screen reads it (AdsDetails). */
    JsonObject detail(JsonObject a, Req r, JsonObject viewer) {
        JsonObject d = row(a, r, viewer), owner = user(s(a, "user_id")), cat = category(s(a, "main_cat_id"));
        JsonArray images = new JsonArray(), custom = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("images")) images.add(r.base + "products/" + e.getAsString());
        for (JsonObject c : each(a, "custom")) {
            JsonObject f = first(each(cat, "fields"), x -> s(x, "id").equals(s(c, "id")));
            if (f == null) continue;
            JsonObject option = first(each(f, "options"), x -> s(x, "id").equals(s(c, "value")));
            custom.add(o("title", s(f, "title"), "value", option != null ? s(option, "title") : s(c, "value")));
        }
        for (Map.Entry<String, JsonElement> e : o("value", "success", "message", "", "slug", s(a, "slug"), "category_id", s(a, "main_cat_id"),
                "category_name", d.get("category"), "sub_category_id", s(a, "sub_cat_id"), "sub_category_name", d.get("sub_category"),
                "images", images, "custom_data", custom, "map_latitude", s(a, "latitude"), "map_longitude", s(a, "longitude"),
                "owner_id", s(owner, "id"), "owner_name", s(owner, "name"), "owner_family", s(owner, "family"), "owner_username", s(owner, "username"),
                "owner_image", image(owner, r), "owner_mobile", s(owner, "mobile"), "owner_email", s(owner, "email"), "owner_status", s(owner, "status"),
                "owner_last_seen", owner != null && owner.has("lastactive") ? date(owner.get("lastactive").getAsLong()) : "",
                "check_membership", viewer != null && plan(viewer) != null).entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        return d;
    }

    static String image(JsonObject user, Req r) { return s(user, "image").isEmpty() ? "" : r.base + "users/" + s(user, "image"); }

    /** A user as the profile screens read them (Account). */
    JsonObject account(JsonObject u, Req r) {
        String id = s(u, "id");
        List<JsonObject> mine = filter(db("ads"), a -> s(a, "user_id").equals(id));
        long created = u.get("created").getAsLong();
        JsonObject a = o("value", "success", "message", "", "id", id, "name", s(u, "name"), "family", s(u, "family"), "username", s(u, "username"),
                "mobile", s(u, "mobile"), "phone", s(u, "phone"), "email", s(u, "email"), "website", s(u, "website"), "image", image(u, r),
                "status", s(u, "status"), "state", s(u, "state"), "city", s(u, "city"), "country", s(seed, "country_name"),
                "created_at", date(created), "jalali_created_at", date(created), "lastactive", u.has("lastactive") ? date(u.get("lastactive").getAsLong()) : "",
                "online", "0", "type", "user", "video_verification", s(u, "video_verification"),
                "favorite_ads", filter(db("favorites"), f -> s(f, "user_id").equals(id)).size(), "total_ads", mine.size());
        for (String st : new String[]{"active", "pending", "rejected", "expire"}) {
            a.addProperty("total_" + st + "_ads", filter(mine, x -> st.equals(s(x, "status"))).size());
        }
        JsonObject plan = plan(u);
        if (plan != null) {
            a.add("membership", o("id", s(plan, "id"), "name", s(plan, "title"), "badge", "", "status", 1, "settings",
                    o("ad_limit", s(plan, "limit"), "ad_duration", s(plan, "duration"), "featured_project_fee", s(plan, "featured_fee"),
                            "urgent_project_fee", s(plan, "urgent_fee"), "highlight_project_fee", s(plan, "highlight_fee"), "custom", new JsonArray())));
        }
        return a;
    }

    JsonObject cityOut(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("ads_count", count(a -> s(a, "city_code").equals(s(c, "id"))));
        return o;
    }

    JsonObject stateOut(String code, String name) {
        return o("code", code, "name", name, "ads_count", count(a -> code.equals(s(seed.getAsJsonObject("config"), "default_country")) || code.equals(s(a, "state_code"))));
    }

    // ---- the paths of ApiService ----

    Object route(String path, Req r) {
        JsonObject config = seed.getAsJsonObject("config");
        switch (path) {
            case "guest_token.php": return o("token", jwt(r.p("android_id")));
            case "app_config.php": checkToken(r.auth); return config;
            case "get_category_main.php": {
                JsonArray a = new JsonArray();
                for (JsonObject c : each(seed, "categories")) {
                    a.add(o("id", s(c, "id"), "name", s(c, "name"), "slug", s(c, "slug"), "icon", s(c, "icon_app"), "icon_app", s(c, "icon_app"),
                            "picture", r.base + "categories/" + s(c, "picture"), "ads_count", count(x -> s(x, "main_cat_id").equals(s(c, "id")))));
                }
                return a;
            }
            case "get_category_sub.php":
            case "get_add_ads_category_sub.php": {
                JsonObject cat = category(r.p("category_id"));
                JsonArray a = new JsonArray();
                for (JsonObject sub : each(cat, "subs")) {
                    if (!s(sub, "name").contains(r.p("search"))) continue;
                    a.add(o("main_id", s(cat, "id"), "main_name", s(cat, "name"), "sub_id", s(sub, "id"), "name", s(sub, "name"),
                            "picture", r.base + "categories/" + s(cat, "picture"), "price_show", "1", "photo_show", "1",
                            "ads_count", count(x -> s(x, "sub_cat_id").equals(s(sub, "id")) && inLocation(x, r))));
                }
                return a;
            }
            case "get_custom_field_by_category_id.php": return fields(r.p("main_cat_id"), r.p("sub_cat_id"));
            case "get_state_by_country_code.php": {
                JsonArray a = new JsonArray();
                if (!r.p("country_code").equals(s(config, "default_country"))) return a;
                a.add(stateOut(r.p("country_code"), "همهٔ " + s(seed, "country_name")));
                for (JsonObject st : each(seed, "states")) a.add(stateOut(s(st, "code"), s(st, "name")));
                return a;
            }
            case "get_state_name_by_state_code.php": {
                JsonObject st = state(r.p("state_code"));
                if (st == null) throw new Fail(404, "استان یافت نشد");
                return stateOut(s(st, "code"), s(st, "name"));
            }
            case "get_city_by_state_code.php":
            case "get_add_ads_city_by_state_code.php": {
                JsonArray a = new JsonArray();
                JsonObject st = state(r.p("state_code"));
                // A place (not a new ad's city) may be the whole state: a row whose city code is the state's.
                if (path.startsWith("get_city") && st != null) {
                    a.add(o("id", s(st, "code"), "name", "همهٔ استان " + s(st, "name"), "state_id", s(st, "code"), "state_name", s(st, "name"),
                            "state", s(st, "name"), "ads_count", stateOut(s(st, "code"), s(st, "name")).get("ads_count")));
                }
                for (JsonObject c : cities) if (s(c, "state_id").equals(r.p("state_code")) && s(c, "name").contains(r.p("search"))) a.add(cityOut(c));
                return a;
            }
            case "get_city_name_by_city_code.php": {
                JsonObject c = city(r.p("city_code"));
                if (c == null) throw new Fail(404, "شهر یافت نشد");
                return cityOut(c);
            }
            case "get_popular_city_by_ads.php": {
                JsonArray a = new JsonArray();
                cities.stream().map(this::cityOut).filter(c -> c.get("ads_count").getAsLong() > 0)
                        .sorted((x, y) -> Long.compare(y.get("ads_count").getAsLong(), x.get("ads_count").getAsLong())).limit(10)
                        .forEach(c -> a.add(o("city_code", s(c, "id"), "city_name", s(c, "name"), "state_code", s(c, "state_id"), "ads_count", c.get("ads_count"))));
                return a;
            }
            case "get_city_by_user_location.php": return nearestCity(r);
            case "get_slider.php": {
                JsonArray a = new JsonArray();
                for (JsonObject sl : each(seed, "sliders")) {
                    if (!s(sl, "view").equals(r.p("view")) || !r.p("category_id").isEmpty() && !s(sl, "category_id").equals(r.p("category_id"))) continue;
                    a.add(o("image", r.base + "sliders/" + s(sl, "image"), "action", s(sl, "action"), "url", s(sl, "url")));
                }
                return a;
            }
            case "get_special_ads.php": return page(filter(db("ads"), a -> "active".equals(s(a, "status")) && "1".equals(s(a, "featured"))), r, a -> row(a, r, null));
            case "get_latest_ads.php": {
                List<JsonObject> l = active(r);
                for (String flag : new String[]{"featured", "urgent", "highlight"}) {
                    if (r.p.containsKey(flag)) l = filter(l, a -> s(a, flag).equals(r.p(flag)));
                }
                return page(l, r, a -> row(a, r, null));
            }
            case "get_latest_ads_by_category.php":
                return page(filter(active(r), a -> (r.p("main_cat_id").isEmpty() || r.p("main_cat_id").equals(s(a, "main_cat_id")))
                        && (r.p("sub_cat_id").isEmpty() || r.p("sub_cat_id").equals(s(a, "sub_cat_id")))), r, a -> row(a, r, null));
            case "get_ads_search.php": {
                String[] words = r.p("search").toLowerCase().split("\\s+");
                return page(filter(active(r), a -> Arrays.stream(words).allMatch(w -> (s(a, "title") + " " + s(a, "description")).toLowerCase().contains(w))),
                        r, a -> row(a, r, null));
            }
            case "get_ads_detail.php": {
                JsonObject a = ad(r.p("ads_id"));
                if (a == null) throw new Fail("آگهی یافت نشد");
                a.addProperty("view", a.get("view").getAsLong() + 1);
                return detail(a, r, user(r.p("user_id")));
            }
            case "get_profile_ads.php":
                return page(filter(db("ads"), a -> s(a, "user_id").equals(r.p("user_id")) && s(a, "status").equals(r.p("status"))), r, a -> row(a, r, null));
            case "get_user_profile.php": {
                JsonObject u = user(r.p("user_id"));
                if (u == null) throw new Fail(404, "کاربر یافت نشد");
                return account(u, r);
            }
            case "get_report.php": return seed.get("reports");
            case "get_membership_plan.php": {
                JsonObject current = r.p("user_confirm").isEmpty() ? null : plan(me(r));
                JsonArray a = new JsonArray();
                for (JsonObject p : each(seed, "plans")) a.add(planOut(p, current != null && s(current, "id").equals(s(p, "id"))));
                return a;
            }
            case "get_membership_plan_by_id.php": return planOut(planById(r.p("plan_id")), false);
            case "get_latest_blog.php": return page(each(seed, "blogs"), r, b -> blog(b, r));
            case "get_blog_by_id.php": {
                JsonObject b = first(each(seed, "blogs"), x -> s(x, "id").equals(r.p("blog_id")));
                if (b == null) throw new Fail(404, "مطلب یافت نشد");
                b.addProperty("view", b.has("view") ? b.get("view").getAsLong() + 1 : 1);
                return blog(b, r);
            }
            case "set_firebase_device_token.php": {
                if (r.p("token").isEmpty()) throw new Fail("توکن خالی است");
                db("devices").removeIf(d -> s(d, "device_id").equals(r.p("device_id")));
                db("devices").add(o("user_id", r.p("user_id"), "device_id", r.p("device_id"), "android_version", r.p("android_version"), "token", r.p("token"), "time", now()));
                return o("value", "success", "message", "توکن دستگاه ثبت شد");
            }
            case "set_send_otp.php": return sendOtp(r.p("mobile_no"));
            case "set_verify_otp.php": return verifyOtp(r);
            case "upload_image.php": return o("success", true, "message", "تصویر بارگذاری شد", "image_name", store("products/", "image", r));
            case "remove_image.php": {
                String name = r.p("image_name");
                if (first(db("ads"), a -> a.getAsJsonArray("images").contains(GSON.toJsonTree(name))) != null) {
                    return o("success", false, "message", "این تصویر در یک آگهی ثبت شده است");
                }
                boolean removed = !name.isEmpty() && files.remove("products/" + name) != null;
                return o("success", removed, "message", removed ? "تصویر حذف شد" : "تصویر یافت نشد");
            }
            case "v1/chat/completions": return completion(r);
            default: return userRoute(path, r);
        }
    }

    /** The paths that act on the logged-in user's own data. */
    Object userRoute(String path, Req r) {
        if (!OWN.contains(path)) throw new Fail(404, "مسیر یافت نشد: " + path);
        JsonObject u = me(r);
        String uid = s(u, "id");
        switch (path) {
            case "get_my_account.php": return account(u, r);
            case "get_my_ads.php":
                return page(filter(db("ads"), a -> s(a, "user_id").equals(uid) && ("all".equals(r.p("status")) || s(a, "status").equals(r.p("status")))),
                        r, a -> row(a, r, u));
            case "set_add_ads.php": return addAd(u, r);
            case "set_ads_favorite.php": {
                JsonObject a = ad(r.p("ads_id"));
                if (a == null) throw new Fail("آگهی یافت نشد");
                boolean had = db("favorites").removeIf(f -> s(f, "user_id").equals(uid) && s(f, "ads_id").equals(s(a, "id")));
                if (!had) db("favorites").add(0, o("user_id", uid, "ads_id", s(a, "id"), "time", now()));
                return o("value", had ? "remove" : "add", "message", had ? "از نشان‌شده‌ها حذف شد" : "به نشان‌شده‌ها افزوده شد", "product_id", s(a, "id"), "user_id", uid);
            }
            case "get_my_favorites.php": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject f : db("favorites")) if (s(f, "user_id").equals(uid) && ad(s(f, "ads_id")) != null) l.add(ad(s(f, "ads_id")));
                return page(l, r, a -> row(a, r, u));
            }
            case "send_report.php": {
                JsonObject a = ad(r.p("ads_slug"));
                if (a == null) throw new Fail("آگهی یافت نشد");
                if (r.p("ads_problem").isEmpty()) throw new Fail("دلیل گزارش را انتخاب کنید");
                JsonObject reason = first(each(seed, "reports"), x -> s(x, "id").equals(r.p("ads_problem")));
                JsonObject rep = o("id", id(), "user_id", uid, "ads_id", s(a, "id"), "ads_slug", s(a, "slug"), "main_cat_id", r.p("main_cat_id"),
                        "sub_cat_id", r.p("sub_cat_id"), "ads_problem", reason != null ? s(reason, "title") : r.p("ads_problem"),
                        "description", r.p("description"), "time", now());
                db("reports").add(rep);
                return o("value", "success", "message", "گزارش شما ثبت شد؛ سپاس از همراهی شما", "id", s(rep, "id"), "title", s(rep, "ads_problem"));
            }
            case "get_my_chat_history.php": {
                JsonArray a = new JsonArray();
                for (JsonObject c : db("chats")) {
                    boolean pair = s(c, "from_id").equals(uid) && s(c, "to_id").equals(r.p("owner_id")) || s(c, "to_id").equals(uid) && s(c, "from_id").equals(r.p("owner_id"));
                    if (pair && (r.p("ads_id").isEmpty() || r.p("ads_id").equals(s(c, "ads_id")))) a.add(c);
                }
                return a;
            }
            case "set_new_chat.php": {
                JsonObject owner = user(r.p("owner_id"));
                if (owner == null) throw new Fail("گیرنده پیام یافت نشد");
                String type = r.p("type").isEmpty() ? "text" : r.p("type"), content = r.p("content");
                if (r.files.containsKey("file")) content = r.base + "chat/" + store("chat/", "file", r);
                if (content.isEmpty()) throw new Fail("پیام خالی است");
                JsonObject c = o("id", id(), "from_id", uid, "to_id", s(owner, "id"), "ads_id", r.p("ads_id"), "type", type, "content", content, "date", date(now()));
                db("chats").add(c);
                notify(s(owner, "id"), "msg", "پیام جدید از " + s(u, "username"), "file".equals(type) ? "یک فایل برای شما فرستاده شد" : content, r.p("ads_id"), "");
                return ok(c.deepCopy(), "پیام ارسال شد");
            }
            case "get_my_chatgpt.php":
                return page(filter(db("gpt"), c -> s(c, "user_id").equals(uid) && !c.has("role")), r,
                        c -> o("chat_id", s(c, "chat_id"), "title", s(c, "title"), "created_at", s(c, "created_at")));
            case "get_my_chatgpt_history.php": {
                JsonArray a = new JsonArray();
                for (JsonObject m : db("gpt")) if (m.has("role") && s(m, "user_id").equals(uid) && s(m, "chat_id").equals(r.p("chat_id"))) a.add(chatOut(m));
                return a;
            }
            case "set_add_chatgpt.php": return assistant(u, r);
            case "get_my_notification.php": {
                List<JsonObject> l = filter(db("notifications"), n -> s(n, "user_id").equals(uid));
                if ("true".equals(r.p("count"))) return o("unseen_count", filter(l, n -> "0".equals(s(n, "seen"))).size());
                String f = r.p("filter");
                l = filter(l, n -> f.isEmpty() || "all".equals(f) || "seen".equals(f) && "1".equals(s(n, "seen"))
                        || "unseen".equals(f) && "0".equals(s(n, "seen")) || f.equals(s(n, "action")));
                return page(l, r, n -> n);
            }
            case "get_my_seen_notification.php": {
                JsonObject n = first(db("notifications"), x -> s(x, "user_id").equals(uid) && s(x, "id").equals(r.p("notification_id")));
                if (n == null) throw new Fail("اعلان یافت نشد");
                n.addProperty("seen", "1");
                return o("value", "success", "message", "اعلان خوانده شد");
            }
            case "get_my_transaction.php": return page(filter(db("transactions"), t -> s(t, "user_id").equals(uid)), r, t -> t);
            case "get_membership_current.php": {
                JsonObject p = plan(u);
                if (p == null) {
                    return o("premium_membership", false, "current_membership", "عضویت رایگان", "days_membership", "0", "start_membership", "", "expire_membership", "");
                }
                long expire = u.get("plan_expire").getAsLong();
                return o("premium_membership", true, "current_membership", s(p, "title"), "days_membership", String.valueOf((expire - now() + 86399) / 86400),
                        "start_membership", date(u.get("plan_start").getAsLong()), "expire_membership", date(expire));
            }
            case "get_membership_ads.php": {
                JsonObject p = plan(u), fees = p != null ? p : seed.getAsJsonObject("config"), out = seed.getAsJsonObject("ad_options").deepCopy();
                for (String f : new String[]{"featured_fee", "urgent_fee", "highlight_fee"}) out.addProperty(f, s(fees, f));
                if (p != null) out.addProperty("limit", s(p, "limit"));
                return ok(out, "");
            }
            case "set_payment_membership.php": return pay(u, r);
            case "upload_video.php": {
                String name = store("videos/", "video", r);
                db("videos").removeIf(v -> s(v, "user_id").equals(uid));
                JsonObject v = o("id", id(), "user_id", uid, "status", "0", "video_url", r.base + "videos/" + name, "created_at", now(), "watermark", r.p("user_watermark"));
                db("videos").add(v);
                u.addProperty("video_verification", "0");
                JsonObject out = v.deepCopy();
                out.addProperty("value", true);
                out.addProperty("message", "ویدیو ارسال شد و پس از بررسی تایید می‌شود");
                return out;
            }
            case "get_my_video_verification.php": {
                JsonObject v = first(db("videos"), x -> s(x, "user_id").equals(uid));
                if (v == null) return o("value", false, "message", "هنوز ویدیویی ارسال نشده است");
                JsonObject out = v.deepCopy();
                out.addProperty("value", true);
                out.addProperty("message", "");
                return out;
            }
            default: throw new Fail(404, "مسیر یافت نشد: " + path);
        }
    }

    JsonArray fields(String main, String sub) {
        JsonArray a = new JsonArray();
        for (JsonObject f : each(category(main), "fields")) {
            if (f.has("sub") && !s(f, "sub").equals(sub)) continue;
            JsonObject out = f.deepCopy();
            JsonArray options = new JsonArray();
            for (JsonObject op : each(f, "options")) options.add(o("id", s(op, "id"), "title", s(op, "title"), "field_id", s(f, "id"), "field_type", s(f, "type")));
            out.remove("options");
            out.add("dropdown_options", options);
            a.add(out);
        }
        return a;
    }

    JsonObject nearestCity(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.p("latitude"));
            lng = Double.parseDouble(r.p("longitude"));
        } catch (NumberFormatException e) {
            throw new Fail("مختصات نامعتبر است");
        }
        JsonObject best = null;
        double min = Double.MAX_VALUE;
        for (JsonObject c : cities) {
            double d = Math.pow(c.get("latitude").getAsDouble() - lat, 2) + Math.pow(c.get("longitude").getAsDouble() - lng, 2);
            if (d < min) { min = d; best = c; }
        }
        if (best == null) throw new Fail("شهری یافت نشد");
        return o("value", "success", "city_code", s(best, "id"), "city_name", s(best, "name"), "state_code", s(best, "state_id"));
    }

    JsonObject blog(JsonObject b, Req r) {
        return o("id", s(b, "id"), "title", s(b, "title"), "image", r.base + "blog/" + s(b, "image"), "author", s(b, "author"), "categories", s(b, "categories"),
                "created_at", date(now() - b.get("days_ago").getAsLong() * 86400), "view", b.has("view") ? s(b, "view") : "0", "content", s(b, "content"));
    }

    static JsonObject chatOut(JsonObject m) {
        return o("id", s(m, "id"), "from_id", s(m, "from_id"), "to_id", s(m, "to_id"), "type", s(m, "role"), "content", s(m, "content"), "date", s(m, "date"));
    }

    void notify(String userId, String action, String title, String content, String url, String pic) {
        db("notifications").add(0, o("id", id(), "user_id", userId, "action", action, "title", title, "content", content, "url", url, "pic", pic,
                "seen", "0", "created_at", date(now())));
    }

    JsonObject addAd(JsonObject u, Req r) {
        String title = r.p("title");
        if (title.isEmpty()) throw new Fail("عنوان آگهی را وارد کنید");
        JsonObject cat = category(r.p("main_cat_id")), city = city(r.p("city_code"));
        if (sub(cat, r.p("sub_cat_id")) == null) throw new Fail("زیردسته نامعتبر است");
        if (city == null) throw new Fail("شهر نامعتبر است");
        JsonArray custom = new JsonArray();
        try {
            if (!r.p("customizeField").isEmpty()) {
                for (JsonElement e : GSON.fromJson(r.p("customizeField"), JsonArray.class)) {
                    JsonObject c = e.getAsJsonObject();
                    if (!s(c, "value").trim().isEmpty()) custom.add(o("id", s(c, "id"), "value", s(c, "value").trim(), "type", s(c, "type")));
                }
            }
        } catch (RuntimeException e) {
            throw new Fail("فیلدهای سفارشی نامعتبر است");
        }
        for (JsonElement f : fields(r.p("main_cat_id"), r.p("sub_cat_id"))) {
            JsonObject field = f.getAsJsonObject();
            boolean given = false;
            for (JsonElement c : custom) given |= s(c.getAsJsonObject(), "id").equals(s(field, "id"));
            if ("1".equals(s(field, "required")) && !given) throw new Fail("وارد کردن فیلد «" + s(field, "title") + "» اجباری است.");
        }
        JsonArray images = new JsonArray();
        for (String n : r.p("screen_shot").split(",")) if (files.containsKey("products/" + n.trim())) images.add(n.trim());
        String price = r.p("price").replaceAll("[^0-9]", ""), id = id();
        JsonObject ad = o("id", id, "slug", "ps" + id, "title", title, "description", r.p("description"), "main_cat_id", s(cat, "id"),
                "sub_cat_id", r.p("sub_cat_id"), "country_code", s(seed.getAsJsonObject("config"), "default_country"), "state_code", s(city, "state_id"),
                "city_code", s(city, "id"), "user_id", s(u, "id"), "price", price.isEmpty() ? "0" : price, "status", "pending",
                "featured", "0", "urgent", "0", "highlight", "0", "view", 0, "created", now(), "images", images, "custom", custom,
                "hide_chat", "1".equals(r.p("hide_chat")) ? "1" : "0", "hide_phone", "1".equals(r.p("hide_phone")) ? "1" : "0",
                "latitude", r.p("latitude"), "longitude", r.p("longitude"), "location", r.p("location"));
        db("ads").add(0, ad);
        JsonObject out = detail(ad, r, u);
        notify(s(u, "id"), "ads_pending", "آگهی شما در انتظار بررسی است", "«" + title + "» پس از بررسی منتشر می‌شود.", id, s(out, "picture"));
        out.addProperty("message", "آگهی شما ثبت شد و پس از بررسی منتشر می‌شود");
        return out;
    }

    // ---- guest token: stands in for the backend's guest sign-in; an HS256 JWT that the app decodes for its exp ----

    /** Signs the guest tokens; fixed, so that a token the app keeps stays good across restarts until its exp. */
    static final byte[] KEY = "petroshop-stand-in-guest-token-key".getBytes(UTF_8);

    static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    static String sign(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return b64(mac.doFinal(s.getBytes(UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A guest JWT (HS256): header.payload.signature, the payload with sub (the android_id), iat and exp in seconds, 30 days on. */
    static String jwt(String androidId) {
        long now = now();
        String h = b64(GSON.toJson(o("alg", "HS256", "typ", "JWT")).getBytes(UTF_8));
        String p = b64(GSON.toJson(o("sub", androidId, "role", "guest", "iat", now, "exp", now + 30 * 86400L)).getBytes(UTF_8));
        return h + "." + p + "." + sign(h + "." + p);
    }

    static void checkToken(String auth) {
        String[] t = auth == null || !auth.startsWith("Bearer ") ? new String[0] : auth.substring(7).trim().split("\\.");
        if (t.length != 3 || !sign(t[0] + "." + t[1]).equals(t[2])) throw new Fail(401, "توکن نامعتبر است");
        JsonObject payload = GSON.fromJson(new String(Base64.getUrlDecoder().decode(t[1]), UTF_8), JsonObject.class);
        if (payload.get("exp").getAsLong() < now()) throw new Fail(401, "توکن منقضی شده است");
    }

    // ---- OTP: stand-in for the SMS gateway. The code is printed on this server's console instead of being texted. ----

    JsonObject sendOtp(String mobile) {
        if (!mobile.matches("0\\d{10}")) throw new Fail("شماره موبایل نامعتبر است");
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, code);
        System.out.println("[SMS stand-in] OTP code for " + mobile + ": " + code);
        return o("value", "success", "message", "کد تایید ارسال شد", "mobile", mobile);
    }

    JsonObject verifyOtp(Req r) {
        String mobile = r.p("mobile_no");
        if (!otps.containsKey(mobile) || !otps.get(mobile).equals(r.p("otp_code"))) throw new Fail("کد تایید نادرست است");
        otps.remove(mobile);
        JsonObject u = first(db("users"), x -> s(x, "mobile").equals(mobile));
        if (u == null) {
            String id = id();
            u = o("id", id, "mobile", mobile, "confirm", token(), "name", "", "family", "", "username", "user" + id, "status", "0", "created", now());
            db("users").add(u);
            List<JsonObject> welcome = each(seed, "welcome");
            java.util.Collections.reverse(welcome);
            for (JsonObject w : welcome) {
                notify(id, s(w, "action"), s(w, "title"), s(w, "content"), s(w, "url"), s(w, "pic").isEmpty() ? "" : r.base + "products/" + s(w, "pic"));
            }
        }
        u.addProperty("lastactive", now());
        JsonObject out = ok(account(u, r), "خوش آمدید");
        out.addProperty("confirm", s(u, "confirm"));
        return out;
    }

    // ---- membership; payment is a stand-in for the billing service ----

    JsonObject planById(String id) {
        JsonObject p = first(each(seed, "plans"), x -> s(x, "id").equals(id));
        if (p == null) throw new Fail(404, "بسته یافت نشد");
        return p;
    }

    /** The user's plan while it runs, else null. */
    JsonObject plan(JsonObject u) {
        return u.has("plan") && u.get("plan_expire").getAsLong() > now() ? planById(s(u, "plan")) : null;
    }

    JsonObject planOut(JsonObject p, boolean active) {
        JsonObject out = p.deepCopy(), opts = seed.getAsJsonObject("ad_options");
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("terms").entrySet()) {
            String k = t.getKey().replace('-', '_');
            out.add(k + "_period", t.getValue().getAsJsonArray().get(1));
            out.addProperty(k + "_term", "بسته " + s(p, "title") + " " + t.getValue().getAsJsonArray().get(0).getAsString());
        }
        for (String k : new String[]{"featured_persian", "urgent_persian", "highlight_persian", "featured_duration", "urgent_duration", "highlight_duration"}) {
            out.add(k, opts.get(k));
        }
        out.addProperty("active", active);
        return ok(out, "");
    }

    void activate(JsonObject u, String planId, long seconds) {
        u.addProperty("plan", planId);
        u.addProperty("plan_start", now());
        u.addProperty("plan_expire", now() + seconds);
    }

    JsonObject transaction(JsonObject u, JsonObject p, String interval, String amount, String status, Req r) {
        String id = id();
        JsonObject t = o("id", id, "user_id", s(u, "id"), "product_id", s(p, "id"), "product_name", s(p, "title"), "interval", interval, "amount", amount,
                "status", status, "payment", "success".equals(status) ? "رایگان" : "پرداخت نشده", "payment_id", "PS-" + id,
                "transaction_method", "trial".equals(interval) ? "رایگان" : "درگاه آزمایشی", "transaction_ip", r.ip, "time", date(now()),
                "featured", "0", "urgent", "0", "highlight", "0");
        db("transactions").add(0, ok(t, ""));
        return t;
    }

    /**
     * Billing stand-in: no money moves. A paid plan gets a transaction that stays unpaid ("pending")
     * and a payment URL on this server whose page says so; only markPaid(), a test's own call, settles
     * it. The free "trial" plan activates at once, once per user.
     */
    JsonObject pay(JsonObject u, Req r) {
        JsonObject p = planById(r.p("plan_id"));
        if ("trial".equals(s(p, "id"))) {
            if (u.has("trial_used")) return o("value", "success_already", "message", "شما پیش‌تر از بسته آزمایشی استفاده کرده‌اید");
            u.addProperty("trial_used", true);
            activate(u, "trial", Long.parseLong(s(p, "days")) * 86400);
            transaction(u, p, "trial", "0", "success", r);
            return o("value", "success", "message", "بسته آزمایشی فعال شد");
        }
        String interval = r.p("plan_interval");
        if (!seed.getAsJsonObject("terms").has(interval)) throw new Fail("دوره پرداخت نامعتبر است");
        JsonObject t = transaction(u, p, interval, s(p, interval.replace('-', '_') + "_price"), "pending", r);
        return o("value", "success", "message", "به درگاه پرداخت منتقل می‌شوید", "url", r.host + "/payment.php?id=" + s(t, "id"));
    }

    String paymentPage(String id) {
        JsonObject t = first(db("transactions"), x -> s(x, "id").equals(id));
        String what = t == null ? "تراکنش یافت نشد." : "تراکنش " + id + " (" + s(t, "product_name") + "، " + s(t, "amount") + " تومان): " + s(t, "payment") + ".";
        return "<html><body dir=\"rtl\"><h3>درگاه پرداخت آزمایشی</h3><p>این صفحه جایگزین درگاه پرداخت است و پولی دریافت نمی‌کند.</p><p>"
                + what + "</p></body></html>";
    }

    // ---- assistant chat: a stand-in for the language model. The reply is a plain text made from the question. ----

    String reply(String question) {
        long found = count(a -> Arrays.stream(question.split("\\s+")).anyMatch(w -> w.length() > 2 && s(a, "title").contains(w)));
        return "پرسیدید: «" + question + "». این پاسخ را سرور جایگزین از روی پرسش شما ساخته است؛ "
                + (found > 0 ? found + " آگهی فعال با واژه‌های پرسش شما پیدا شد." : "آگهی فعالی با واژه‌های پرسش شما پیدا نشد.");
    }

    JsonObject assistant(JsonObject u, Req r) {
        String uid = s(u, "id"), chatId = r.p("chat_id"), question = r.p("description");
        if (chatId.isEmpty() || question.isEmpty()) throw new Fail("متن پرسش خالی است");
        if (first(db("gpt"), c -> !c.has("role") && s(c, "user_id").equals(uid) && s(c, "chat_id").equals(chatId)) == null) {
            db("gpt").add(0, o("chat_id", chatId, "user_id", uid, "title", question.length() > 40 ? question.substring(0, 40) : question, "created_at", date(now())));
        }
        db("gpt").add(o("id", id(), "chat_id", chatId, "user_id", uid, "role", "user", "from_id", uid, "to_id", "0", "content", question, "date", date(now())));
        JsonObject answer = o("id", id(), "chat_id", chatId, "user_id", uid, "role", "assistant", "from_id", "0", "to_id", uid, "content", reply(question), "date", date(now()));
        db("gpt").add(answer);
        return ok(chatOut(answer), "");
    }

    /** v1/chat/completions: the same stand-in reply, in the completion shape, to the last user message. */
    JsonObject completion(Req r) {
        JsonObject req = GSON.fromJson(new String(r.body, UTF_8), JsonObject.class);
        if (req == null || !req.has("messages")) throw new Fail(400, "messages is required");
        String question = "";
        for (JsonObject m : each(req, "messages")) if ("user".equals(s(m, "role"))) question = s(m, "content");
        return o("id", "chatcmpl-" + id(), "object", "chat.completion", "created", now(), "model", s(req, "model"),
                "choices", List.of(o("index", 0, "message", o("role", "assistant", "content", reply(question)), "finish_reason", "stop")));
    }
}
