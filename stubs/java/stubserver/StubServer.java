package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Replacement for the back ends the app calls and that can't be had here: the order API (the
 * legacy base URL in GatewayUtility), the menu API (the iDelivery base URL), the invoice/POS API,
 * the config file host and the push library's server (DMPushSharedPreference's domain). One HTTP
 * server on 127.0.0.1 serves all their paths, which don't collide; the system property
 * store.server points the app at {@link #url()}. It answers every call with HTTP 200 and the
 * envelope {"code","status","message","focus","response"}: 200 success, 100 a wrong parameter,
 * 101 a wrong request token or app key, 901 an unknown or logged-out login token, 902 a first
 * login that must set its password. State starts from seed.json beside this class and stays in
 * memory; "today" is the machine's local date.
 */
public class StubServer {

    private static final Pattern RELATIVE_DATE = Pattern.compile("([+-]\\d+)d(?: (\\d\\d):(\\d\\d))?");
    private static final DateTimeFormatter ISO_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final List<String> EPOCH_KEYS = Arrays.asList("start_at", "end_at", "push_timestamp");

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    /** The seed tree, changed in place: accounts, companies, stores with their orders, campaigns, config, inbox. */
    private final JsonObject mData;
    /** Login token -> {"account", "store_id"}. */
    private final Map<String, JsonObject> mSessions = new HashMap<>();
    private final List<JsonObject> mPacks = new ArrayList<>();
    private final Map<String, JsonObject> mInvoices = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> mDevices = new HashMap<>();
    private int mLastOrderId;
    private int mLastPackId;
    private int mLastDeviceId;

    /** A refusal: answered as the envelope with this code and message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: path without leading slash, query, JSON body, Authorization without "key=". */
    private static class Req {
        String path;
        String auth;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();

        String str(String key) {
            if (query.containsKey(key)) {
                return query.get(key);
            }
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int num(String key) {
            String value = str(key);
            if (value == null) {
                throw new Fail(100, "Missing parameter " + key);
            }
            return Integer.parseInt(value.trim());
        }
    }

    private StubServer(int port) throws IOException {
        mData = loadSeed();
        for (JsonElement store : arr(mData, "stores")) {
            for (JsonElement order : arr(store.getAsJsonObject(), "orders")) {
                JsonObject o = order.getAsJsonObject();
                for (String key : new String[]{"order_detail", "marketing_list", "exchanges"}) {
                    if (!o.has(key)) {
                        o.add(key, new JsonArray());
                    }
                }
                reprice(o);
                mLastOrderId = Math.max(mLastOrderId, o.get("id").getAsInt());
            }
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** Sets the versions in the served config's app_version.android (force, then suggestion). */
    public synchronized void setAppVersion(String forceVersion, String suggestionVersion) {
        JsonObject android = mData.getAsJsonObject("config").getAsJsonObject("app_version").getAsJsonObject("android");
        android.getAsJsonObject("force").addProperty("version", forceVersion);
        android.getAsJsonObject("suggestion").addProperty("version", suggestionVersion);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    // ---------------------------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        Req r = new Req();
        r.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        r.auth = auth == null ? "" : auth.startsWith("key=") ? auth.substring(4) : auth;
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                r.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.body = new JsonParser().parse(text).getAsJsonObject();
            }
            if (r.path.matches("img/\\d+\\.png")) {
                out = image(Integer.parseInt(r.path.replaceAll("\\D", "")));
                type = "image/png";
            } else if (r.path.startsWith("web/") && mData.getAsJsonObject("pages").has(r.path.substring(4))) {
                out = mData.getAsJsonObject("pages").get(r.path.substring(4)).getAsString().replace("{base}", base)
                        .getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JsonElement reply;
                synchronized (this) {
                    reply = answer(r);
                }
                out = reply.toString().replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            out = envelope(100, "Parameter error: " + e, null).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement answer(Req r) {
        try {
            return route(r);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code == 200);
        o.addProperty("message", message);
        o.addProperty("focus", "");
        o.add("response", response == null ? JsonNull.INSTANCE : response);
        return o;
    }

    private static JsonObject ok(JsonElement response) {
        return envelope(200, "", response);
    }

    // ------------------------------------------------------------------------------------ routes

    private JsonElement route(Req r) {
        String[] p = r.path.split("/");
        switch (r.path) {
            case "admin_account-get_account_info.html":
                return accountInfo(r);
            case "admin_account-login.html":
                return login(r);
            case "un-first_login_reset_password.html":
                return resetPassword(r);
            case "admin_account-logout.html":
                session(r);
                mSessions.remove(r.auth);
                return ok(new JsonObject());
            case "order-config.html": {
                appKey(r);
                signedStore(r);
                return ok(obj("file_url", new JsonPrimitive("{base}/config/app-config.json")));
            }
            case "config/app-config.json":
                return mData.get("config");
            case "order-get_today_orders.html":
            case "order-get_list_by_status.html":
            case "order-get_detail_list_by_status.html":
                return orderList(r);
            case "order-get_detail.html":
                return ok(signedOrder(r).get("order_detail"));
            case "order-update_status.html":
                return updateStatus(r);
            case "order-change_item.html": {
                JsonObject order = signedOrder(r);
                if (!r.body.has("items_list") || !r.body.get("items_list").isJsonArray()) {
                    throw new Fail(100, "The order needs its items");
                }
                order.add("order_detail", r.body.get("items_list"));
                reprice(order);
                return ok(order);
            }
            case "order-get_delivery_staff.html":
                session(r);
                return ok(signedStore(r).get("staff"));
            case "order-assign_delivery_staff.html":
                return assignStaff(r);
            case "order-get_available_no.html": {
                appKey(r);
                JsonObject store = signedStore(r);
                String day = str(store, "billing_day");
                JsonArray callNumbers = new JsonArray();
                for (JsonElement e : arr(store, "orders")) {
                    if (!day.isEmpty() && day.equals(str(e.getAsJsonObject(), "billing_day"))
                            && str(e.getAsJsonObject(), "call_no") != null) {
                        callNumbers.add(e.getAsJsonObject().get("call_no"));
                    }
                }
                JsonObject result = obj("billing_day", new JsonPrimitive(day));
                result.add("call_no", callNumbers);
                return ok(result);
            }
            case "store-set_billing_day.html": {
                session(r);
                JsonObject store = store(r.num("store_id"));
                String day = r.str("billing_day");
                token(r.str("token"), r.num("store_id") + day);
                store.addProperty("billing_day", r.num("type") == 1 ? LocalDate.parse(day).toString() : "");
                return ok(new JsonObject());
            }
            case "order-setting.html":
                session(r);
                return ok(signedStore(r).get("onsite_setting"));
            case "order-get_time.html":
                session(r);
                store(r.num("store_id"));
                token(r.str("token"), r.num("store_id") + "" + r.num("id"));
                return ok(new JsonArray());
            case "pos/v1/orders":
                return newOrder(r);
            case "v1/store/list/invoice_no":
                return listPacks(r);
            case "v1/store/set/invoice_no":
                return addPack(r);
            case "v1/store/remove/invoice_no": {
                JsonObject session = session(r);
                int id = r.num("id");
                token(r.str("CSRF"), String.valueOf(id));
                JsonObject pack = null;
                for (JsonObject each : mPacks) {
                    if (each.get("id").getAsInt() == id && each.get("store_id").equals(session.get("store_id"))) {
                        pack = each;
                    }
                }
                if (pack == null) {
                    throw new Fail(100, "No such number pack");
                }
                mPacks.remove(pack);
                return ok(new JsonObject());
            }
            case "v1/store/upload/invoice_data":
                return uploadInvoices(r);
            case "v1/store/cancel/invoice_data":
                return cancelInvoices(r);
            case "v1/device/register":
            case "v1/device/update":
            case "v1/device/app_info":
                return device(r);
            case "v1/inbox":
                return inbox(r);
            default:
                break;
        }
        if (r.path.matches("v1/store/\\d+/menu")) {
            appKey(r);
            JsonArray menus = store(Integer.parseInt(p[2])).getAsJsonArray("menus").deepCopy();
            for (JsonElement menu : menus) {
                for (JsonElement item : arr(menu.getAsJsonObject(), "items")) {
                    item.getAsJsonObject().remove("options");
                }
            }
            return ok(menus);
        }
        if (r.path.matches("v1/store/menu/item/\\d+/options")) {
            appKey(r);
            JsonObject item = null;
            for (JsonElement store : arr(mData, "stores")) {
                item = item != null ? item : menuItem(store.getAsJsonObject(), Integer.parseInt(p[4]));
            }
            if (item == null) {
                throw new Fail(100, "No such menu item");
            }
            return ok(item.has("options") ? item.get("options")
                    : new JsonParser().parse("{\"base_price\":[],\"option\":[]}"));
        }
        if (r.path.matches("v1/campaign/(store|company)/\\d+")) {
            session(r);
            int id = Integer.parseInt(p[3]);
            JsonObject owner = p[2].equals("store") ? store(id) : company(id);
            JsonArray result = new JsonArray();
            for (JsonElement e : arr(mData, "campaigns")) {
                int storeId = e.getAsJsonObject().get("store_id").getAsInt();
                if (storeId == 0 || (owner.has("id") ? storeId == id : store(storeId).get("company_id").getAsInt() == id)) {
                    result.add(e);
                }
            }
            return ok(result);
        }
        throw new Fail(100, "Unknown path /" + r.path);
    }

    // ---------------------------------------------------------------------------------- accounts

    private JsonElement accountInfo(Req r) {
        appKey(r);
        String account = r.str("account");
        String password = r.str("password");
        token(r.str("token"), account + password);
        JsonObject acc = checkAccount(account, password);
        JsonArray info = new JsonArray();
        for (JsonElement c : arr(mData, "companies")) {
            JsonObject company = c.getAsJsonObject();
            JsonArray stores = new JsonArray();
            for (JsonElement s : arr(mData, "stores")) {
                JsonObject store = s.getAsJsonObject();
                if (store.get("company_id").equals(company.get("company_id")) && acc.getAsJsonArray("stores").contains(store.get("id"))) {
                    JsonObject entry = obj("id", store.get("id"));
                    entry.add("name", store.get("name"));
                    stores.add(entry);
                }
            }
            if (stores.size() > 0) {
                JsonObject entry = company.deepCopy();
                entry.add("store", stores);
                info.add(entry);
            }
        }
        return ok(obj("info", info));
    }

    private JsonElement login(Req r) {
        appKey(r);
        String account = r.str("account");
        String password = r.str("password");
        int storeId = r.num("store_id");
        token(r.str("token"), account + password + storeId);
        JsonObject acc = checkAccount(account, password);
        JsonObject store = accountStore(acc, storeId);
        if (acc.get("must_set_password").getAsBoolean()) {
            throw new Fail(902, "Please set a new password for your first login");
        }
        String loginToken = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = obj("account", new JsonPrimitive(account));
        session.addProperty("store_id", storeId);
        mSessions.put(loginToken, session);

        JsonObject profile = acc.getAsJsonObject("profile").deepCopy();
        profile.addProperty("login_token", loginToken);
        profile.addProperty("account", account);
        JsonObject company = company(store.get("company_id").getAsInt());
        profile.add("company_id", company.get("company_id"));
        profile.add("company_name", company.get("company_name"));
        profile.add("store_id", store.get("id"));
        profile.add("store_name", store.get("name"));
        for (String key : new String[]{"invoice_seller_identifier", "invoice_aes_key", "business_registration"}) {
            profile.add(key, store.get(key));
        }
        return envelope(200, "Welcome, " + str(profile, "name"), profile);
    }

    private JsonElement resetPassword(Req r) {
        appKey(r);
        String account = r.str("account");
        String password = r.str("password");
        int storeId = r.num("store_id");
        token(r.str("token"), account + password + storeId);
        JsonObject acc = findAccount(account);
        if (acc == null) {
            throw new Fail(100, "Wrong account or password");
        }
        accountStore(acc, storeId);
        if (!acc.get("must_set_password").getAsBoolean()) {
            throw new Fail(100, "The password has already been set");
        }
        acc.addProperty("password", decodePassword(password));
        acc.addProperty("must_set_password", false);
        return ok(new JsonObject());
    }

    private JsonObject findAccount(String account) {
        for (JsonElement e : arr(mData, "accounts")) {
            if (e.getAsJsonObject().get("account").getAsString().equals(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account whose stored password equals the decoded Base64 one, or code 100. */
    private JsonObject checkAccount(String account, String base64Password) {
        JsonObject acc = findAccount(account);
        if (acc == null || base64Password == null
                || !acc.get("password").getAsString().equals(decodePassword(base64Password))) {
            throw new Fail(100, "Wrong account or password");
        }
        return acc;
    }

    private static String decodePassword(String base64) {
        return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    private JsonObject accountStore(JsonObject acc, int storeId) {
        if (!acc.getAsJsonArray("stores").contains(new JsonPrimitive(storeId))) {
            throw new Fail(100, "This account has no such store");
        }
        return store(storeId);
    }

    // ------------------------------------------------------------------------------ auth, tokens

    private static String appKey() {
        return System.getProperty("store.appkey", "store-app-key");
    }

    /** Calls made with the app key in place of a login token. */
    private static void appKey(Req r) {
        if (!r.auth.equals(appKey())) {
            throw new Fail(101, "Wrong app key");
        }
    }

    /** The login session named by the Authorization header, or code 901. */
    private JsonObject session(Req r) {
        JsonObject session = mSessions.get(r.auth);
        if (session == null) {
            throw new Fail(901, "Your login has ended. Please log in again.");
        }
        return session;
    }

    /** A request token must be the lowercase hex SHA-256 of app key + key text, or code 101. */
    private static void token(String given, String key) {
        if (given == null || !given.equals(sha256(appKey() + key))) {
            throw new Fail(101, "Token error");
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------------------------ orders

    private JsonElement orderList(Req r) {
        session(r);
        JsonObject store = signedStore(r);
        LocalDate today = LocalDate.now();
        boolean todayList = r.path.equals("order-get_today_orders.html");
        LocalDate start = r.str("start") == null ? null : LocalDate.parse(r.str("start"));
        LocalDate end = r.str("end") == null ? null : LocalDate.parse(r.str("end"));
        JsonArray result = new JsonArray();
        for (JsonElement e : arr(store, "orders")) {
            JsonObject o = e.getAsJsonObject();
            LocalDate created = day(str(o, "create_time"));
            LocalDate preferred = day(str(o, "preferTimeFrom"));
            boolean match = todayList
                    ? today.equals(created) || o.get("status").getAsInt() != 6 || (preferred != null && !preferred.isBefore(today))
                    : created != null && (start == null || !created.isBefore(start)) && (end == null || !created.isAfter(end));
            if (match) {
                result.add(r.path.equals("order-get_detail_list_by_status.html") ? postData(store, o) : o);
            }
        }
        return ok(result);
    }

    /** An order in the shape the app posts for a new on-site order. */
    private static JsonObject postData(JsonObject store, JsonObject o) {
        JsonObject d = obj("company_id", store.get("company_id"));
        d.add("store_id", store.get("id"));
        String[][] keys = {{"purchase_name", "buyer"}, {"purchase_phone", "purchase_phone"}, {"product_delivery", "take_method"},
                {"amount", "total_price"}, {"total_qty", "total_qty"}, {"delivery_post_code", "delivery_post_code"},
                {"delivery_address", "delivery_address"}, {"delivery_lng", "delivery_lng"}, {"delivery_lat", "delivery_lat"},
                {"prefer_datetime", "preferTimeFrom"}, {"billing_day", "billing_day"}, {"call_no", "call_no"},
                {"custom_discount", "custom_discount"}};
        for (String[] key : keys) {
            if (o.has(key[1])) {
                d.add(key[0], o.get(key[1]));
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(o, "order_detail")) {
            JsonObject item = obj("item_id", e.getAsJsonObject().get("item_id"));
            item.add("qty", e.getAsJsonObject().get("qty"));
            item.add("options", e.getAsJsonObject().get("options"));
            items.add(item);
        }
        d.add("items_list", items);
        return d;
    }

    private JsonElement updateStatus(Req r) {
        JsonObject session = session(r);
        int status = r.num("status");
        token(r.str("token"), r.str("sn") + status);
        JsonObject order = order(session, r.str("sn"));
        int confirm = r.num("confirm_status");
        if (status < 1 || status > 6 || confirm < 1 || confirm > 3) {
            throw new Fail(100, "Unknown order status");
        }
        if (order.get("status").getAsInt() != status) {
            order.addProperty("last_status_time", ISO_TIME.format(ZonedDateTime.now()));
        }
        order.addProperty("status", status);
        order.addProperty("confirm_status", confirm);
        if (r.body.has("reason_id")) {
            // A reject: "99" carries the typed text, other ids name a reason of the config.
            String reason = r.str("reason_text");
            for (JsonElement e : arr(mData.getAsJsonObject("config").getAsJsonObject("reject"), "reasons")) {
                if ((reason == null || reason.isEmpty()) && str(e.getAsJsonObject(), "index").equals(r.str("reason_id"))) {
                    reason = str(e.getAsJsonObject(), "title");
                }
            }
            order.addProperty("reject_reason", reason == null || reason.isEmpty() ? r.str("reason_id") : reason);
        } else {
            for (String key : new String[]{"billing_day", "call_no"}) {
                if (r.str(key) != null) {
                    order.addProperty(key, r.str(key));
                }
            }
            if (r.str("custom_discount") != null) {
                order.addProperty("custom_discount", r.num("custom_discount"));
            }
        }
        reprice(order);
        return ok(order);
    }

    private JsonElement assignStaff(Req r) {
        JsonObject session = session(r);
        int staffId = r.num("delivery_staff_id");
        token(r.str("token"), r.str("sn") + staffId);
        JsonObject order = order(session, r.str("sn"));
        for (JsonElement e : arr(store(session.get("store_id").getAsInt()), "staff")) {
            if (e.getAsJsonObject().get("id").getAsInt() == staffId) {
                order.add("delivery_staff", e.deepCopy());
                return ok(order);
            }
        }
        throw new Fail(100, "No such delivery staff");
    }

    private JsonElement newOrder(Req r) {
        session(r);
        int storeId = r.num("store_id");
        JsonObject store = store(storeId);
        token(r.str("token"), storeId + (r.str("purchase_phone") == null ? "null" : r.str("purchase_phone")));
        JsonArray details = new JsonArray();
        for (JsonElement e : arr(r.body, "items_list")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = menuItem(store, line.get("item_id").getAsInt());
            if (item == null) {
                throw new Fail(100, "No such menu item " + line.get("item_id"));
            }
            JsonObject detail = obj("item_id", item.get("id"));
            detail.add("item_name", item.get("title"));
            detail.add("options", line.has("options") ? line.get("options") : JsonNull.INSTANCE);
            detail.add("item_price", item.get("price"));
            detail.add("qty", line.get("qty"));
            details.add(detail);
        }
        if (details.size() == 0) {
            throw new Fail(100, "The order needs its items");
        }
        String preferred = isoTime(r.str("prefer_datetime"));
        LocalDate preferredDay = day(preferred);
        JsonObject o = new JsonObject();
        o.addProperty("id", ++mLastOrderId);
        o.addProperty("serial_number", String.format("S%d-%04d", storeId, mLastOrderId));
        o.addProperty("buyer", r.str("purchase_name"));
        o.addProperty("purchase_phone", r.str("purchase_phone"));
        // Taken at the counter; one for a later day waits for processing.
        o.addProperty("status", preferredDay != null && preferredDay.isAfter(LocalDate.now()) ? 1 : 2);
        o.addProperty("confirm_status", 2);
        o.addProperty("take_method", r.num("product_delivery"));
        o.addProperty("payment_method", "cash");
        o.addProperty("delivery_lng", r.str("delivery_lng") == null ? 0 : Double.parseDouble(r.str("delivery_lng")));
        o.addProperty("delivery_lat", r.str("delivery_lat") == null ? 0 : Double.parseDouble(r.str("delivery_lat")));
        o.addProperty("delivery_post_code", r.str("delivery_post_code"));
        o.addProperty("delivery_address", r.str("delivery_address"));
        o.addProperty("preferTimeFrom", preferred);
        String now = ISO_TIME.format(ZonedDateTime.now());
        o.addProperty("create_time", now);
        o.addProperty("last_status_time", now);
        o.addProperty("note", "");
        o.add("order_detail", details);
        o.addProperty("billing_day", r.str("billing_day"));
        o.addProperty("call_no", r.str("call_no"));
        int customDiscount = r.str("custom_discount") == null ? 0 : r.num("custom_discount");
        o.addProperty("custom_discount", customDiscount);
        o.add("marketing_list", new JsonArray());
        o.add("exchanges", new JsonArray());
        o.addProperty("reject_reason", "");
        o.addProperty("marketing_type", r.str("marketing_type") == null ? 0 : r.num("marketing_type"));
        String sn = r.str("marketing_sn");
        o.addProperty("marketing_sn", sn != null && sn.matches("\\d+") ? Integer.parseInt(sn) : 0);
        reprice(o);
        // The campaign's deduction is what the items cost beyond the amount paid and the discount.
        int deduct = o.get("total_price").getAsInt() - (r.str("amount") == null ? 0 : r.num("amount"));
        for (JsonElement e : arr(mData, "campaigns")) {
            if (deduct > 0 && str(e.getAsJsonObject(), "sn").equals(sn)) {
                JsonObject marketing = obj("title", e.getAsJsonObject().get("title"));
                marketing.add("description", e.getAsJsonObject().get("description"));
                marketing.addProperty("deduct_price", deduct);
                o.getAsJsonArray("marketing_list").add(marketing);
            }
        }
        reprice(o);
        store.getAsJsonArray("orders").add(o);
        return ok(o);
    }

    /**
     * Prices an order as the app does: a line's item_price becomes its selected base price, its
     * unit price adds each selected attribute's extra_price, and the total takes off the
     * marketing deductions and the custom discount.
     */
    private static void reprice(JsonObject order) {
        int items = 0;
        int qty = 0;
        for (JsonElement e : arr(order, "order_detail")) {
            JsonObject line = e.getAsJsonObject();
            int unit = line.get("item_price").getAsInt();
            JsonObject options = line.has("options") && line.get("options").isJsonObject() ? line.getAsJsonObject("options") : null;
            if (options != null) {
                for (JsonElement base : arr(options, "base_price")) {
                    if (bool(base.getAsJsonObject(), "selected")) {
                        unit = base.getAsJsonObject().get("price").getAsInt();
                        line.addProperty("item_price", unit);
                        break;
                    }
                }
                for (JsonElement unitOption : arr(options, "option")) {
                    for (JsonElement a : arr(unitOption.getAsJsonObject(), "attribute")) {
                        if (bool(a.getAsJsonObject(), "selected")) {
                            unit += a.getAsJsonObject().get("extra_price").getAsInt();
                        }
                    }
                }
            }
            int lineQty = line.get("qty").getAsInt();
            line.addProperty("sub_price", unit * lineQty);
            items += unit * lineQty;
            qty += lineQty;
        }
        int marketing = 0;
        for (JsonElement e : arr(order, "marketing_list")) {
            marketing += e.getAsJsonObject().get("deduct_price").getAsInt();
        }
        int customDiscount = order.has("custom_discount") ? order.get("custom_discount").getAsInt() : 0;
        order.addProperty("total_qty", qty);
        order.addProperty("total_price", Math.max(0, items - marketing - customDiscount));
    }

    /** The store a call names by store_id, its token signed over that id. */
    private JsonObject signedStore(Req r) {
        token(r.str("token"), r.str("store_id"));
        return store(r.num("store_id"));
    }

    /** The login's order that a call names by sn, its token signed over the sn. */
    private JsonObject signedOrder(Req r) {
        token(r.str("token"), r.str("sn"));
        return order(session(r), r.str("sn"));
    }

    private JsonObject order(JsonObject session, String serialNumber) {
        for (JsonElement e : arr(store(session.get("store_id").getAsInt()), "orders")) {
            if (e.getAsJsonObject().get("serial_number").getAsString().equals(serialNumber)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(100, "No such order " + serialNumber);
    }

    private JsonObject store(int id) {
        for (JsonElement e : arr(mData, "stores")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(100, "No such store " + id);
    }

    private JsonObject company(int id) {
        for (JsonElement e : arr(mData, "companies")) {
            if (e.getAsJsonObject().get("company_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(100, "No such company " + id);
    }

    private static JsonObject menuItem(JsonObject store, int id) {
        for (JsonElement menu : arr(store, "menus")) {
            for (JsonElement item : arr(menu.getAsJsonObject(), "items")) {
                if (item.getAsJsonObject().get("id").getAsInt() == id) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------- invoices

    private JsonElement listPacks(Req r) {
        JsonObject session = session(r);
        String year = r.str("period_year");
        String month = r.str("period_month");
        token(r.str("CSRF"), year + month);
        int page = r.num("page");
        int perPage = r.num("per_page");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pack : mPacks) {
            if (pack.get("store_id").equals(session.get("store_id")) && str(pack, "period_year").equals(year)
                    && str(pack, "period_month").equals(month)) {
                found.add(pack);
            }
        }
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * perPage); i < Math.min(found.size(), page * perPage); i++) {
            result.add(found.get(i));
        }
        return ok(result);
    }

    private JsonElement addPack(Req r) {
        JsonObject session = session(r);
        String period = r.str("period");
        String track = r.str("track_en");
        token(r.str("CSRF"), period + track);
        String[] parts = period.trim().split(" ");
        int start = Integer.parseInt(r.str("start_no"));
        int end = Integer.parseInt(r.str("end_no"));
        track = track.toUpperCase();
        if (parts.length != 2 || !parts[1].matches("\\d\\d-\\d\\d") || !track.matches("[A-Z]{2}") || start > end) {
            throw new Fail(100, "Wrong period, track or number range");
        }
        for (JsonObject pack : mPacks) {
            if (str(pack, "period_year").equals(parts[0]) && str(pack, "period_month").equals(parts[1])
                    && str(pack, "track_en").equals(track) && pack.get("store_id").equals(session.get("store_id"))
                    && start <= Integer.parseInt(str(pack, "end_no")) && end >= Integer.parseInt(str(pack, "start_no"))) {
                throw new Fail(100, "The numbers overlap another pack");
            }
        }
        JsonObject pack = new JsonObject();
        pack.addProperty("id", ++mLastPackId);
        pack.add("store_id", session.get("store_id"));
        pack.addProperty("period_year", parts[0]);
        pack.addProperty("period_month", parts[1]);
        pack.addProperty("track_en", track);
        pack.addProperty("counts", end - start + 1);
        pack.addProperty("remain_counts", end - start + 1);
        pack.addProperty("last_invoice_date", "");
        pack.addProperty("start_no", String.format("%08d", start));
        pack.addProperty("end_no", String.format("%08d", end));
        pack.addProperty("current_no", "");
        mPacks.add(pack);
        return ok(new JsonObject());
    }

    /** The invoices of an upload or cancel batch, its CSRF signed over their count. */
    private static JsonArray invoiceBatch(Req r) {
        token(r.str("CSRF"), String.valueOf(r.num("counts")));
        return arr(r.body, "data");
    }

    private JsonElement uploadInvoices(Req r) {
        JsonObject session = session(r);
        JsonArray result = new JsonArray();
        for (JsonElement e : invoiceBatch(r)) {
            JsonObject invoice = e.getAsJsonObject().deepCopy();
            invoice.add("store_id", session.get("store_id"));
            mInvoices.put(str(invoice, "invoice_no"), invoice);
            JsonObject entry = obj("invoice_no", invoice.get("invoice_no"));
            entry.addProperty("message", "OK");
            result.add(entry);
        }
        // Each track's last used number moves its pack on.
        for (JsonElement e : arr(r.body, "invoice_track")) {
            JsonObject track = e.getAsJsonObject();
            for (JsonObject pack : mPacks) {
                if (pack.get("id").equals(track.get("track_id")) && pack.get("store_id").equals(session.get("store_id"))) {
                    int last = track.get("last_invoice_no").getAsInt();
                    pack.addProperty("current_no", last == 0 ? "" : String.format("%08d", last));
                    pack.addProperty("remain_counts", last == 0 ? pack.get("counts").getAsInt()
                            : Integer.parseInt(str(pack, "end_no")) - last);
                    if (str(track, "last_invoice_date") != null) {
                        pack.add("last_invoice_date", track.get("last_invoice_date"));
                    }
                }
            }
        }
        return ok(result);
    }

    private JsonElement cancelInvoices(Req r) {
        JsonObject session = session(r);
        JsonArray result = new JsonArray();
        for (JsonElement e : invoiceBatch(r)) {
            JsonObject cancel = e.getAsJsonObject();
            JsonObject invoice = mInvoices.get(str(cancel, "invoice_no"));
            if (invoice == null) {
                invoice = obj("invoice_no", cancel.get("invoice_no"));
                invoice.add("store_id", session.get("store_id"));
                mInvoices.put(str(cancel, "invoice_no"), invoice);
            }
            for (String key : new String[]{"cancel_date", "cancel_time", "cancel_reason"}) {
                invoice.add(key, cancel.has(key) ? cancel.get(key) : JsonNull.INSTANCE);
            }
            JsonObject entry = obj("invoice_no", cancel.get("invoice_no"));
            entry.addProperty("message", "Cancelled");
            result.add(entry);
        }
        return ok(result);
    }

    // -------------------------------------------------------------------------------------- push

    private JsonElement device(Req r) {
        boolean register = r.path.endsWith("register");
        int id = register ? ++mLastDeviceId : r.num("device_id");
        JsonObject device = mDevices.computeIfAbsent(id, k -> new JsonObject());
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            device.add(e.getKey(), e.getValue());
        }
        device.addProperty("device_id", id);
        return ok(register ? obj("device_id", new JsonPrimitive(id)) : new JsonPrimitive("OK"));
    }

    /** The device-wide messages newer than last_update_time_device (the app asks by device only). */
    private JsonElement inbox(Req r) {
        long byDevice = r.body.get("last_update_time_device").getAsLong();
        JsonArray result = new JsonArray();
        for (JsonElement e : arr(mData, "inbox")) {
            JsonObject message = e.getAsJsonObject();
            if (str(message, "account").isEmpty() && message.get("push_timestamp").getAsLong() > byDevice) {
                result.add(obj("data", message).toString());
            }
        }
        return ok(result);
    }

    // ----------------------------------------------------------------------------------- helpers

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            resolveDates(seed);
            return seed;
        }
    }

    /** Turns the seed's relative dates ("+0d", "-3d 18:20") into dates of the local calendar. */
    private static void resolveDates(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                resolveDates(child);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                Matcher m = RELATIVE_DATE.matcher(v.isJsonPrimitive() ? v.getAsString() : "");
                if (m.matches()) {
                    LocalDate day = LocalDate.now().plusDays(Integer.parseInt(m.group(1)));
                    ZonedDateTime at = m.group(2) == null ? day.atStartOfDay(ZoneId.systemDefault())
                            : day.atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))).atZone(ZoneId.systemDefault());
                    e.setValue(EPOCH_KEYS.contains(e.getKey()) ? new JsonPrimitive(at.toEpochSecond())
                            : new JsonPrimitive(m.group(2) == null ? day.toString() : ISO_TIME.format(at)));
                } else {
                    resolveDates(v);
                }
            }
        }
    }

    /** The local date of an ISO-8601 time, or null. */
    private static LocalDate day(String isoTime) {
        return isoTime == null || isoTime.isEmpty() ? null
                : OffsetDateTime.parse(isoTime).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
    }

    /** The ISO-8601 time with offset of a local "yyyy-MM-dd HH:mm", or null. */
    private static String isoTime(String text) {
        return text == null ? null : ISO_TIME.format(LocalDateTime.parse(text.replace(' ', 'T')).atZone(ZoneId.systemDefault()));
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A plain square placeholder picture for a menu item, its colour taken from the id. */
    private static byte[] image(int id) throws IOException {
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((id * 37 % 360) / 360f, 0.5f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                picture.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }
}
