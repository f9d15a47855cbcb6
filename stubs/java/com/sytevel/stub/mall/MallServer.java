/*
 * Stand-in for the app's mall backend (the HTTP API that com.sytevel.up.api.MallApi calls, plus the
 * third-party YNW login at /ynw/login). A small local server on 127.0.0.1 that keeps its state in
 * Gson JSON trees, seeded from stubs/data/mall.json. Sign-in and payment are plain stand-ins: it
 * issues and checks its own verification codes and tokens, and a pay request leaves the order
 * unpaid; only a test's own call to markPaid(serial) marks it paid.
 */
package com.sytevel.stub.mall;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class MallServer {

    /** A business failure: answered as the envelope with this status and message. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    /** One request: path parameters, query parameters, JSON body and the signed-in user. */
    static class Req {
        String method;
        String path;
        List<String> params = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String token;

        String param(int i) {
            return params.get(i);
        }

        int paramInt(int i) {
            return toInt(params.get(i), 0);
        }

        JsonObject b() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A value from the query, else from the body. */
        String s(String k) {
            if (query.containsKey(k)) {
                return query.get(k);
            }
            JsonElement e = b().get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String k, int def) {
            return toInt(s(k), def);
        }

        boolean bool(String k, boolean def) {
            String v = s(k);
            return v == null ? def : Boolean.parseBoolean(v);
        }

        /** The user of the token header, or null. */
        JsonObject user() {
            if (token == null || token.isEmpty()) {
                return null;
            }
            JsonElement id = db.getAsJsonObject("tokens").get(token);
            return id == null ? null : find("users", "userId", id.getAsInt());
        }

        JsonObject me() {
            JsonObject u = user();
            if (u == null) {
                throw new Fail(401, "请先登录");
            }
            return u;
        }

        int uid() {
            return gi(me(), "userId");
        }
    }

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static HttpServer server;
    private static String base;
    static JsonObject db;

    // ------------------------------------------------------------------ public API

    /** Starts the server once on a free port and sets the System property mall.server. */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        try {
            if (db == null) {
                reset();
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", MallServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "mall-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("mall.server", base);
            return base;
        } catch (Exception e) {
            throw new IllegalStateException("mall server: " + e, e);
        }
    }

    /** Reloads the seed data (stubs/data/mall.json, or the file named by System property mall.data). */
    public static synchronized void reset() {
        String file = System.getProperty("mall.data", "stubs/data/mall.json");
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("mall seed " + file + ": " + e, e);
        }
        for (String k : new String[]{"carts", "collects", "likes", "footprints", "refunds", "groups", "views"}) {
            arr(k);
        }
        for (String k : new String[]{"tokens", "refreshTokens", "codes", "chatTokens", "openUsers", "ids", "uploads"}) {
            if (!db.has(k)) {
                db.add(k, new JsonObject());
            }
        }
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("token")) {
                db.getAsJsonObject("tokens").addProperty(gs(u, "token"), gi(u, "userId"));
                db.getAsJsonObject("refreshTokens").addProperty(gs(u, "refreshToken"), gi(u, "userId"));
            }
        }
        // seed orders are written short (items by price id); build them out in full
        JsonArray seedOrders = arr("orders");
        db.add("orders", new JsonArray());
        for (JsonElement e : seedOrders) {
            JsonObject s = e.getAsJsonObject();
            JsonObject user = find("users", "userId", gi(s, "userId"));
            JsonArray lines = new JsonArray();
            for (JsonElement it : s.getAsJsonArray("items")) {
                lines.add(it);
            }
            JsonObject o = newOrder(user, gs(s, "type"), lines, find("addresses", "id", gi(s, "addressId")), 0);
            o.addProperty("id", gi(s, "id"));
            o.addProperty("serialNum", gs(s, "serialNum"));
            o.addProperty("createTime", gs(s, "createTime"));
            for (JsonElement it : o.getAsJsonArray("orderItems")) {
                it.getAsJsonObject().addProperty("orderInfoSerial", gs(s, "serialNum"));
            }
            if (s.has("payTime")) {
                o.add("orderPay", obj("payTime", gs(s, "payTime"), "payType", gs(s, "payType")));
            }
            if (s.has("orderLogistics")) {
                o.add("orderLogistics", s.get("orderLogistics"));
            }
            setStatus(o, gs(s, "status"));
        }
    }

    /** Test hook: marks the orders of an order serial (or a pay serial) paid. True when one was waiting for payment. */
    public static synchronized boolean markPaid(String serial) {
        boolean any = false;
        for (JsonObject o : all("orders", o -> serial.equals(gs(o, "serialNum")) || serial.equals(gs(o, "orderPaySerial")))) {
            if (!"PLACE_ORDER".equals(gs(o, "status"))) {
                continue;
            }
            any = true;
            o.add("orderPay", obj("payTime", now(0), "payType", o.has("payType") ? gs(o, "payType") : "WX_PAY"));
            String type = gs(o, "type");
            if ("RECHARGE".equals(type)) {
                o.getAsJsonObject("phoneRecharge").addProperty("modifyTime", now(0));
                setStatus(o, "SUCCESS");
            } else if ("GROUP".equals(type)) {
                JsonObject g = find("groups", "id", gi(o, "groupid"));
                JsonObject user = find("users", "userId", gi(o, "userId"));
                g.getAsJsonArray("groupProductAccountList").add(obj("account", account(user)));
                g.addProperty("successCount", gi(g, "successCount") + 1);
                setStatus(o, "WAIT_GROUP");
                if (gi(g, "successCount") >= gi(g, "raiseCount")) {
                    g.addProperty("status", "SUCCESS");
                    for (JsonObject m : all("orders", x -> gi(x, "groupid") == gi(g, "id") && "WAIT_GROUP".equals(gs(x, "status")))) {
                        setStatus(m, "PAY_SUCCESS_NOT_SEND");
                    }
                }
            } else {
                setStatus(o, "PAY_SUCCESS_NOT_SEND");
            }
        }
        return any;
    }

    /** For the chat stand-in: the user id a chat token from /chat/token was issued to, or 0. */
    public static synchronized int chatUserOf(String chatToken) {
        JsonElement id = db == null || chatToken == null ? null : db.getAsJsonObject("chatTokens").get(chatToken);
        return id == null ? 0 : id.getAsInt();
    }

    // ------------------------------------------------------------------ HTTP

    private static void serve(HttpExchange ex) {
        int code = 200;
        String out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            r.token = ex.getRequestHeaders().getFirst("token");
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String kv : rq.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) {
                        r.query.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
                    }
                }
            }
            byte[] raw = readAll(ex.getRequestBody());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (raw.length > 0 && (ctype == null || !ctype.startsWith("multipart"))) {
                try {
                    r.body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                } catch (RuntimeException bad) {
                    r.body = JsonNull.INSTANCE;
                }
            }
            if (r.path.equals("/oss") && "POST".equals(r.method)) {
                synchronized (MallServer.class) {
                    upload(raw);
                }
                out = "";
                code = 204;
            } else if (r.path.startsWith("/pic/") && "GET".equals(r.method)) {
                JsonElement f = db.getAsJsonObject("uploads").get(dec(r.path.substring(5)));
                byte[] data = f == null ? new byte[0] : java.util.Base64.getDecoder().decode(f.getAsString());
                ex.sendResponseHeaders(f == null ? 404 : 200, data.length == 0 ? -1 : data.length);
                if (data.length > 0) {
                    ex.getResponseBody().write(data);
                }
                ex.close();
                return;
            } else {
                Handler h = route(r);
                if (h == null) {
                    code = 404;
                    out = envelope(404, "no such endpoint: " + r.method + " " + r.path, null);
                } else if (r.path.equals("/ynw/login")) {
                    synchronized (MallServer.class) {
                        out = GSON.toJson(h.handle(r));
                    }
                } else {
                    try {
                        JsonElement result;
                        synchronized (MallServer.class) {
                            result = h.handle(r);
                        }
                        out = envelope(200, "success", result);
                    } catch (Fail f) {
                        out = envelope(f.status, f.getMessage(), null);
                    }
                }
            }
        } catch (Exception e) {
            code = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        try {
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, code == 204 ? -1 : bytes.length);
            if (code != 204) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
            }
        } catch (Exception ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private static String envelope(int status, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (result != null) {
            o.add("result", result);
        }
        return GSON.toJson(o);
    }

    private static Handler route(Req r) {
        String[] segs = r.path.split("/", -1);
        for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
            String[] kp = e.getKey().split(" ", 2);
            if (!kp[0].equals(r.method)) {
                continue;
            }
            String[] ps = kp[1].split("/", -1);
            List<String> params = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; ok && i < ps.length; i++) {
                if (ps[i].equals("**")) {
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < segs.length; j++) {
                        rest.append(j > i ? "/" : "").append(dec(segs[j]));
                    }
                    params.add(rest.toString());
                    ps = java.util.Arrays.copyOf(ps, segs.length);
                    break;
                }
                if (i >= segs.length) {
                    ok = false;
                } else if (ps[i].equals("*")) {
                    params.add(dec(segs[i]));
                } else {
                    ok = ps[i].equals(segs[i]);
                }
            }
            if (ok && ps.length == segs.length) {
                r.params = params;
                return e.getValue();
            }
        }
        return null;
    }

    private static void on(String key, Handler h) {
        ROUTES.put(key, h);
    }

    /** OSS stand-in: keeps the uploaded file of a multipart post under its "key" field, served again at /pic/{key}. */
    private static void upload(byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String key = null;
        String file = null;
        int k = text.indexOf("name=\"key\"\r\n\r\n");
        if (k >= 0) {
            int from = k + 14;
            key = new String(text.substring(from, text.indexOf("\r\n--", from)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
        int f = text.indexOf("name=\"file\"");
        if (f >= 0 && text.indexOf("\r\n\r\n", f) > 0) {
            // the file is the last part: it runs up to the closing boundary
            file = text.substring(text.indexOf("\r\n\r\n", f) + 4, text.lastIndexOf("\r\n--"));
        }
        if (key != null && file != null) {
            db.getAsJsonObject("uploads").addProperty(key,
                    java.util.Base64.getEncoder().encodeToString(file.getBytes(StandardCharsets.ISO_8859_1)));
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    static List<JsonObject> all(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(coll)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject find(String coll, String key, int id) {
        for (JsonElement e : arr(coll)) {
            if (gi(e.getAsJsonObject(), key) == id && e.getAsJsonObject().has(key)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject need(String coll, int id, String what) {
        JsonObject o = find(coll, "id", id);
        if (o == null) {
            throw new Fail(404, what + "不存在");
        }
        return o;
    }

    static int nextId(String coll) {
        JsonObject ids = db.getAsJsonObject("ids");
        int max = 0;
        for (JsonElement e : arr(coll)) {
            max = Math.max(max, gi(e.getAsJsonObject(), coll.equals("users") ? "userId" : "id"));
        }
        int n = Math.max(max, ids.has(coll) ? ids.get(coll).getAsInt() : 0) + 1;
        ids.addProperty(coll, n);
        return n;
    }

    static int gi(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? 0 : toInt(e.getAsString(), 0);
    }

    static String gs(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean gb(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonObject go(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray ga(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static int toInt(String s, int def) {
        if (s == null || s.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, ((JsonElement) v).deepCopy());
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    /** A copy of the named members of src. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src != null && src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        return o;
    }

    static JsonArray json(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** The page (1-based) of a list. */
    static JsonArray page(List<JsonObject> list, int page, int size) {
        page = Math.max(page, 1);
        size = size <= 0 ? 10 : size;
        int from = Math.min((page - 1) * size, list.size());
        return json(list.subList(from, Math.min(from + size, list.size())));
    }

    /** {list, current, total} of one page. */
    static JsonObject pageOf(List<JsonObject> list, Req r) {
        int page = Math.max(r.i("page", 1), 1);
        return obj("list", page(list, page, r.i("pageSize", 10)), "current", page, "total", list.size());
    }

    /** {content, numberOfElements, totalElements} of one page. */
    static JsonObject contentOf(List<JsonObject> list, int page, int size) {
        JsonArray c = page(list, page, size);
        return obj("content", c, "numberOfElements", c.size(), "totalElements", list.size());
    }

    static String now(long plusMinutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMinutes * 60000L));
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    static String serial(String prefix) {
        return prefix + new SimpleDateFormat("yyMMddHHmm").format(new Date()) + (10000 + nextId("serials"));
    }

    static boolean contains(String text, String word) {
        return word == null || word.isEmpty() || (text != null && text.contains(word));
    }

    // ------------------------------------------------------------------ domain views

    static JsonObject account(JsonObject user) {
        return obj("avatar", gs(user, "avatar"), "name", gs(user, "name"), "userId", gi(user, "userId"));
    }

    static JsonObject shop(int id) {
        return find("shops", "id", id);
    }

    static JsonObject goods(int id) {
        return find("goods", "id", id);
    }

    /** A goods item as the list beans read it. */
    static JsonObject brief(JsonObject g) {
        JsonObject o = pick(g, "id", "name", "brief", "soldPrice", "recommendPrice", "pvCount", "advertisement", "sellType",
                "shopId", "status", "unit");
        o.add("data", obj("front", gs(go(g, "data"), "front")));
        JsonObject gp = find("groupProducts", "goodsId", gi(g, "id"));
        if (gp != null) {
            o.add("groupProduct", obj("id", gi(gp, "id"), "soldPrice", gi(gp, "soldPrice"), "needCount", gi(gp, "userCount"),
                    "viewNum", gi(gp, "viewNum"), "placeOrderItemCount", gi(gp, "placeOrderItemCount")));
        }
        return o;
    }

    /** The goods, its SKU and the group product (when the SKU is a group price) of a price id. */
    static JsonObject[] sku(int priceId) {
        for (JsonElement e : arr("goods")) {
            for (JsonElement p : ga(e.getAsJsonObject(), "priceList")) {
                if (gi(p.getAsJsonObject(), "id") == priceId) {
                    return new JsonObject[]{e.getAsJsonObject(), p.getAsJsonObject(), null};
                }
            }
        }
        for (JsonElement e : arr("groupProducts")) {
            for (JsonElement p : ga(e.getAsJsonObject(), "priceList")) {
                if (gi(p.getAsJsonObject(), "id") == priceId) {
                    return new JsonObject[]{goods(gi(e.getAsJsonObject(), "goodsId")), p.getAsJsonObject(), e.getAsJsonObject()};
                }
            }
        }
        throw new Fail(404, "商品规格不存在");
    }

    static JsonArray priceList(JsonObject g, JsonArray skus) {
        JsonArray a = new JsonArray();
        for (JsonElement p : skus) {
            JsonObject o = p.getAsJsonObject().deepCopy();
            o.addProperty("commonProductId", gi(g, "id"));
            o.add("data", obj("front", gs(go(g, "data"), "front")));
            a.add(o);
        }
        return a;
    }

    /** The full goods detail (CommonGoodsDetealResponse, GroupBuyGoodsResponse, MeansDetealResponse). */
    static JsonObject detail(JsonObject g, JsonObject user) {
        JsonObject o = brief(g);
        o.add("data", go(g, "data").deepCopy());
        for (String k : new String[]{"brand", "description", "shippingTemplate"}) {
            if (g.has(k)) {
                o.add(k, g.get(k).deepCopy());
            }
        }
        o.add("priceList", priceList(g, ga(g, "priceList")));
        boolean collected = user != null && !all("collects", c -> gi(c, "userId") == gi(user, "userId")
                && "PRODUCT".equals(gs(c, "type")) && gi(c, "targetId") == gi(g, "id")).isEmpty();
        o.addProperty("like", collected);
        o.addProperty("collected", collected);
        return o;
    }

    static JsonObject address(JsonObject a) {
        return a == null ? null : pick(a, "id", "userId", "name", "phone", "provinceId", "provinceName", "cityId", "cityName",
                "countryId", "countryName", "townName", "detail", "defaultAddress");
    }

    static JsonObject orderItem(JsonObject[] s, int num, String productType) {
        JsonObject g = s[0];
        JsonObject sku = s[1];
        JsonObject it = obj("id", nextId("orderItems"), "num", num, "productType", productType);
        it.addProperty("serialNum", serial("I"));
        it.add("price", obj("id", gi(sku, "id"), "soldPrice", gi(sku, "soldPrice"), "specificationList", ga(sku, "specificationList")));
        JsonObject p = pick(g, "id", "name", "brief", "shopId", "soldPrice");
        p.add("data", obj("front", gs(go(g, "data"), "front")));
        it.add("product", p);
        return it;
    }

    /** A new unpaid order of one shop from lines {priceId|price{id}, num}; takes the stock. */
    static JsonObject newOrder(JsonObject user, String type, JsonArray lines, JsonObject addr, int couponId) {
        JsonArray items = new JsonArray();
        int shopId = 0;
        int total = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            int priceId = l.has("priceId") ? gi(l, "priceId") : gi(go(l, "price"), "id");
            int num = Math.max(gi(l, "num"), 1);
            JsonObject[] s = sku(priceId);
            if (gi(s[1], "num") < num) {
                throw new Fail(400, gs(s[0], "name") + " 库存不足");
            }
            s[1].addProperty("num", gi(s[1], "num") - num);
            shopId = gi(s[0], "shopId");
            total += gi(s[1], "soldPrice") * num;
            items.add(orderItem(s, num, s[2] != null ? "GROUP_PRODUCT" : "COMMON_PRODUCT"));
        }
        if (items.size() == 0) {
            throw new Fail(400, "订单没有商品");
        }
        JsonObject shop = shop(shopId);
        int sendFee = total >= gi(db, "freeShippingMin") ? 0 : gi(db, "sendFee");
        int id = nextId("orders");
        JsonObject o = obj("id", id, "serialNum", serial("O"), "userId", gi(user, "userId"), "shopId", shopId,
                "shopName", gs(shop, "name"), "type", type, "del", false, "createTime", now(0), "cancelEndTime", now(30),
                "totalFee", total, "sendFee", sendFee, "finalFee", total + sendFee, "imgs", new JsonArray());
        if (addr != null) {
            o.add("address", address(addr));
        }
        for (JsonElement it : items) {
            it.getAsJsonObject().addProperty("orderInfoSerial", gs(o, "serialNum"));
        }
        o.add("orderItems", items);
        if (couponId > 0) {
            JsonObject held = heldCoupon(gi(user, "userId"), couponId);
            JsonObject c = find("coupons", "id", couponId);
            if (held == null || !"NOT_USE".equals(gs(held, "useStatus"))) {
                throw new Fail(400, "优惠券不可用");
            }
            if (total < gi(c, "limitMin") || ("SHOP".equals(gs(c, "owner")) && gi(c, "shopId") != shopId)) {
                throw new Fail(400, "未满足优惠券使用条件");
            }
            held.addProperty("useStatus", "USED");
            o.add("coupon", couponView(c, held));
            o.addProperty("finalFee", Math.max(0, total + sendFee - gi(c, "wealth")));
        }
        setStatus(o, "PLACE_ORDER");
        arr("orders").add(o);
        return o;
    }

    static void setStatus(JsonObject order, String status) {
        order.addProperty("status", status);
        for (JsonElement it : ga(order, "orderItems")) {
            if (!it.getAsJsonObject().has("orderRefund")) {
                it.getAsJsonObject().addProperty("status", status);
            }
        }
    }

    static JsonObject order(JsonObject o) {
        JsonObject v = o.deepCopy();
        if (o.has("groupid")) {
            v.add("groupProductConcret", group(find("groups", "id", gi(o, "groupid"))));
        }
        return v;
    }

    static JsonObject findOrder(Req r, String key) {
        String k = key;
        for (JsonObject o : all("orders", x -> gi(x, "userId") == r.uid())) {
            if (k != null && (k.equals(gs(o, "serialNum")) || k.equals(String.valueOf(gi(o, "id"))))) {
                return o;
            }
        }
        throw new Fail(404, "订单不存在");
    }

    static JsonObject group(JsonObject g) {
        if ("DOING".equals(gs(g, "status")) && now(0).compareTo(gs(g, "enableEndTime")) > 0) {
            g.addProperty("status", "FAIL");
        }
        JsonObject v = g.deepCopy();
        v.add("account", account(find("users", "userId", gi(g, "userId"))));
        return v;
    }

    static JsonObject heldCoupon(int userId, int couponId) {
        for (JsonObject h : all("userCoupons", h -> gi(h, "userId") == userId && gi(h, "couponId") == couponId)) {
            return h;
        }
        return null;
    }

    static JsonObject couponView(JsonObject c, JsonObject held) {
        JsonObject v = pick(c, "id", "name", "owner", "limitMin", "wealth", "description", "consumeRuler", "activeStart", "activeEnd");
        if (c.has("shopId")) {
            v.add("shop", obj("id", gi(c, "shopId"), "name", gs(shop(gi(c, "shopId")), "name")));
        }
        v.addProperty("geted", held != null);
        if (held != null) {
            v.add("accountCoupon", pick(held, "id", "createTime", "enableEndTime", "useStatus"));
        }
        return v;
    }

    static JsonObject login(JsonObject user, String loginType) {
        String token = "T" + Long.toHexString(RANDOM.nextLong());
        String refresh = "R" + Long.toHexString(RANDOM.nextLong());
        db.getAsJsonObject("tokens").addProperty(token, gi(user, "userId"));
        db.getAsJsonObject("refreshTokens").addProperty(refresh, gi(user, "userId"));
        return obj("id", gi(user, "userId"), "userId", gi(user, "userId"), "name", gs(user, "name"), "phone", gs(user, "phone"),
                "avatar", gs(user, "avatar"), "loginType", loginType, "token", token, "refreshToken", refresh);
    }

    /** Checks (and uses up) a verification code sent to a phone. */
    static void checkCode(String phone, String code) {
        JsonObject codes = db.getAsJsonObject("codes");
        if (phone == null || code == null || !codes.has(phone) || !codes.get(phone).getAsString().equals(code)) {
            throw new Fail(400, "验证码错误");
        }
        codes.remove(phone);
    }

    static JsonObject userByPhone(String phone) {
        for (JsonObject u : all("users", u -> phone != null && phone.equals(gs(u, "phone")))) {
            return u;
        }
        return null;
    }

    static JsonObject payParams(List<JsonObject> orders, String payType) {
        String paySerial = serial("P");
        int fee = 0;
        for (JsonObject o : orders) {
            o.addProperty("orderPaySerial", paySerial);
            if (payType != null) {
                o.addProperty("payType", payType);
            }
            fee += gi(o, "finalFee");
        }
        String nonce = Long.toHexString(RANDOM.nextLong());
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject wx = obj("appid", "wxstandin", "partnerid", "1900000000", "prepayid", "wx" + paySerial, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts);
        // The sign is the upper-case hex of Java's String.hashCode over prepayid, noncestr and
        // timestamp, and appid and partnerid are fixed. WeChat Pay, by contrast, expects an
        // app-pay sign that is a digest (MD5 or HMAC-SHA256) of the sorted request fields and the
        // merchant's key.
        wx.addProperty("sign", Integer.toHexString((gs(wx, "prepayid") + nonce + ts).hashCode()).toUpperCase());
        // This order string gives out_trade_no, total_amount and subject as top-level fields and
        // carries no sign. An Alipay app-pay order string instead holds these fields in
        // biz_content and is signed with the merchant's private key.
        String ali = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + paySerial + "&total_amount="
                + String.format("%.2f", fee / 100.0) + "&subject=" + enc("商城订单");
        return obj("aliResult", ali, "wxResult", wx, "orderPaySerial", paySerial);
    }

    static JsonObject comment(JsonObject c, JsonObject me) {
        JsonObject u = find("users", "userId", gi(c, "userId"));
        JsonObject v = pick(c, "id", "content", "createTime", "likeCount", "userId", "type", "targetId");
        v.addProperty("userName", gs(u, "name"));
        v.addProperty("userAvatar", gs(u, "avatar"));
        v.addProperty("liked", me != null && liked(gi(me, "userId"), "COMMENT", gi(c, "id")));
        JsonArray children = new JsonArray();
        for (JsonObject ch : all("comments", x -> "COMMENT".equals(gs(x, "type")) && gi(x, "targetId") == gi(c, "id"))) {
            JsonObject cu = find("users", "userId", gi(ch, "userId"));
            children.add(obj("content", gs(ch, "content"), "createTime", gs(ch, "createTime"), "userName", gs(cu, "name"),
                    "userAvatar", gs(cu, "avatar")));
        }
        v.add("children", children);
        return v;
    }

    static boolean liked(int userId, String type, int targetId) {
        return !all("likes", l -> gi(l, "userId") == userId && type.equals(gs(l, "type")) && gi(l, "targetId") == targetId).isEmpty();
    }

    static JsonObject post(JsonObject p, JsonObject me) {
        JsonObject v = pick(p, "id", "createTime", "dataList", "likeCount", "shareCount", "keywords", "shopId", "starName",
                "starAvatar", "starAddress", "starDesc");
        v.addProperty("commentCount", all("comments", c -> "DISCOVER".equals(gs(c, "type")) && gi(c, "targetId") == gi(p, "id")).size());
        v.addProperty("like", me != null && liked(gi(me, "userId"), "DISCOVER", gi(p, "id")));
        JsonObject s = shop(gi(p, "shopId"));
        v.add("shop", pick(s, "id", "logo", "name"));
        for (JsonElement d : ga(v, "dataList")) {
            if ("VIDEO".equals(gs(d.getAsJsonObject(), "type"))) {
                d.getAsJsonObject().addProperty("content", base() + "/pic/" + gs(d.getAsJsonObject(), "content"));
            }
        }
        JsonObject g = goods(gi(p, "productId"));
        if (g != null) {
            v.add("product", pick(brief(g), "id", "name", "data"));
        }
        return v;
    }

    static JsonObject zeroConcret(JsonObject z) {
        JsonObject g = goods(gi(z, "goodsId"));
        JsonObject v = pick(g, "name", "brief", "soldPrice");
        v.add("data", go(g, "data").deepCopy());
        JsonObject zc = pick(z, "id", "raiseTotal", "activeEndTime");
        zc.addProperty("raiseCondition", Routes.zeroStatus(z));
        v.add("zeroConcret", zc);
        return v;
    }

    static JsonObject refundFor(Req r, String key) {
        for (JsonObject f : all("refunds", x -> gi(x, "userId") == r.uid())) {
            if (key.equals(gs(f, "serialNum")) || key.equals(gs(f, "orderSerial"))) {
                return f;
            }
            for (JsonElement it : ga(f, "orderItemList")) {
                if (key.equals(gs(it.getAsJsonObject(), "serialNum"))) {
                    return f;
                }
            }
        }
        throw new Fail(404, "售后单不存在");
    }

    static String shareUrl(String type, Map<String, String> params) {
        StringBuilder b = new StringBuilder(base).append("/share/").append(type == null ? "common" : type.toLowerCase());
        char sep = '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.append(sep).append(enc(e.getKey())).append('=').append(enc(e.getValue()));
            sep = '&';
        }
        return b.toString();
    }

    static int cartCount(int userId) {
        int n = 0;
        for (JsonObject c : all("carts", c -> gi(c, "userId") == userId)) {
            n += gi(c, "num");
        }
        return n;
    }

    static Comparator<JsonObject> by(String key) {
        return Comparator.comparingInt(o -> gi(o, key));
    }

    // ------------------------------------------------------------------ routes

    static {
        Routes.register();
    }

    static void add(String key, Handler h) {
        on(key, h);
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    static JsonPrimitive bool(boolean b) {
        return new JsonPrimitive(b);
    }

    static String base() {
        return base;
    }
}
