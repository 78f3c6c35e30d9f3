/*
 * BACKEND STAND-IN. The app's own backend (ApiService: 40 form-encoded POST calls) can't be had, so this
 * small server replaces it for tests and local runs. It is also the stand-in of the SMS gateway (it logs
 * "SMS to <phone>: code: NNNN" and keeps the last code per phone, see lastCode) and of the payment gateway
 * (billing answers unpaid: wallets start at 0 and only credit(), a test's own call, adds money).
 * JDK com.sun.net.httpserver + gson only. All state is in memory, seeded from /seed.json (stubs/backend/data);
 * every reply is computed from the request and that state. Paths are served at the root ("/phone_otp"),
 * and also under "/api/".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final int PAGE_SIZE = 10;
    static final String ONGOING = "جاری", COMPLETED = "تکمیل شده";
    static final String[] DAYS = {"saturday", "sunday", "monday", "tuesday", "wednesday", "thursday", "friday"};
    static final String[] DAY_FA = {"شنبه", "یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    static final String[] VISITS = {"present", "voice_call", "video_call"};
    /** A 1x1 PNG served for the image names the seed lists. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject db;
    private final Map<String, String> pendingCodes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Set<String> failing = new HashSet<>();

    /** A reply other than the normal one: HTTP code plus {"status": status}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String status) { super(status); this.code = code; }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl());
            db = new JsonParser().parse(text).getAsJsonObject();
        }
        for (JsonElement e : arr("images")) { files.put(e.getAsString(), PNG); fileTypes.put(e.getAsString(), "image/png"); }
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    // ------------------------------------------------------------------ public API for tests

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. "http://127.0.0.1:PORT/"; ApiService paths are relative to it. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** SMS gateway stand-in: the last code sent to this phone (null if none). */
    public synchronized String lastCode(String phone) { return lastCodes.get(phone); }

    /** Payment gateway stand-in: adds amount (toman) to the wallet and records an "inc" transaction. */
    public synchronized void credit(String userId, long amount) {
        JsonObject u = userById(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        move(u, amount, "inc", "شارژ کیف پول");
    }

    /** A copy of the stored user (null if none). */
    public synchronized JsonObject user(String userId) {
        JsonObject u = userById(userId);
        return u == null ? null : u.deepCopy();
    }

    public synchronized String userIdByPhone(String phone) {
        JsonObject u = find("users", "phone", phone);
        return u == null ? null : str(u, "id");
    }

    /**
     * A copy of a stored collection: users, schedules, turns, comments, bookmarks, transactions, purchases,
     * tickets, agency, uploads, products, workshops, media, poll, config ...
     */
    public synchronized JsonElement state(String name) {
        JsonElement e = db.get(name);
        return e == null ? null : e.deepCopy();
    }

    /** Replaces a stored collection (e.g. with a changed copy from state(name), then back with the original). */
    public synchronized void put(String name, JsonElement value) { db.add(name, value.deepCopy()); }

    /** A server error: the named paths (e.g. "get_wallet_page", "upload_photo") answer HTTP 500 until called again without them. */
    public synchronized void failing(String... paths) { failing.clear(); failing.addAll(Arrays.asList(paths)); }

    /** Sets a main_page setting (version, url, live_meet). */
    public synchronized void config(String key, String value) { db.getAsJsonObject("config").addProperty(key, value); }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + s.baseUrl());
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) path = path.substring(4);
            String name = path.startsWith("/") ? path.substring(1) : path;
            byte[] body = ex.getRequestBody().readAllBytes();
            if (name.startsWith("uploads/") && "GET".equals(ex.getRequestMethod())) {
                byte[] data;
                String type;
                synchronized (this) { data = files.get(name.substring(8)); type = fileTypes.get(name.substring(8)); }
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type, data);
                return;
            }
            int code = 200;
            byte[] out;
            synchronized (this) {
                try {
                    if (!"POST".equals(ex.getRequestMethod())) throw new Fail(404, "not_found");
                    if (failing.contains(name)) throw new Fail(500, "error");
                    out = json(name.equals("upload_photo")
                            ? upload(ex.getRequestHeaders().getFirst("Content-Type"), body)
                            : call(name, form(new String(body, StandardCharsets.UTF_8))));
                } catch (Fail f) {
                    code = f.code;
                    out = json(status(f.getMessage()));
                }
            }
            send(ex, code, "application/json; charset=utf-8", out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(status("error")));
        }
    }

    private byte[] json(JsonElement e) { return gson.toJson(e).getBytes(StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // one request per connection: no idle keep-alive connection for the client to reuse after the server dropped it
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        ex.close();
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(dec(i < 0 ? kv : kv.substring(0, i)), dec(i < 0 ? "" : kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    // ------------------------------------------------------------------ the 39 paths

    private JsonElement call(String path, Map<String, String> f) {
        String uid = s(f, "user_id");
        switch (path) {
            case "phone_otp": return phoneOtp(s(f, "action"), s(f, "phone"), s(f, "otp"));
            case "register": return register(f);
            case "norm_edit": return editUser(f, false);
            case "doctor_edit": return editUser(f, true);
            case "norm_info":
            case "doctor_info": return registration(needUser(uid, 404));
            case "get_city": return arr("provinces");
            case "user_education": return arr("education");
            case "get_register_requirment": return arr("requirements");
            case "main_page": return mainPage(uid);
            case "filter": return filter(f);
            case "get_doctor_page": return doctorPage(uid, s(f, "doctor_id"), freeType(f));
            case "get_doctor_comment": return page(comments(s(f, "doctor_id")), n(f, "page"), "pages");
            case "doctor_save": return doctorSave(f);
            case "get_open_time_money": return openTimes(s(f, "doctor_id"), freeType(f));
            case "check_new_turns": return turn(f, false);
            case "get_new_turns": return turn(f, true);
            case "give_products": return products(f);
            case "get_new_product": return buyProduct(f);
            case "give_workshop": return workshops(uid, n(f, "page"));
            case "get_new_workshop": return buyWorkshop(f);
            case "multimedia": return page(all("media", o -> true), n(f, "page"), "Pages");
            case "get_question": return poll(uid, null);
            case "add_answare": return poll(uid, n(f, "answare"));
            case "representation": return representation(f);
            case "get_reports": return reports(uid, n(f, "page"));
            case "get_report_page": return reportPage(uid, s(f, "id"));
            case "end_turn": return endTurn(f);
            case "set_referer": return setReferer(f);
            case "get_referer_doctor": return refererDoctors(f);
            case "insert_doctor_comment": return insertComment(f);
            case "get_turns_free": return schedule(uid, "free");
            case "get_turns_money": return schedule(uid, "money");
            case "edit_turns_free": return editSchedule(f, "free");
            case "edit_turns_money": return editSchedule(f, "money");
            case "get_wallet_page": return walletPage(uid, n(f, "page"));
            case "add_ticket": return addTicket(f);
            case "give_ticket": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject t : all("tickets", o -> uid.equals(str(o, "user_id"))))
                    list.add(0, obj("title", str(t, "title"), "description", str(t, "description")));
                return page(list, n(f, "page"), "pages");
            }
            default: throw new Fail(404, "not_found");
        }
    }

    // --- login / registration

    private JsonObject phoneOtp(String action, String phone, String otp) {
        if (!phone.matches("\\+?[0-9]{10,13}")) return status("invalid_phone");
        if (action.equals("send_otp")) {
            String code = String.format("%04d", random.nextInt(10000));
            pendingCodes.put(phone, code);
            lastCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": code: " + code);
            return status("ok");
        }
        if (!action.equals("verify_otp")) return status("unknown_action");
        boolean ok = !otp.isEmpty() && otp.equals(pendingCodes.get(phone));
        if (ok) { pendingCodes.remove(phone); verifiedPhones.add(phone); }
        JsonObject u = ok ? find("users", "phone", phone) : null;
        JsonObject r = status(ok ? "ok" : "wrong_code");
        r.add("user", u == null
                ? obj("user_id", "0", "full_name", "", "phone", phone, "city", "", "photo", "", "type", "", "doctor_status", "")
                : obj("user_id", str(u, "id"), "full_name", str(u, "full_name"), "phone", str(u, "phone"),
                      "city", cityName(u.get("city").getAsInt()), "photo", str(u, "photo"), "type", str(u, "type"),
                      "doctor_status", doctorStatus(u)));
        return r;
    }

    private JsonObject register(Map<String, String> f) {
        String action = s(f, "action"), phone = s(f, "phone");
        boolean doctor = action.equals("doctor");
        if (!doctor && !action.equals("norm")) return status("unknown_action");
        if (!verifiedPhones.contains(phone)) return status("not_verified");
        if (find("users", "phone", phone) != null) return status("exist");
        String bad = checkProfile(f, doctor, true);
        if (bad != null) return status(bad);
        JsonObject u = obj("id", nextId("users"), "phone", phone, "type", doctor ? "doctor" : "norm",
                "doctor_status", doctor ? "0" : "1", "wallet", "0", "rezome_photo", "0", "photo", "0");
        applyProfile(u, f, doctor);
        if (doctor) {
            u.addProperty("number_nezam", orZero(s(f, "number_nezam")));
            u.addProperty("honors", orZero(s(f, "honors")));
            u.addProperty("super_vision", orZero(s(f, "super_vision")));
            u.add("prices", db.getAsJsonObject("config").get("default_prices").deepCopy());
        }
        arr("users").add(u);
        return obj("status", "ok", "user_id", str(u, "id"), "photo", str(u, "photo"));
    }

    private JsonObject editUser(Map<String, String> f, boolean doctor) {
        JsonObject u = userById(s(f, "user_id"));
        if (u == null) return status("no_user");
        if (doctor != str(u, "type").equals("doctor")) return status("wrong_type");
        String bad = checkProfile(f, doctor, false);
        if (bad != null) return status(bad);
        JsonObject before = u.deepCopy();
        applyProfile(u, f, doctor);
        if (doctor && before.equals(u)) return status("no_change");
        return obj("status", "ok", "photo", str(u, "photo"));
    }

    /** null when the form is complete, else a status naming the first bad field. */
    private String checkProfile(Map<String, String> f, boolean doctor, boolean docs) {
        for (String k : doctor ? new String[]{"full_name", "natural_code", "shaba", "whatsapp_phone", "expert", "address", "collage"}
                               : new String[]{"full_name", "natural_code"})
            if (s(f, k).isEmpty() || (k.equals("expert") && s(f, k).equals("0"))) return "empty_" + k;
        if (cityName(n(f, "city")).isEmpty()) return "bad_city";
        if (option(doctor ? "requirements" : "education", n(f, "education")) == null) return "bad_education";
        if (!s(f, "gender").equals("man") && !s(f, "gender").equals("woman")) return "bad_gender";
        if (docs && doctor)
            for (String k : new String[]{"natural_photo", "education_cv"})
                if (orZero(s(f, k)).equals("0")) return "empty_" + k;
        return null;
    }

    private void applyProfile(JsonObject u, Map<String, String> f, boolean doctor) {
        u.addProperty("full_name", s(f, "full_name"));
        u.addProperty("natural_code", s(f, "natural_code"));
        u.addProperty("city", n(f, "city"));
        u.addProperty("education", n(f, "education"));
        u.addProperty("gender", s(f, "gender"));
        if (!orZero(s(f, "photo")).equals("0") || !u.has("photo")) u.addProperty("photo", orZero(s(f, "photo")));
        if (!doctor) return;
        for (String k : new String[]{"rezome_photo", "education_cv", "natural_photo"})
            if (!orZero(s(f, k)).equals("0") || !u.has(k)) u.addProperty(k, orZero(s(f, k)));
        for (String k : new String[]{"shaba", "whatsapp_phone", "address", "collage"}) u.addProperty(k, s(f, k));
        u.addProperty("cat_id", s(f, "expert"));
    }

    private JsonObject registration(JsonObject u) {
        boolean doctor = str(u, "type").equals("doctor");
        JsonObject edu = option(doctor ? "requirements" : "education", u.get("education").getAsInt());
        JsonObject r = obj("full_name", str(u, "full_name"), "gender", str(u, "gender"), "city", u.get("city").getAsInt(),
                "city_name", cityName(u.get("city").getAsInt()), "education", u.get("education").getAsInt(),
                "education_name", edu == null ? "" : str(edu, "title"), "natural_code", str(u, "natural_code"));
        for (String k : new String[]{"address", "cat_id", "collage", "honors", "super_vision", "shaba", "whatsapp_phone", "number_nezam"})
            r.addProperty(k, doctor ? str(u, k) : "");
        for (String k : new String[]{"photo", "rezome_photo", "education_cv", "natural_photo"}) {
            String v = doctor || k.equals("photo") ? orZero(str(u, k)) : "0";
            r.addProperty(k, v);
            r.addProperty(k + "_string", v);
        }
        return r;
    }

    // --- home, counsellors, bookmarks

    private JsonObject mainPage(String uid) {
        JsonObject u = userById(uid), cfg = db.getAsJsonObject("config");
        JsonObject row = obj("row_id", "0", "photo", "", "full_name", "", "collage", "", "free_type", "");
        for (JsonObject t : all("turns", t -> uid.equals(str(t, "user_id")) && str(t, "done").equals("1") && str(t, "rated").equals("0"))) {
            JsonObject d = userById(str(t, "doctor_id"));
            row = obj("row_id", str(t, "id"), "photo", str(d, "photo"), "full_name", str(d, "full_name"),
                    "collage", str(d, "collage"), "free_type", str(t, "free_type"));
        }
        List<JsonObject> top = doctors(d -> true);
        top.sort(Comparator.comparingDouble((JsonObject d) -> -star(d)).thenComparingLong(d -> Long.parseLong(str(d, "id"))));
        JsonArray doctors = new JsonArray();
        top.stream().limit(6).forEach(d -> doctors.add(summary(d)));
        return obj("version", str(cfg, "version"), "url", str(cfg, "url"), "doctor_status", u == null ? "0" : doctorStatus(u),
                "live_meet", nul(str(cfg, "live_meet")), "slider", cfg.get("slider").deepCopy(), "row", row, "doctors", doctors);
    }

    private JsonObject filter(Map<String, String> f) {
        int city = n(f, "city");
        String cat = s(f, "category"), search = s(f, "search"), type = freeType(f);
        List<JsonObject> list = doctors(d -> (city == 0 || d.get("city").getAsInt() == city)
                && (cat.isEmpty() || cat.equals("0") || cat.equals(str(d, "cat_id")))
                && (search.isEmpty() || str(d, "full_name").contains(search))
                && (type.equals("money") || hasSlots(str(d, "id"), "free")));
        list.sort(n(f, "order") == 1
                ? Comparator.comparingDouble((JsonObject d) -> -star(d)).thenComparing(d -> str(d, "full_name"))
                : Comparator.comparing((JsonObject d) -> str(d, "full_name")));
        return doctorPage(list, n(f, "page"));
    }

    private JsonObject doctorPage(String uid, String doctorId, String freeType) {
        JsonObject d = approved(doctorId);
        if (d == null) throw new Fail(404, "no_doctor");
        JsonObject p = d.getAsJsonObject("prices"), prices = new JsonObject();
        for (String k : new String[]{"present_price", "video_call_price", "voice_call_price"})
            prices.addProperty(k, freeType.equals("free") ? "0" : str(p, k));
        JsonObject edu = option("requirements", d.get("education").getAsInt());
        boolean saved = !all("bookmarks", b -> uid.equals(str(b, "user_id")) && doctorId.equals(str(b, "doctor_id"))
                && freeType.equals(str(b, "free_type"))).isEmpty();
        JsonObject info = obj("full_name", str(d, "full_name"), "number_nezam", str(d, "number_nezam"),
                "collage", str(d, "collage"), "honors", str(d, "honors"), "super_vision", str(d, "super_vision"),
                "address", str(d, "address"), "city", cityName(d.get("city").getAsInt()), "cat_id", str(d, "cat_id"),
                "photo", str(d, "photo"), "star", star(d), "save", saved ? "1" : "0",
                "count", String.valueOf(comments(doctorId).size()), "education_title", edu == null ? "" : str(edu, "title"));
        JsonArray latest = new JsonArray();
        comments(doctorId).stream().limit(5).forEach(latest::add);
        return obj("prices", prices, "doctor_info", info, "comments", latest);
    }

    private JsonObject doctorSave(Map<String, String> f) {
        String uid = s(f, "user_id"), did = s(f, "doctor_id"), action = s(f, "action"), type = freeType(f);
        if (action.equals("get")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : all("bookmarks", b -> uid.equals(str(b, "user_id")) && type.equals(str(b, "free_type")))) {
                JsonObject d = approved(str(b, "doctor_id"));
                if (d != null) list.add(d);
            }
            return doctorPage(list, n(f, "page"));
        }
        if (userById(uid) == null) return status("no_user");
        if (approved(did) == null) return status("no_doctor");
        Predicate<JsonObject> same = b -> uid.equals(str(b, "user_id")) && did.equals(str(b, "doctor_id")) && type.equals(str(b, "free_type"));
        if (action.equals("insert")) {
            if (all("bookmarks", same).isEmpty())
                arr("bookmarks").add(obj("id", nextId("bookmarks"), "user_id", uid, "doctor_id", did, "free_type", type));
        } else if (action.equals("delete")) {
            for (JsonObject b : all("bookmarks", same)) arr("bookmarks").remove(b);
        } else return status("unknown_action");
        return status("ok");
    }

    private JsonObject doctorPage(List<JsonObject> doctors, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : doctors) list.add(summary(d));
        return page(list, page, "pages");
    }

    private JsonObject summary(JsonObject d) {
        return obj("id", str(d, "id"), "full_name", str(d, "full_name"), "collage", str(d, "collage"),
                "city", cityName(d.get("city").getAsInt()), "cat_id", str(d, "cat_id"), "photo", str(d, "photo"),
                "star", star(d), "count", String.valueOf(comments(str(d, "id")).size()));
    }

    /** Approved counsellors matching the test. */
    private List<JsonObject> doctors(Predicate<JsonObject> test) {
        return all("users", u -> str(u, "type").equals("doctor") && str(u, "doctor_status").equals("1") && test.test(u));
    }

    private JsonObject approved(String id) {
        JsonObject d = userById(id);
        return d != null && str(d, "type").equals("doctor") && str(d, "doctor_status").equals("1") ? d : null;
    }

    private List<JsonObject> comments(String doctorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all("comments", c -> doctorId.equals(str(c, "doctor_id")))) {
            JsonObject u = userById(str(c, "user_id"));
            out.add(0, obj("id", Integer.parseInt(str(c, "id")), "description", str(c, "description"),
                    "full_name", str(u, "full_name"), "photo", str(u, "photo"), "star", c.get("star").getAsFloat()));
        }
        return out;
    }

    private float star(JsonObject d) {
        List<JsonObject> cs = all("comments", c -> str(d, "id").equals(str(c, "doctor_id")));
        if (cs.isEmpty()) return 0f;
        double sum = 0;
        for (JsonObject c : cs) sum += c.get("star").getAsDouble();
        return Math.round(sum / cs.size() * 10) / 10f;
    }

    // --- schedules and booking

    private JsonObject scheduleOf(String uid, String type) {
        List<JsonObject> l = all("schedules", o -> uid.equals(str(o, "user_id")) && type.equals(str(o, "free_type")));
        return l.isEmpty() ? null : l.get(0);
    }

    private boolean hasSlots(String uid, String type) {
        JsonObject s = scheduleOf(uid, type);
        if (s != null) for (String d : DAYS) if (!str(s, d).isEmpty()) return true;
        return false;
    }

    private List<String> slots(String uid, String type, LocalDate date) {
        JsonObject s = scheduleOf(uid, type);
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String slot : str(s, DAYS[dayIndex(date)]).split(","))
            if (!slot.isEmpty() && !taken(uid, date.toString(), slot)) out.add(slot);
        return out;
    }

    private boolean taken(String doctorId, String date, String time) {
        return !all("turns", t -> doctorId.equals(str(t, "doctor_id")) && date.equals(str(t, "date")) && time.equals(str(t, "time"))).isEmpty();
    }

    /** Open days are the next 7 days from tomorrow; value is the ISO date the app sends back as "day". */
    private JsonArray openTimes(String doctorId, String type) {
        JsonArray out = new JsonArray();
        if (approved(doctorId) == null) return out;
        for (int i = 1; i <= 7; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            List<String> free = slots(doctorId, type, d);
            if (free.isEmpty()) continue;
            JsonArray child = new JsonArray();
            free.forEach(child::add);
            out.add(obj("name", DAY_FA[dayIndex(d)] + " " + jalali(d), "value", d.toString(), "child", child, "date", jalali(d)));
        }
        return out;
    }

    private JsonObject turn(Map<String, String> f, boolean book) {
        String uid = s(f, "user_id"), did = s(f, "doctor_id"), day = s(f, "day"), time = s(f, "time"), type = freeType(f), visit = s(f, "type");
        JsonObject u = userById(uid), d = approved(did);
        if (u == null) return status("no_user");
        if (!List.of(VISITS).contains(visit)) return status("bad_type");
        LocalDate date;
        try { date = LocalDate.parse(day); } catch (Exception e) { return status("not_exist_turns"); }
        LocalDate today = LocalDate.now();
        if (d == null || did.equals(uid) || !date.isAfter(today) || date.isAfter(today.plusDays(7))) return status("not_exist_turns");
        JsonObject s = scheduleOf(did, type);
        if (s == null || !List.of(str(s, DAYS[dayIndex(date)]).split(",")).contains(time)) return status("not_exist_turns");
        if (taken(did, day, time)) return status("get_this_time");
        String price = type.equals("free") ? "0" : str(d.getAsJsonObject("prices"), visit + "_price");
        long wallet = wallet(u), cost = Long.parseLong(price);
        if (book && wallet < cost) return obj("status", "not_enough_wallet", "wallet", String.valueOf(wallet), "price", price);
        if (book) {
            move(u, -cost, "dec", "رزرو نوبت " + str(d, "full_name"));
            arr("turns").add(obj("id", nextId("turns"), "user_id", uid, "doctor_id", did, "date", day, "time", time,
                    "free_type", type, "visit", visit, "price", price, "done", "0", "description", "0", "refer_id", "0",
                    "rated", "0", "at", now()));
        }
        return obj("status", "ok", "wallet", String.valueOf(wallet(u)), "price", price);
    }

    private JsonObject schedule(String uid, String type) {
        JsonObject s = scheduleOf(uid, type);
        JsonObject r = obj("id", s == null ? "0" : str(s, "id"), "user_id", uid);
        for (String d : DAYS) r.addProperty(d, s == null ? "" : str(s, d));
        return r;
    }

    private JsonObject editSchedule(Map<String, String> f, String type) {
        String uid = s(f, "user_id");
        JsonObject u = userById(uid);
        if (u == null || !str(u, "type").equals("doctor")) return status("not_doctor");
        JsonObject s = scheduleOf(uid, type);
        JsonObject next = obj("id", s == null ? nextId("schedules") : str(s, "id"), "user_id", uid, "free_type", type);
        for (String d : DAYS) {
            List<String> slots = new ArrayList<>();
            for (String slot : s(f, d).replace(" ", "").split(",")) {
                if (slot.isEmpty() || slots.contains(slot)) continue;
                Matcher m = Pattern.compile("(\\d{1,2})-(\\d{1,2})").matcher(slot);
                if (!m.matches() || Integer.parseInt(m.group(1)) >= Integer.parseInt(m.group(2)) || Integer.parseInt(m.group(2)) > 24)
                    return status("bad_time");
                slots.add(slot);
            }
            slots.sort(Comparator.comparingInt(x -> Integer.parseInt(x.split("-")[0])));
            next.addProperty(d, String.join(",", slots));
        }
        if (s != null) arr("schedules").remove(s);
        arr("schedules").add(next);
        return status("ok");
    }

    // --- store, workshops, media, poll, agency

    private JsonObject products(Map<String, String> f) {
        String uid = s(f, "user_id"), cat = s(f, "category");
        JsonArray cats = arr("product_categories");
        if (s(f, "action").equals("first") && find("product_categories", "id", cat) == null && cats.size() > 0)
            cat = str(cats.get(0).getAsJsonObject(), "id");
        String c = cat;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all("products", p -> c.equals(str(p, "category")))) {
            JsonObject o = obj("lock", bought(uid, "product", str(p, "id")) ? "1" : "0");
            for (String k : new String[]{"id", "title", "author", "type", "price", "createdAt", "updatedAt", "category", "status", "pic", "file_type"})
                o.addProperty(k, str(p, k));
            list.add(o);
        }
        JsonObject r = page(list, n(f, "page"), "pages");
        r.addProperty("wallet", String.valueOf(wallet(userById(uid))));
        r.add("category", cats.deepCopy());
        return r;
    }

    private JsonObject buyProduct(Map<String, String> f) {
        String uid = s(f, "user_id"), pid = s(f, "product_id"), address = s(f, "address");
        JsonObject u = userById(uid), p = find("products", "id", pid);
        if (u == null) return status("no_user");
        if (p == null) return status("no_product");
        if (bought(uid, "product", pid)) return status("you_are_get_this_product");
        if (str(p, "file_type").equals("with_address") && address.isEmpty()) return status("no_address");
        return buy(u, "product", p, address);
    }

    private JsonObject workshops(String uid, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : all("workshops", w -> true)) {
            JsonObject o = obj("lock", bought(uid, "workshop", str(w, "id")) ? "1" : "0", "capacity", String.valueOf(seatsLeft(w)));
            for (String k : new String[]{"id", "title", "author", "type", "place", "day", "time", "evidence", "price", "pic"})
                o.addProperty(k, str(w, k));
            list.add(o);
        }
        JsonObject r = page(list, page, "pages");
        r.addProperty("wallet", String.valueOf(wallet(userById(uid))));
        return r;
    }

    private JsonObject buyWorkshop(Map<String, String> f) {
        String uid = s(f, "user_id"), wid = s(f, "workshop_id");
        JsonObject u = userById(uid), w = find("workshops", "id", wid);
        if (u == null) return status("no_user");
        if (w == null) return status("no_workshop");
        if (bought(uid, "workshop", wid)) return status("you_are_get_this_workshop");
        if (seatsLeft(w) <= 0) return status("full");
        return buy(u, "workshop", w, "");
    }

    private JsonObject buy(JsonObject u, String kind, JsonObject item, String address) {
        long price = Long.parseLong(str(item, "price"));
        if (wallet(u) < price) return obj("status", "not_enough_wallet", "wallet", String.valueOf(wallet(u)), "price", str(item, "price"));
        move(u, -price, "dec", (kind.equals("product") ? "خرید محصول " : "خرید کارگاه ") + str(item, "title"));
        arr("purchases").add(obj("id", nextId("purchases"), "user_id", str(u, "id"), "kind", kind, "item_id", str(item, "id"),
                "price", str(item, "price"), "address", address, "at", now()));
        return obj("status", "ok", "wallet", String.valueOf(wallet(u)), "price", str(item, "price"));
    }

    private boolean bought(String uid, String kind, String id) {
        return !all("purchases", p -> uid.equals(str(p, "user_id")) && kind.equals(str(p, "kind")) && id.equals(str(p, "item_id"))).isEmpty();
    }

    private long seatsLeft(JsonObject w) {
        return Long.parseLong(str(w, "capacity"))
                - all("purchases", p -> str(p, "kind").equals("workshop") && str(w, "id").equals(str(p, "item_id"))).size();
    }

    private JsonObject poll(String uid, Integer answer) {
        JsonObject p = db.getAsJsonObject("poll"), answers = p.getAsJsonObject("answers");
        String st = "ok";
        if (answer != null) {
            if (userById(uid) == null) st = "no_user";
            else if (answer < 1 || answer > 5 || str(p, "a" + answer).isEmpty()) st = "bad_answer";
            else {
                if (answers.has(uid)) bump(p, answers.get(uid).getAsInt(), -1);
                bump(p, answer, 1);
                answers.addProperty(uid, answer);
            }
        }
        JsonObject r = obj("status", st, "question", str(p, "question"), "user_answare", answers.has(uid) ? answers.get(uid).getAsInt() : 0);
        for (int i = 1; i <= 5; i++) { r.addProperty("a" + i, str(p, "a" + i)); r.addProperty("total_a" + i, str(p, "total_a" + i)); }
        return r;
    }

    private static void bump(JsonObject p, int i, int by) {
        p.addProperty("total_a" + i, String.valueOf(Math.max(0, Long.parseLong(str(p, "total_a" + i)) + by)));
    }

    private JsonObject representation(Map<String, String> f) {
        if (!s(f, "phone").matches("\\+?[0-9]{8,13}")) return status("invalid_phone");
        if (s(f, "full_name").isEmpty()) return status("empty_full_name");
        if (cityName(n(f, "city")).isEmpty()) return status("bad_city");
        if (option("requirements", n(f, "education")) == null) return status("bad_education");
        JsonObject a = obj("id", nextId("agency"), "at", now(), "city", n(f, "city"), "education", n(f, "education"));
        for (String k : new String[]{"phone", "full_name", "rezome_photo", "education_cv", "natural_photo", "description"})
            a.addProperty(k, s(f, k));
        arr("agency").add(a);
        return status("ok");
    }

    // --- reports

    private JsonObject reports(String uid, int page) {
        List<JsonObject[]> rows = new ArrayList<>(); // {sortable record, view}
        for (JsonObject t : all("turns", t -> uid.equals(str(t, "user_id")) || uid.equals(str(t, "doctor_id"))))
            rows.add(new JsonObject[]{t, turnView(t, uid)});
        for (JsonObject t : all("turns", t -> uid.equals(str(t, "refer_id")))) {
            JsonObject by = userById(str(t, "doctor_id")), client = userById(str(t, "user_id"));
            JsonObject v = view(str(t, "id"), "refer", str(client, "full_name"), str(client, "phone"), str(t, "price"),
                    turnStatus(t), str(t, "visit"), t, str(client, "photo"));
            v.addProperty("refer", str(by, "full_name"));
            v.addProperty("refer_id", str(by, "id"));
            v.addProperty("free_type", str(t, "free_type"));
            v.addProperty("user_type", "doctor");
            rows.add(new JsonObject[]{t, v});
        }
        for (JsonObject p : all("purchases", p -> uid.equals(str(p, "user_id")))) {
            boolean product = str(p, "kind").equals("product");
            JsonObject item = find(product ? "products" : "workshops", "id", str(p, "item_id"));
            boolean shipped = product && str(item, "file_type").equals("with_address");
            JsonObject v = view(str(p, "id"), str(p, "kind"), str(item, "title"), str(item, "author"), str(p, "price"),
                    shipped ? ONGOING : product ? COMPLETED : ONGOING, "null", product ? p : null, str(item, "pic"));
            v.addProperty("url", nul(str(item, "url")));
            if (product) v.addProperty("address", nul(str(p, "address")));
            else {
                v.addProperty("date", str(item, "day"));
                v.addProperty("day", "");
                v.addProperty("time", str(item, "time"));
                v.addProperty("address", nul(str(item, "place")));
                v.addProperty("latitude", nul(str(item, "latitude")));
                v.addProperty("longitude", nul(str(item, "longitude")));
            }
            rows.add(new JsonObject[]{p, v});
        }
        rows.sort(Comparator.comparing((JsonObject[] r) -> str(r[0], "at")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject[] r : rows) list.add(r[1]);
        return page(list, page, "Pages");
    }

    private JsonObject reportPage(String uid, String id) {
        JsonObject t = find("turns", "id", id);
        if (t == null || !(uid.equals(str(t, "user_id")) || uid.equals(str(t, "doctor_id")))) throw new Fail(404, "no_turn");
        return turnView(t, uid);
    }

    /** A turn as its client (user_type "norm") or its counsellor (user_type "doctor") sees it. */
    private JsonObject turnView(JsonObject t, String viewer) {
        boolean asDoctor = viewer.equals(str(t, "doctor_id"));
        JsonObject d = userById(str(t, "doctor_id")), c = userById(str(t, "user_id")), other = asDoctor ? c : d;
        JsonObject v = view(str(t, "id"), "turn", str(other, "full_name"), asDoctor ? str(c, "phone") : str(d, "cat_id"),
                str(t, "price"), turnStatus(t), str(t, "visit"), t, str(other, "photo"));
        JsonObject ref = userById(str(t, "refer_id"));
        v.addProperty("refer", ref == null ? "null" : str(ref, "full_name"));
        v.addProperty("refer_id", ref == null ? "null" : str(ref, "id"));
        v.addProperty("free_type", str(t, "free_type"));
        v.addProperty("user_type", asDoctor ? "doctor" : "norm");
        v.addProperty("description", str(t, "description"));
        v.addProperty("whatsapp_phone", nul(asDoctor ? str(c, "phone") : str(d, "whatsapp_phone")));
        v.addProperty("address", str(t, "visit").equals("present") ? nul(str(d, "address")) : "null");
        v.addProperty("call_enabel", str(t, "done").equals("0") && !str(t, "visit").equals("present"));
        return v;
    }

    /** An Appointment with every key present; when is a turn (date, time) or a purchase (at), else null. */
    private JsonObject view(String id, String type, String title, String title2, String price, String status, String visit,
                            JsonObject when, String photo) {
        String date = "null", day = "null", time = "null";
        if (when != null && when.has("time")) {
            LocalDate d = LocalDate.parse(str(when, "date"));
            date = jalali(d); day = DAY_FA[dayIndex(d)]; time = str(when, "time");
        } else if (when != null) {
            LocalDateTime at = LocalDateTime.parse(str(when, "at"));
            date = jalali(at.toLocalDate()); day = DAY_FA[dayIndex(at.toLocalDate())]; time = at.format(DateTimeFormatter.ofPattern("HH:mm"));
        }
        return obj("id", id, "type", type, "title", nul(title), "title2", nul(title2), "price", nul(price), "status", status,
                "visit", nul(visit), "date", date, "day", day, "time", time, "photo", nul(orZero(photo).equals("0") ? "" : photo),
                "description", "0", "url", "null", "refer", "null", "refer_id", "null", "free_type", "null",
                "whatsapp_phone", "null", "address", "null", "latitude", "null", "longitude", "null", "user_type", "norm",
                "call_enabel", false);
    }

    private static String turnStatus(JsonObject turn) { return str(turn, "done").equals("1") ? COMPLETED : ONGOING; }

    private JsonObject endTurn(Map<String, String> f) {
        JsonObject t = find("turns", "id", s(f, "id"));
        if (t == null || !s(f, "user_id").equals(str(t, "doctor_id"))) return status("not_allowed");
        if (s(f, "description").isEmpty()) return status("empty_description");
        if (str(t, "done").equals("1")) return status("already_done");
        t.addProperty("done", "1");
        t.addProperty("description", s(f, "description"));
        return status("ok");
    }

    private JsonObject setReferer(Map<String, String> f) {
        JsonObject t = find("turns", "id", s(f, "id"));
        String uid = s(f, "user_id"), to = s(f, "refer_id");
        if (t == null || !uid.equals(str(t, "doctor_id"))) return status("not_allowed");
        if (approved(to) == null || to.equals(uid)) return status("no_doctor");
        if (!str(t, "refer_id").equals("0")) return status("already_referred");
        t.addProperty("refer_id", to);
        return status("ok");
    }

    private JsonObject refererDoctors(Map<String, String> f) {
        String self = s(f, "doctor_id"), name = s(f, "name");
        List<JsonObject> list = doctors(d -> !self.equals(str(d, "id")) && (name.isEmpty() || str(d, "full_name").contains(name)));
        list.sort(Comparator.comparing((JsonObject d) -> str(d, "full_name")));
        return doctorPage(list, n(f, "page"));
    }

    private JsonObject insertComment(Map<String, String> f) {
        JsonObject t = find("turns", "id", s(f, "row_id"));
        String uid = s(f, "user_id");
        int score = n(f, "score");
        if (t == null || !uid.equals(str(t, "user_id")) || !str(t, "done").equals("1")) return status("not_allowed");
        if (str(t, "rated").equals("1")) return status("already_rated");
        if (score < 0 || score > 5) return status("bad_score");
        if (score > 0) {
            if (s(f, "description").isEmpty()) return status("empty_description");
            arr("comments").add(obj("id", nextId("comments"), "doctor_id", str(t, "doctor_id"), "user_id", uid,
                    "turn_id", str(t, "id"), "star", score, "description", s(f, "description"), "at", now()));
        }
        t.addProperty("rated", "1");
        return status("ok");
    }

    // --- wallet and tickets

    private JsonObject walletPage(String uid, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : all("transactions", t -> uid.equals(str(t, "user_id")))) {
            LocalDateTime at = LocalDateTime.parse(str(t, "at"));
            list.add(0, obj("value", str(t, "value"), "day", DAY_FA[dayIndex(at.toLocalDate())], "date", jalali(at.toLocalDate()),
                    "description", str(t, "description"), "time", at.format(DateTimeFormatter.ofPattern("HH:mm")), "type", str(t, "type")));
        }
        JsonObject r = page(list, page, "pages");
        r.addProperty("wallet", String.valueOf(wallet(userById(uid))));
        return r;
    }

    private void move(JsonObject u, long amount, String type, String description) {
        if (amount == 0) return;
        u.addProperty("wallet", String.valueOf(wallet(u) + amount));
        arr("transactions").add(obj("id", nextId("transactions"), "user_id", str(u, "id"), "value", String.valueOf(Math.abs(amount)),
                "type", type, "description", description, "at", now()));
    }

    private static long wallet(JsonObject u) { return u == null || str(u, "wallet").isEmpty() ? 0 : Long.parseLong(str(u, "wallet")); }

    private JsonObject addTicket(Map<String, String> f) {
        if (userById(s(f, "user_id")) == null) return status("no_user");
        if (s(f, "title").isEmpty() || s(f, "description").isEmpty()) return status("empty_field");
        arr("tickets").add(obj("id", nextId("tickets"), "user_id", s(f, "user_id"), "title", s(f, "title"),
                "description", s(f, "description"), "at", now()));
        return status("ok");
    }

    // --- upload (multipart/form-data)

    private JsonObject upload(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!m.find()) throw new Fail(400, "not_multipart");
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> at = new ArrayList<>();
        for (int i = indexOf(body, delim, 0); i >= 0; i = indexOf(body, delim, i + delim.length)) at.add(i);
        JsonObject fields = new JsonObject();
        String stored = null;
        for (int k = 0; k + 1 < at.size(); k++) {
            int start = at.get(k) + delim.length + 2, end = at.get(k + 1) - 2;
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split < 0 || split > end) continue;
            String head = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, split + 4, Math.max(split + 4, end));
            String name = header(head, "name=\"([^\"]*)\""), file = header(head, "filename=\"([^\"]*)\"");
            String type = header(head, "(?i)Content-Type:\\s*([^\\r\\n;]+)");
            if (file == null) { fields.addProperty(name == null ? "" : name, new String(data, StandardCharsets.UTF_8)); continue; }
            if (stored != null) continue;
            Matcher e = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(file);
            stored = "u" + (arr("uploads").size() + 1) + "." + (e.find() ? e.group(1).toLowerCase() : type != null && type.startsWith("image/") ? type.substring(6) : "bin");
            files.put(stored, data);
            fileTypes.put(stored, type == null ? "application/octet-stream" : type.trim());
            fields.addProperty("_part", name == null ? "" : name);
            fields.addProperty("_size", data.length);
        }
        if (stored == null) throw new Fail(400, "no_file");
        arr("uploads").add(obj("name", stored, "fields", fields, "at", now()));
        return obj("url", baseUrl() + "uploads/" + stored);
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ helpers

    private JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String coll, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(coll)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String coll, String key, String value) {
        for (JsonObject o : all(coll, o -> value != null && value.equals(str(o, key)))) return o;
        return null;
    }

    private JsonObject userById(String id) { return id == null || id.isEmpty() ? null : find("users", "id", id); }

    private JsonObject needUser(String id, int code) {
        JsonObject u = userById(id);
        if (u == null) throw new Fail(code, "no_user");
        return u;
    }

    private String nextId(String coll) {
        long max = 0;
        for (JsonObject o : all(coll, o -> true)) max = Math.max(max, Long.parseLong(str(o, "id")));
        return String.valueOf(max + 1);
    }

    private String cityName(int id) {
        for (JsonElement p : arr("provinces"))
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("child"))
                if (c.getAsJsonObject().get("id").getAsInt() == id) return str(c.getAsJsonObject(), "name");
        return "";
    }

    private JsonObject option(String list, int id) {
        for (JsonElement e : arr(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static String doctorStatus(JsonObject u) { return str(u, "type").equals("doctor") ? str(u, "doctor_status") : "1"; }

    /** {list: items of this 0-based page, pagesKey: index of the last page}; the app loads pages 0..pages. */
    private static JsonObject page(List<JsonObject> items, int page, String pagesKey) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, page) * PAGE_SIZE; i < items.size() && i < (Math.max(0, page) + 1) * PAGE_SIZE; i++) list.add(items.get(i));
        return obj("list", list, pagesKey, Math.max(0, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE - 1));
    }

    private static String freeType(Map<String, String> f) { return s(f, "free_type").equals("free") || s(f, "type").equals("free") && !f.containsKey("free_type") ? "free" : "money"; }

    private static String s(Map<String, String> f, String k) { String v = f.get(k); return v == null ? "" : v.trim(); }

    private static int n(Map<String, String> f, String k) {
        try { return Integer.parseInt(s(f, k)); } catch (NumberFormatException e) { return 0; }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String nul(String v) { return v == null || v.isEmpty() ? "null" : v; }

    private static String orZero(String v) { return v == null || v.isEmpty() ? "0" : v; }

    private static JsonObject status(String s) { return obj("status", s); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    private LocalDateTime lastStamp = LocalDateTime.MIN;

    /** Strictly increasing fixed-width timestamps, so records sort by creation. */
    private String now() {
        LocalDateTime t = LocalDateTime.now();
        lastStamp = t.isAfter(lastStamp) ? t : lastStamp.plusNanos(1000);
        return lastStamp.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS"));
    }

    /** 0 = Saturday ... 6 = Friday. */
    static int dayIndex(LocalDate d) { return (d.getDayOfWeek().getValue() + 1) % 7; }

    /** Gregorian to Solar Hijri (Jalali) "yyyy/MM/dd". */
    static String jalali(LocalDate d) {
        int[] sum = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = d.getYear(), gm = d.getMonthValue(), gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + d.getDayOfMonth() + sum[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30, jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }
}
