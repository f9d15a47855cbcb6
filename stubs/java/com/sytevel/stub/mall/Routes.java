/*
 * Stand-in for the app's mall backend: the endpoint table of MallServer (every verb + path that
 * com.sytevel.up.api.MallApi calls), each computed from or written to the server's JSON state.
 */
package com.sytevel.stub.mall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sytevel.stub.mall.MallServer.*;

final class Routes {

    private Routes() {
    }

    static void register() {
        common();
        account();
        catalog();
        cart();
        orders();
        refunds();
        social();
        campaigns();
        coupons();
    }

    // ------------------------------------------------------------------ common / config

    private static void common() {
        add("GET /common/check_app_version", r -> db.getAsJsonObject("appVersion").deepCopy());
        add("GET /common/config", r -> obj("basePicPrefix", base() + "/pic/"));
        add("GET /common/oss_auth/**", r -> obj("accessid", "standin", "policy", "standin-policy",
                "signature", Integer.toHexString(r.param(0).hashCode()), "dir", r.param(0) + "/", "host", base() + "/oss",
                "expire", String.valueOf(System.currentTimeMillis() / 1000 + 1800)));
        add("GET /common/banner/item", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : all("banners", b -> r.s("type") == null || r.s("type").equals(gs(b, "position")))) {
                JsonObject v = pick(b, "type", "image", "targetId", "name");
                JsonObject g = goods(gi(b, "targetId"));
                v.add("data", obj("id", gi(b, "targetId"), "name", g != null ? gs(g, "name") : gs(b, "name")));
                out.add(v);
            }
            return obj("contents", out);
        });
        add("GET /common/home_page_icon/list", r -> obj("list", db.get("homeIcons")));
        add("GET /floor/item_list", r -> {
            List<JsonObject> floors = new ArrayList<>();
            for (JsonElement f : arr("floors")) {
                floors.add(floor(f.getAsJsonObject()));
            }
            return pageOf(floors, r);
        });
        add("GET /common/delivery/list", r -> db.get("deliveries").deepCopy());
        add("GET /district/district_list", r -> obj("list", json(all("districts", d -> gi(d, "parentId") == r.i("parentId", 0)))));
        add("GET /district/special_district_list", r -> {
            int parent = r.i("parentId", 0);
            boolean recommend = "RECOMMEND".equals(r.s("typeData"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : all("specialDistricts", d -> recommend && parent == 0 ? gb(d, "recommend") : gi(d, "parentId") == parent)) {
                list.add(pick(d, "id", "name", "englishName", "data"));
            }
            return obj("list", json(list));
        });
        add("GET /district/special_district/*", r -> {
            JsonObject d = need("specialDistricts", r.paramInt(0), "特色馆");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : all("goods", g -> gi(g, "districtId") == gi(d, "id"))) {
                goods.add(brief(g));
            }
            return obj("districtId", gi(d, "id"), "description", gs(d, "description"), "data", obj("banner", ga(go(d, "data"), "banner")),
                    "articleList", ga(d, "articleList"), "productList", json(goods));
        });
        add("GET /district/special_district", r -> {
            String word = r.s("keywords") != null ? r.s("keywords") : r.s("name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : all("specialDistricts", d -> gi(d, "parentId") != 0 && contains(gs(d, "name"), word))) {
                list.add(pick(d, "id", "name"));
            }
            return page(list, r.i("page", 1), r.i("pageSize", 10));
        });
        add("POST /api/VenueItem/GetVenues", r -> json(all("venues", v -> !r.b().has("venueRegionId")
                || gi(v, "venueRegionId") == r.i("venueRegionId", 0))));
        add("POST /common/share/url", r -> {
            Map<String, String> params = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : go(r.b(), "params") == null ? new JsonObject().entrySet()
                    : go(r.b(), "params").entrySet()) {
                params.put(e.getKey(), e.getValue().getAsString());
            }
            JsonObject me = r.user();
            if (me != null) {
                params.put("inviter", String.valueOf(gi(me, "userId")));
            }
            if ("DISCOVER_DYNAMIC".equals(r.s("type")) || "DISCOVER_VIDEO".equals(r.s("type"))) {
                JsonObject p = find("posts", "id", toInt(params.get("id"), 0));
                if (p != null) {
                    p.addProperty("shareCount", gi(p, "shareCount") + 1);
                }
            }
            return str(shareUrl(r.s("type"), params));
        });
        add("POST /chat/token", r -> {
            JsonObject me = r.me();
            String t = "chat-" + gi(me, "userId") + "-" + Long.toHexString(System.nanoTime());
            db.getAsJsonObject("chatTokens").addProperty(t, gi(me, "userId"));
            return obj("token", t);
        });
        add("GET /shop/get/user/*", r -> {
            JsonObject s = need("shops", r.paramInt(0), "店铺");
            return obj("name", gs(s, "name"), "userId", gi(s, "userId"));
        });
        add("GET /account/get/shop/*", r -> {
            JsonObject s = find("shops", "userId", r.paramInt(0));
            if (s == null) {
                throw new Fail(404, "该用户没有店铺");
            }
            return pick(s, "id", "logo", "name");
        });
    }

    static JsonObject floor(JsonObject f) {
        JsonObject v = f.deepCopy();
        for (JsonElement ch : ga(v, "children")) {
            for (JsonElement c : ga(ch.getAsJsonObject(), "contents")) {
                JsonObject content = c.getAsJsonObject();
                // a category or shop entry carries that thing's id and name; the others the goods
                String type = gs(content, "type");
                boolean named = "PRODUCT_CATEGORY".equals(type) || "SHOP".equals(type);
                JsonObject g = named ? find("SHOP".equals(type) ? "shops" : "categories", "id", gi(content, "targetId")) : goods(gi(content, "targetId"));
                if (g != null) {
                    content.add("data", named ? pick(g, "id", "name") : brief(g));
                }
            }
        }
        return v;
    }

    // ------------------------------------------------------------------ sign-in and account

    private static void account() {
        add("GET /common/verify_code", r -> {
            String phone = r.s("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Fail(400, "手机号码格式不正确");
            }
            if ("REGISTER".equals(r.s("type")) && userByPhone(phone) != null) {
                throw new Fail(400, "该手机号已注册");
            }
            String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
            db.getAsJsonObject("codes").addProperty(phone, code);
            // the stand-in "sends" the code by handing it back
            return str(code);
        });
        add("POST /account/login", r -> {
            String phone = r.s("phone");
            JsonObject u = userByPhone(phone);
            if (u == null && r.s("name") != null) {
                for (JsonObject x : all("users", x -> r.s("name").equals(gs(x, "name")))) {
                    u = x;
                }
            }
            if ("CODE".equals(r.s("loginType"))) {
                checkCode(phone, gs(go(r.b(), "verifyCode"), "code"));
                if (u == null) {
                    throw new Fail(400, "该手机号未注册");
                }
            } else if (u == null || !gs(u, "password").equals(r.s("password"))) {
                throw new Fail(400, "账号或密码错误");
            }
            return login(u, r.s("loginType"));
        });
        add("POST /account/item", r -> {
            String phone = r.s("phone");
            JsonObject vc = go(r.b(), "verifyCode");
            checkCode(gs(vc, "phone") != null ? gs(vc, "phone") : phone, gs(vc, "code"));
            if (userByPhone(phone) != null) {
                throw new Fail(400, "该手机号已注册");
            }
            // the app registers with phone and code only (an empty password, set later by "find password")
            String pw = r.s("password") == null ? "" : r.s("password");
            if (!pw.isEmpty() && pw.length() < 6) {
                throw new Fail(400, "密码至少6位");
            }
            JsonObject u = obj("userId", nextId("users"), "phone", phone, "password", pw,
                    "name", r.s("name") != null ? r.s("name") : "用户" + phone.substring(7), "avatar", "", "gender", "MALE");
            arr("users").add(u);
            return login(u, "PASSWORD");
        });
        add("POST /account/open_user_login", r -> {
            JsonObject ou = go(r.b(), "openUser");
            if (ou == null || gs(ou, "openId") == null || gs(ou, "openId").isEmpty()) {
                throw new Fail(400, "缺少第三方账号");
            }
            String key = gs(ou, "type") + ":" + gs(ou, "openId");
            JsonObject opens = db.getAsJsonObject("openUsers");
            JsonObject u = opens.has(key) ? find("users", "userId", opens.get(key).getAsInt()) : null;
            if (u == null) {
                String phone = r.s("phone");
                if (phone != null) {
                    checkCode(phone, gs(go(r.b(), "verifyCode"), "code"));
                    u = userByPhone(phone);
                }
                if (u == null) {
                    u = obj("userId", nextId("users"), "phone", phone, "name", gs(ou, "nickName"), "avatar", gs(ou, "avatar"), "gender", "MALE");
                    arr("users").add(u);
                }
                opens.addProperty(key, gi(u, "userId"));
            }
            return login(u, gs(ou, "type"));
        });
        add("GET /account/open_user/check/*", r -> {
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("openUsers").entrySet()) {
                if (e.getKey().endsWith(":" + r.param(0))) {
                    return bool(true);
                }
            }
            return bool(false);
        });
        add("GET /account/check/*", r -> bool(userByPhone(r.param(0)) != null));
        add("POST /account/refresh_token", r -> {
            JsonElement id = db.getAsJsonObject("refreshTokens").remove(String.valueOf(r.s("refreshToken")));
            if (id == null || (r.b().has("userId") && id.getAsInt() != r.i("userId", 0))) {
                throw new Fail(401, "登录已过期，请重新登录");
            }
            if (r.s("token") != null) {
                db.getAsJsonObject("tokens").remove(r.s("token"));
            }
            JsonObject l = login(find("users", "userId", id.getAsInt()), null);
            return pick(l, "token", "refreshToken");
        });
        add("POST /account/password/reset", r -> {
            String phone = r.s("phone");
            checkCode(phone, gs(go(r.b(), "verifyCode"), "code"));
            JsonObject u = userByPhone(phone);
            if (u == null) {
                throw new Fail(400, "该手机号未注册");
            }
            if (r.s("password") == null || r.s("password").length() < 6) {
                throw new Fail(400, "密码至少6位");
            }
            u.addProperty("password", r.s("password"));
            return null;
        });
        add("GET /account/item/*", r -> {
            JsonObject u = find("users", "userId", r.paramInt(0));
            if (u == null) {
                throw new Fail(404, "用户不存在");
            }
            return pick(u, "userId", "name", "avatar", "gender", "phone", "realName");
        });
        add("POST /account/item/update", r -> {
            JsonObject me = r.me();
            for (String k : new String[]{"avatar", "gender", "name"}) {
                if (r.s(k) != null) {
                    me.addProperty(k, r.s(k));
                }
            }
            return null;
        });
        add("GET /account/get/count", r -> {
            int uid = r.uid();
            return obj("couponCount", all("userCoupons", h -> gi(h, "userId") == uid && "NOT_USE".equals(gs(h, "useStatus"))).size(),
                    "shopCollectionCount", all("collects", c -> gi(c, "userId") == uid && "SHOP".equals(gs(c, "type"))).size(),
                    "productCollectionCount", all("collects", c -> gi(c, "userId") == uid && "PRODUCT".equals(gs(c, "type"))).size(),
                    "productViewHistoryCount", all("footprints", f -> gi(f, "userId") == uid).size());
        });
        add("GET /account/address_list/*", r -> {
            int uid = r.uid();
            if (r.paramInt(0) != uid) {
                throw new Fail(403, "无权查看");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : all("addresses", a -> gi(a, "userId") == uid)) {
                list.add(address(a));
            }
            list.sort(Comparator.comparing(a -> !gb(a, "defaultAddress")));
            return json(list);
        });
        add("POST /account/address", r -> {
            int uid = r.uid();
            JsonObject a = r.i("id", 0) > 0 ? find("addresses", "id", r.i("id", 0)) : null;
            if (a != null && gi(a, "userId") != uid) {
                throw new Fail(403, "无权修改");
            }
            if (a == null) {
                if (r.s("name") == null || r.s("phone") == null) {
                    throw new Fail(400, "请填写收货人和电话");
                }
                a = obj("id", nextId("addresses"), "userId", uid, "defaultAddress", all("addresses", x -> gi(x, "userId") == uid).isEmpty());
                arr("addresses").add(a);
            }
            for (Map.Entry<String, JsonElement> e : r.b().entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("userId")) {
                    a.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            if (gb(a, "defaultAddress")) {
                final JsonObject chosen = a;
                for (JsonObject x : all("addresses", x -> gi(x, "userId") == uid && x != chosen)) {
                    x.addProperty("defaultAddress", false);
                }
            }
            return null;
        });
        add("POST /account/address/del", r -> {
            int uid = r.uid();
            JsonObject a = need("addresses", r.i("id", 0), "地址");
            if (gi(a, "userId") != uid) {
                throw new Fail(403, "无权删除");
            }
            arr("addresses").remove(a);
            return null;
        });
        add("POST /ynw/login", r -> {
            // the third-party login answers its own shape: {code, message, body{account, nickname}}
            String account = r.s("accessAccount");
            if (account == null || account.isEmpty() || r.s("accessToken") == null || r.s("accessToken").isEmpty()) {
                return obj("code", 401, "message", "授权失败");
            }
            return obj("code", 200, "message", "success", "body", obj("account", account, "nickname", "YNW用户" + account));
        });
    }

    // ------------------------------------------------------------------ goods, search, categories, shops

    private static void catalog() {
        add("GET /type/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all("categories", c -> gi(c, "parentId") == 0)) {
                list.add(pick(c, "id", "name", "imgUri"));
            }
            return obj("list", json(list));
        });
        add("GET /type/children", r -> {
            int parent = r.i("parentId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all("categories", c -> gi(c, "parentId") == parent)) {
                JsonObject v = pick(c, "id", "name", "imgUri", "parentId");
                JsonArray children = new JsonArray();
                for (JsonObject ch : all("categories", x -> gi(x, "parentId") == gi(c, "id"))) {
                    children.add(pick(ch, "id", "name", "imgUri"));
                }
                v.add("children", children);
                list.add(v);
            }
            return obj("list", json(list));
        });
        add("GET /common_product/search", r -> {
            String word = r.s("keywords") != null ? r.s("keywords") : r.s("name");
            int typeId = r.i("typeId", 0);
            int shopId = r.i("shopId", 0);
            int low = r.i("lowPrice", 0);
            int high = r.i("highPrice", Integer.MAX_VALUE);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : all("goods", g -> !gb(g, "hometown") && (contains(gs(g, "name"), word) || contains(gs(g, "brief"), word))
                    && (typeId == 0 || inType(gi(g, "typeId"), typeId)) && (shopId == 0 || gi(g, "shopId") == shopId)
                    && gi(g, "soldPrice") >= low && gi(g, "soldPrice") <= high)) {
                list.add(brief(g));
            }
            String key = "PRICE".equals(r.s("orderType")) ? "soldPrice" : "PV".equals(r.s("orderType")) ? "pvCount" : "id";
            Comparator<JsonObject> c = by(key);
            list.sort(r.bool("asc", key.equals("id")) ? c : c.reversed());
            return pageOf(list, r);
        });
        add("GET /common_product/item/*", r -> {
            JsonObject g = goods(r.paramInt(0));
            if (g == null) {
                throw new Fail(404, "商品不存在或已下架");
            }
            g.addProperty("pvCount", gi(g, "pvCount") + 1);
            JsonObject me = r.user();
            if (me != null) {
                footprint(gi(me, "userId"), gi(g, "id"));
            }
            return detail(g, me);
        });
        add("GET /product/price_list", r -> {
            // the id is the goods' id (the cart hands its product id)
            JsonObject g = goods(r.i("id", 0));
            if (g == null) {
                throw new Fail(404, "商品不存在或已下架");
            }
            return priceList(g, ga(g, "priceList"));
        });
        add("GET /common_product/recommend", r -> {
            int product = r.i("productId", 0);
            int shopId = r.i("shopId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : all("goods", g -> gi(g, "id") != product && (shopId == 0 || gi(g, "shopId") == shopId))) {
                list.add(brief(g));
            }
            list.sort(by("pvCount").reversed());
            return json(list);
        });
        add("GET /common_product/guess_you_like", r -> {
            JsonObject me = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : all("goods", g -> me == null || all("carts", c -> gi(c, "userId") == gi(me, "userId")
                    && gi(c, "productId") == gi(g, "id")).isEmpty())) {
                list.add(brief(g));
            }
            list.sort(by("pvCount").reversed());
            return obj("list", page(list, r.i("page", 1), r.i("pageSize", 10)));
        });
        add("GET /shop/item/*", r -> {
            JsonObject s = need("shops", r.paramInt(0), "店铺");
            JsonObject v = pick(s, "id", "name", "logo", "brief", "companyName");
            JsonObject me = r.user();
            v.addProperty("collectCount", gi(s, "collectCount") + all("collects", c -> "SHOP".equals(gs(c, "type"))
                    && gi(c, "targetId") == gi(s, "id")).size());
            v.addProperty("collected", me != null && !all("collects", c -> gi(c, "userId") == gi(me, "userId")
                    && "SHOP".equals(gs(c, "type")) && gi(c, "targetId") == gi(s, "id")).isEmpty());
            JsonArray floors = new JsonArray();
            for (JsonElement f : ga(s, "floors")) {
                floors.add(floor(f.getAsJsonObject()));
            }
            v.add("floors", floors);
            return v;
        });
        add("GET /order/comment/list", r -> {
            int product = r.i("productId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all("orderComments", c -> gi(c, "productId") == product)) {
                JsonObject v = pick(c, "content", "createTime", "data", "likeType");
                JsonObject u = find("users", "userId", gi(c, "userId"));
                v.add("account", gb(c, "anonymous") ? obj("avatar", "", "name", "匿名用户") : MallServer.account(u));
                list.add(0, v);
            }
            return pageOf(list, r);
        });
        add("GET /product/view_record/list", r -> {
            int uid = r.uid();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : all("footprints", f -> gi(f, "userId") == uid)) {
                JsonObject g = goods(gi(f, "productId"));
                if (g != null) {
                    list.add(0, obj("id", gi(f, "id"), "createTime", gs(f, "createTime"), "product", brief(g)));
                }
            }
            return pageOf(list, r);
        });
        add("GET /product/view_record/delete_all", r -> {
            int uid = r.uid();
            for (JsonObject f : all("footprints", f -> gi(f, "userId") == uid)) {
                arr("footprints").remove(f);
            }
            return null;
        });
    }

    static boolean inType(int typeId, int wanted) {
        for (int t = typeId; t != 0; ) {
            if (t == wanted) {
                return true;
            }
            JsonObject c = find("categories", "id", t);
            t = c == null ? 0 : gi(c, "parentId");
        }
        return false;
    }

    static void footprint(int uid, int productId) {
        for (JsonObject f : all("footprints", f -> gi(f, "userId") == uid && gi(f, "productId") == productId)) {
            arr("footprints").remove(f);
        }
        arr("footprints").add(obj("id", nextId("footprints"), "userId", uid, "productId", productId, "createTime", now(0)));
    }

    // ------------------------------------------------------------------ cart

    private static void cart() {
        add("GET /order/cart_list", r -> {
            int uid = r.uid();
            Map<Integer, JsonObject> enable = new LinkedHashMap<>();
            Map<Integer, JsonObject> disable = new LinkedHashMap<>();
            int count = 0;
            int price = 0;
            for (JsonObject c : all("carts", c -> gi(c, "userId") == uid)) {
                JsonObject[] s = sku(gi(c, "priceId"));
                boolean ok = gi(s[1], "num") >= gi(c, "num") && "SELLING".equals(gs(s[0], "status"));
                Map<Integer, JsonObject> groups = ok ? enable : disable;
                int shopId = gi(s[0], "shopId");
                JsonObject shop = shop(shopId);
                JsonObject g = groups.computeIfAbsent(shopId, k -> obj("id", shopId, "name", gs(shop, "name"),
                        "notice", go(shop, "notice"), "orderCartList", new JsonArray(), "totalCount", 0, "totalPrice", 0));
                JsonObject product = pick(s[0], "id", "name");
                product.add("data", obj("front", gs(go(s[0], "data"), "front")));
                g.getAsJsonArray("orderCartList").add(obj("id", gi(c, "id"), "num", gi(c, "num"), "productType", gs(c, "productType"),
                        "price", pick(s[1], "id", "num", "soldPrice", "specificationList"), "product", product));
                if (ok) {
                    g.addProperty("totalCount", gi(g, "totalCount") + gi(c, "num"));
                    g.addProperty("totalPrice", gi(g, "totalPrice") + gi(c, "num") * gi(s[1], "soldPrice"));
                    count += gi(c, "num");
                    price += gi(c, "num") * gi(s[1], "soldPrice");
                }
            }
            return obj("enable", json(new ArrayList<>(enable.values())), "disable", json(new ArrayList<>(disable.values())),
                    "totalCount", count, "totalPrice", price);
        });
        add("POST /order/cart", r -> {
            int uid = r.uid();
            int num = r.i("num", 1);
            int priceId = gi(go(r.b(), "price"), "id");
            JsonObject line = r.i("id", 0) > 0 ? find("carts", "id", r.i("id", 0)) : null;
            if (line != null && gi(line, "userId") != uid) {
                throw new Fail(403, "无权修改");
            }
            if (line == null && r.i("id", 0) > 0) {
                throw new Fail(404, "购物车商品不存在");
            }
            if (line == null) {
                for (JsonObject c : all("carts", c -> gi(c, "userId") == uid && gi(c, "priceId") == priceId)) {
                    line = c;
                    num += gi(c, "num");
                }
            }
            JsonObject[] s = sku(priceId > 0 ? priceId : gi(line, "priceId"));
            if (num < 1) {
                throw new Fail(400, "数量至少为1");
            }
            if (num > gi(s[1], "num")) {
                throw new Fail(400, "库存不足");
            }
            if (line == null) {
                line = obj("id", nextId("carts"), "userId", uid, "productType", r.s("productType") != null ? r.s("productType") : "COMMON_PRODUCT");
                arr("carts").add(line);
            }
            line.addProperty("priceId", gi(s[1], "id"));
            line.addProperty("productId", gi(s[0], "id"));
            line.addProperty("num", num);
            return obj("totalCount", cartCount(uid));
        });
        add("POST /order/cart/del", r -> {
            int uid = r.uid();
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : ga(r.b(), "deleteid")) {
                ids.add(e.getAsInt());
            }
            if (r.i("id", 0) > 0) {
                ids.add(r.i("id", 0));
            }
            List<JsonObject> gone = all("carts", c -> gi(c, "userId") == uid && ids.contains(gi(c, "id")));
            if (gone.isEmpty()) {
                throw new Fail(404, "购物车商品不存在");
            }
            gone.forEach(c -> arr("carts").remove(c));
            return str(String.valueOf(cartCount(uid)));
        });
    }

    // ------------------------------------------------------------------ orders, payment, logistics

    /** The lines of each order (one per shop) of a build/submit request: [{shopId, lines, coupon, remark}]. */
    static List<JsonObject> shopOrders(JsonArray orderInfoList) {
        Map<Integer, JsonObject> byShop = new LinkedHashMap<>();
        for (JsonElement e : orderInfoList) {
            JsonObject info = e.getAsJsonObject();
            for (JsonElement it : ga(info, "orderItems")) {
                JsonObject[] s = sku(gi(go(it.getAsJsonObject(), "price"), "id"));
                JsonObject so = byShop.computeIfAbsent(gi(s[0], "shopId"), k -> obj("shopId", k, "lines", new JsonArray(),
                        "coupon", gi(go(info, "coupon"), "coupon"), "remark", gs(info, "remark")));
                so.getAsJsonArray("lines").add(it);
            }
        }
        return new ArrayList<>(byShop.values());
    }

    static JsonObject addressOf(int uid, JsonObject ref) {
        int id = gi(ref, "id");
        for (JsonObject a : all("addresses", a -> gi(a, "userId") == uid && (id > 0 ? gi(a, "id") == id : gb(a, "defaultAddress")))) {
            return a;
        }
        return null;
    }

    /** Takes the ordered lines off the user's cart. */
    static void takeFromCart(int uid, JsonObject order) {
        for (JsonElement it : ga(order, "orderItems")) {
            int priceId = gi(go(it.getAsJsonObject(), "price"), "id");
            all("carts", c -> gi(c, "userId") == uid && gi(c, "priceId") == priceId).forEach(c -> arr("carts").remove(c));
        }
    }

    static JsonArray serials(List<JsonObject> orders) {
        JsonArray a = new JsonArray();
        orders.forEach(o -> a.add(gs(o, "serialNum")));
        return a;
    }

    private static void orders() {
        add("POST /order/settlement", r -> {
            int uid = r.uid();
            JsonObject addr = addressOf(uid, go(r.b(), "address"));
            JsonArray infos = new JsonArray();
            for (JsonObject so : shopOrders(ga(r.b(), "orderInfoList"))) {
                JsonArray items = new JsonArray();
                int total = 0;
                String type = "ORDER";
                for (JsonElement e : so.getAsJsonArray("lines")) {
                    JsonObject[] s = sku(gi(go(e.getAsJsonObject(), "price"), "id"));
                    int num = Math.max(gi(e.getAsJsonObject(), "num"), 1);
                    if (num > gi(s[1], "num")) {
                        throw new Fail(400, gs(s[0], "name") + " 库存不足");
                    }
                    total += num * gi(s[1], "soldPrice");
                    type = s[2] != null ? "GROUP" : type;
                    JsonObject it = orderItem(s, num, s[2] != null ? "GROUP_PRODUCT" : "COMMON_PRODUCT");
                    items.add(pick(it, "num", "price", "product"));
                }
                int sendFee = total >= gi(db, "freeShippingMin") ? 0 : gi(db, "sendFee");
                infos.add(obj("shopId", gi(so, "shopId"), "shopName", gs(shop(gi(so, "shopId")), "name"), "type", type,
                        "orderItems", items, "sendFee", sendFee, "finalFee", total, "couponsPostonId", -1, "couponsPrice", 0,
                        "couponsHint", "", "mark", ""));
            }
            return obj("address", address(addr), "orderInfoList", infos);
        });
        add("POST /order/info", r -> {
            JsonObject me = r.me();
            JsonObject addr = addressOf(gi(me, "userId"), go(r.b(), "address"));
            if (addr == null) {
                throw new Fail(400, "请选择收货地址");
            }
            List<JsonObject> made = new ArrayList<>();
            for (JsonObject so : shopOrders(ga(r.b(), "orderInfoList"))) {
                JsonObject o = newOrder(me, "ORDER", so.getAsJsonArray("lines"), addr, gi(so, "coupon"));
                if (gs(so, "remark") != null) {
                    o.addProperty("remark", gs(so, "remark"));
                }
                takeFromCart(gi(me, "userId"), o);
                made.add(o);
            }
            return serials(made);
        });
        add("POST /group/create", r -> {
            JsonObject me = r.me();
            JsonObject addr = addressOf(gi(me, "userId"), go(r.b(), "address"));
            List<JsonObject> so = shopOrders(ga(r.b(), "orderInfoList"));
            if (addr == null || so.size() != 1) {
                throw new Fail(400, addr == null ? "请选择收货地址" : "拼团只能选择一件商品");
            }
            JsonObject[] s = sku(gi(go(so.get(0).getAsJsonArray("lines").get(0).getAsJsonObject(), "price"), "id"));
            if (s[2] == null) {
                throw new Fail(400, "该商品不支持拼团");
            }
            JsonObject g = obj("id", nextId("groups"), "groupProductId", gi(s[2], "id"), "userId", gi(me, "userId"),
                    "raiseCount", gi(s[2], "userCount"), "successCount", 0, "status", "DOING", "createTime", now(0),
                    "enableEndTime", now(24 * 60), "groupProductAccountList", new JsonArray());
            JsonObject o = newOrder(me, "GROUP", so.get(0).getAsJsonArray("lines"), addr, 0);
            o.addProperty("groupid", gi(g, "id"));
            arr("groups").add(g);
            s[2].addProperty("placeOrderItemCount", gi(s[2], "placeOrderItemCount") + 1);
            return serials(java.util.Collections.singletonList(o));
        });
        add("POST /group/join", r -> {
            JsonObject me = r.me();
            JsonObject g = need("groups", r.i("concretId", 0), "拼团");
            if (!"DOING".equals(gs(group(g), "status")) || gi(g, "successCount") >= gi(g, "raiseCount")) {
                throw new Fail(400, "该团已结束");
            }
            if (!all("orders", o -> gi(o, "groupid") == gi(g, "id") && gi(o, "userId") == gi(me, "userId")
                    && !"CANCEL".equals(gs(o, "status"))).isEmpty()) {
                throw new Fail(400, "您已参加该团");
            }
            JsonObject pay = go(r.b(), "orderPay");
            JsonObject addr = addressOf(gi(me, "userId"), go(pay, "address"));
            List<JsonObject> so = shopOrders(ga(pay, "orderInfoList"));
            if (addr == null || so.size() != 1) {
                throw new Fail(400, addr == null ? "请选择收货地址" : "拼团只能选择一件商品");
            }
            JsonObject o = newOrder(me, "GROUP", so.get(0).getAsJsonArray("lines"), addr, 0);
            o.addProperty("groupid", gi(g, "id"));
            return serials(java.util.Collections.singletonList(o));
        });
        add("POST /order/pay/request", r -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : ga(r.b(), "infoSerialNum")) {
                JsonObject o = findOrder(r, e.getAsString());
                if (!"PLACE_ORDER".equals(gs(o, "status"))) {
                    throw new Fail(400, "订单" + gs(o, "serialNum") + "不是待支付状态");
                }
                orders.add(o);
            }
            if (orders.isEmpty()) {
                throw new Fail(400, "没有要支付的订单");
            }
            return payParams(orders, r.s("payType"));
        });
        add("POST /order/recharge", r -> {
            JsonObject me = r.me();
            String phone = r.s("phone");
            int total = r.i("total", 0);
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Fail(400, "手机号码格式不正确");
            }
            boolean listed = false;
            for (JsonElement e : db.getAsJsonArray("rechargeList")) {
                listed |= e.getAsInt() == total;
            }
            if (!listed) {
                throw new Fail(400, "请选择充值金额");
            }
            int id = nextId("orders");
            JsonObject o = obj("id", id, "serialNum", serial("C"), "userId", gi(me, "userId"), "type", "RECHARGE", "shopName", "话费充值",
                    "del", false, "createTime", now(0), "totalFee", total, "sendFee", 0, "finalFee", total,
                    "phoneRecharge", obj("phone", phone), "orderItems", new JsonArray(), "imgs", new JsonArray());
            setStatus(o, "PLACE_ORDER");
            arr("orders").add(o);
            return payParams(java.util.Collections.singletonList(o), r.s("payType"));
        });
        add("GET /order/recharge_list", r -> db.get("rechargeList").deepCopy());
        add("GET /order/phone_origin/*", r -> {
            String phone = r.param(0);
            JsonObject origins = db.getAsJsonObject("phoneOrigins");
            if (!phone.matches("1\\d{10}") || !origins.has(phone.substring(0, 3))) {
                throw new Fail(400, "无法识别的手机号码");
            }
            return origins.get(phone.substring(0, 3));
        });
        add("GET /order/info_list", r -> {
            int uid = r.uid();
            String status = r.s("status");
            boolean del = r.bool("del", false);
            List<JsonObject> list = all("orders", o -> gi(o, "userId") == uid && gb(o, "del") == del
                    && (status == null || status.equals(gs(o, "status"))));
            list.sort(by("id").reversed());
            int from = Math.min(Math.max(toInt(r.s("symbol"), 0), 0), list.size());
            int to = Math.min(from + 10, list.size());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list.subList(from, to)) {
                out.add(order(o));
            }
            return obj("list", json(out), "symbol", String.valueOf(to), "total", list.size());
        });
        add("GET /order/info/*", r -> order(findOrder(r, r.param(0))));
        add("POST /order/info/update", r -> {
            if (r.b().has("del")) {
                JsonObject o = findOrder(r, r.s("serialNum") != null ? r.s("serialNum") : r.s("orderId"));
                String st = gs(o, "status");
                if (r.bool("del", false) && !("CANCEL".equals(st) || "SUCCESS".equals(st) || "CLOSE".equals(st) || "NOT_COMMENT".equals(st))) {
                    throw new Fail(400, "该订单不能删除");
                }
                o.addProperty("del", r.bool("del", false));
                return null;
            }
            changeStatus(r);
            return null;
        });
        add("POST /order/info/change_status", r -> {
            changeStatus(r);
            return null;
        });
        add("POST /order/logistics/delay/*", r -> {
            JsonObject o = findOrder(r, r.param(0));
            if (!"PAY_SUCCESS_SEND".equals(gs(o, "status"))) {
                throw new Fail(400, "订单未发货");
            }
            if (gb(o, "delayed")) {
                throw new Fail(400, "每笔订单只能延长一次收货");
            }
            o.addProperty("delayed", true);
            return null;
        });
        add("GET /order/logistics/*/*", r -> {
            if ("ORDER_REFUND".equals(r.param(0))) {
                JsonObject f = refundFor(r, r.param(1));
                if (gs(f, "deliverySerialNo") == null) {
                    throw new Fail(404, "暂无物流信息");
                }
                return obj("deliveryName", gs(f, "deliveryName"), "deliverySerialNo", gs(f, "deliverySerialNo"),
                        "data", obj("status", gs(f, "status"), "list", ga(f, "logistics")));
            }
            JsonObject o = findOrder(r, r.param(1));
            JsonObject l = go(o, "orderLogistics");
            if (l == null) {
                throw new Fail(404, "暂无物流信息");
            }
            JsonArray list = ga(l, "list").deepCopy();
            List<JsonObject> sorted = new ArrayList<>();
            list.forEach(e -> sorted.add(0, e.getAsJsonObject()));
            return obj("deliveryName", gs(l, "deliveryName"), "deliverySerialNo", gs(l, "deliverySerialNo"),
                    "data", obj("status", gs(o, "status"), "list", json(sorted)));
        });
        add("POST /order/comment", r -> {
            int uid = r.uid();
            JsonArray list = r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray();
            if (list.size() == 0) {
                throw new Fail(400, "请填写评价");
            }
            for (JsonElement e : list) {
                JsonObject j = e.getAsJsonObject();
                JsonObject order = null;
                JsonObject item = null;
                for (JsonObject o : all("orders", o -> gi(o, "userId") == uid)) {
                    for (JsonElement it : ga(o, "orderItems")) {
                        if (gs(j, "itemSerial") != null && gs(j, "itemSerial").equals(gs(it.getAsJsonObject(), "serialNum"))) {
                            order = o;
                            item = it.getAsJsonObject();
                        }
                    }
                }
                if (item == null || !"NOT_COMMENT".equals(gs(order, "status")) || item.has("mark")) {
                    throw new Fail(400, "该商品不能评价");
                }
                item.addProperty("mark", gs(j, "content") == null ? "" : gs(j, "content"));
                item.addProperty("likeType", gs(j, "likeType"));
                item.add("imgs", ga(j, "data"));
                item.addProperty("noname", gb(j, "anonymous"));
                arr("orderComments").add(obj("productId", gi(go(item, "product"), "id"), "userId", uid, "content", gs(j, "content"),
                        "createTime", now(0), "data", ga(j, "data"), "anonymous", gb(j, "anonymous"), "likeType", gs(j, "likeType")));
                boolean done = true;
                for (JsonElement it : ga(order, "orderItems")) {
                    done &= it.getAsJsonObject().has("mark");
                }
                if (done) {
                    setStatus(order, "SUCCESS");
                }
            }
            return null;
        });
    }

    static void changeStatus(Req r) {
        JsonObject o = findOrder(r, r.s("orderId") != null ? r.s("orderId") : r.s("id"));
        String to = r.s("status");
        String from = gs(o, "status");
        if ("CANCEL".equals(to) && "PLACE_ORDER".equals(from)) {
            for (JsonElement it : ga(o, "orderItems")) {
                JsonObject[] s = sku(gi(go(it.getAsJsonObject(), "price"), "id"));
                s[1].addProperty("num", gi(s[1], "num") + gi(it.getAsJsonObject(), "num"));
            }
            setStatus(o, "CANCEL");
        } else if ("NOT_COMMENT".equals(to) && "PAY_SUCCESS_SEND".equals(from)) {
            setStatus(o, "NOT_COMMENT");
        } else {
            throw new Fail(400, "订单当前状态不能执行该操作");
        }
    }

    // ------------------------------------------------------------------ refunds (after-sale)

    private static void refunds() {
        add("GET /order/refund_reason_list", r -> {
            JsonArray a = new JsonArray();
            db.getAsJsonArray("refundReasons").forEach(e -> a.add(obj("content", e.getAsString())));
            return a;
        });
        add("POST /order/refund", r -> {
            int uid = r.uid();
            JsonArray items = new JsonArray();
            JsonObject order = null;
            int fee = 0;
            for (JsonElement e : ga(r.b(), "orderItemList")) {
                String s = gs(e.getAsJsonObject(), "serialNum");
                for (JsonObject o : all("orders", o -> gi(o, "userId") == uid)) {
                    for (JsonElement it : ga(o, "orderItems")) {
                        if (s != null && s.equals(gs(it.getAsJsonObject(), "serialNum"))) {
                            if (it.getAsJsonObject().has("orderRefund")) {
                                throw new Fail(400, "该商品已申请售后");
                            }
                            order = o;
                            items.add(it);
                            fee += gi(it.getAsJsonObject(), "num") * gi(go(it.getAsJsonObject(), "price"), "soldPrice");
                        }
                    }
                }
            }
            if (order == null) {
                throw new Fail(404, "订单商品不存在");
            }
            String st = gs(order, "status");
            if (!("PAY_SUCCESS_NOT_SEND".equals(st) || "PAY_SUCCESS_SEND".equals(st) || "NOT_COMMENT".equals(st))) {
                throw new Fail(400, "该订单不能申请售后");
            }
            int apply = r.i("applyFee", fee);
            if (apply <= 0 || apply > gi(order, "finalFee")) {
                throw new Fail(400, "退款金额不正确");
            }
            JsonObject shop = shop(gi(order, "shopId"));
            JsonObject f = obj("serialNum", serial("R"), "userId", uid, "orderSerial", gs(order, "serialNum"), "shopId", gi(order, "shopId"),
                    "shopName", gs(order, "shopName"), "shopRefundAddress", gs(shop, "refundAddress"), "status", "APPLY",
                    "refundType", r.s("refundType"), "reason", r.s("reason"), "remark", r.s("remark"), "applyFee", apply,
                    "finalFee", gi(order, "finalFee"), "createTime", now(0), "imgs", ga(r.b(), "data"));
            JsonArray copies = new JsonArray();
            for (JsonElement it : items) {
                it.getAsJsonObject().add("orderRefund", obj("status", "APPLY", "serialNum", gs(f, "serialNum")));
                it.getAsJsonObject().addProperty("status", "REFUNDING");
                copies.add(it.deepCopy());
            }
            f.add("orderItemList", copies);
            arr("refunds").add(f);
            return str(gs(f, "serialNum"));
        });
        add("GET /order/refund/*", r -> refundFor(r, r.param(0)).deepCopy());
        add("GET /order/refund_list", r -> {
            int uid = r.uid();
            List<JsonObject> list = all("refunds", f -> gi(f, "userId") == uid);
            java.util.Collections.reverse(list);
            return pageOf(list, r);
        });
        add("POST /order/refund/app", r -> {
            JsonObject f = refundFor(r, String.valueOf(r.s("serialNum")));
            if (!"MONEY_PRODUCT".equals(gs(f, "refundType"))) {
                throw new Fail(400, "仅退款无需寄回商品");
            }
            if (r.s("deliverySerialNo") == null || r.s("deliverySerialNo").isEmpty()) {
                throw new Fail(400, "请填写物流单号");
            }
            f.addProperty("deliveryName", r.s("deliveryName"));
            f.addProperty("deliveryNo", r.s("deliveryNo"));
            f.addProperty("deliverySerialNo", r.s("deliverySerialNo"));
            f.addProperty("status", "WAIT_CONFIRM_RECEIVE");
            f.add("logistics", json(java.util.Collections.singletonList(obj("datetime", now(0), "remark", "买家已寄出"))));
            return null;
        });
    }

    // ------------------------------------------------------------------ discover, comments, likes, collects

    private static void social() {
        add("GET /discover/list", r -> {
            String kind = r.s("type");
            JsonObject me = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : all("posts", p -> kind == null || kind.equalsIgnoreCase(gs(p, "kind")))) {
                list.add(0, post(p, me));
            }
            return contentOf(list, r.i("page", 1), r.i("pageSize", 10));
        });
        add("GET /common/comment/list", r -> {
            String type = r.s("type");
            int target = r.i("targetId", r.i("id", 0));
            JsonObject me = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all("comments", c -> type != null && type.equals(gs(c, "type")) && gi(c, "targetId") == target)) {
                list.add(0, comment(c, me));
            }
            return contentOf(list, r.i("page", 1), r.i("pageSize", 10));
        });
        add("POST /common/comment", r -> {
            JsonObject me = r.me();
            String content = r.s("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Fail(400, "评论内容不能为空");
            }
            JsonObject c = obj("id", nextId("comments"), "type", r.s("type"), "targetId", r.i("targetId", 0), "userId", gi(me, "userId"),
                    "content", content, "createTime", now(0), "likeCount", 0);
            arr("comments").add(c);
            return comment(c, me);
        });
        add("POST /common/like", r -> {
            int uid = r.uid();
            String type = r.s("type");
            int target = r.i("targetId", 0);
            JsonObject thing = "DISCOVER".equals(type) ? find("posts", "id", target) : "COMMENT".equals(type) ? find("comments", "id", target) : null;
            if (thing == null) {
                throw new Fail(404, "点赞对象不存在");
            }
            List<JsonObject> had = all("likes", l -> gi(l, "userId") == uid && type.equals(gs(l, "type")) && gi(l, "targetId") == target);
            if (had.isEmpty()) {
                arr("likes").add(obj("userId", uid, "type", type, "targetId", target));
            } else {
                arr("likes").remove(had.get(0));
            }
            thing.addProperty("likeCount", Math.max(0, gi(thing, "likeCount") + (had.isEmpty() ? 1 : -1)));
            return bool(had.isEmpty());
        });
        add("POST /common/collect", r -> {
            int uid = r.uid();
            String type = r.s("type");
            int target = r.i("targetId", 0);
            if ("SHOP".equals(type) ? shop(target) == null : goods(target) == null) {
                throw new Fail(404, "收藏对象不存在");
            }
            List<JsonObject> had = all("collects", c -> gi(c, "userId") == uid && type.equals(gs(c, "type")) && gi(c, "targetId") == target);
            if (had.isEmpty()) {
                arr("collects").add(obj("id", nextId("collects"), "userId", uid, "type", type, "targetId", target, "createTime", now(0)));
            } else {
                arr("collects").remove(had.get(0));
            }
            return bool(had.isEmpty());
        });
        add("GET /common/collect/list", r -> {
            int uid = r.uid();
            String type = r.s("type") == null ? "PRODUCT" : r.s("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all("collects", c -> gi(c, "userId") == uid && type.equals(gs(c, "type")))) {
                if ("SHOP".equals(type)) {
                    JsonObject s = shop(gi(c, "targetId"));
                    list.add(0, obj("id", gi(c, "id"), "shopId", gi(s, "id"), "shopName", gs(s, "name"), "shopAvatar", gs(s, "logo")));
                } else {
                    JsonObject g = goods(gi(c, "targetId"));
                    list.add(0, obj("id", gi(c, "id"), "productId", gi(g, "id"), "productName", gs(g, "name"), "soldPrice", gi(g, "soldPrice"),
                            "status", "SELLING".equals(gs(g, "status")) ? "ENABLE" : "DISABLE", "productData", obj("front", gs(go(g, "data"), "front")),
                            "collectCount", all("collects", x -> "PRODUCT".equals(gs(x, "type")) && gi(x, "targetId") == gi(g, "id")).size()));
                }
            }
            return pageOf(list, r);
        });
        add("POST /common/collect/delete", r -> {
            int uid = r.uid();
            List<Integer> ids = new ArrayList<>();
            ga(r.b(), "ids").forEach(e -> ids.add(e.getAsInt()));
            List<JsonObject> gone = all("collects", c -> gi(c, "userId") == uid && ids.contains(gi(c, "id")));
            if (gone.isEmpty()) {
                throw new Fail(404, "收藏不存在");
            }
            gone.forEach(c -> arr("collects").remove(c));
            return null;
        });
    }

    // ------------------------------------------------------------------ hometown, welfare, group buy, zero buy

    private static void campaigns() {
        add("GET /hometown/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : all("goods", g -> gb(g, "hometown"))) {
                list.add(brief(g));
            }
            return contentOf(list, r.i("page", 1), r.i("pageSize", 10));
        });
        add("GET /hometown/detail", r -> {
            JsonObject g = goods(r.i("id", 0));
            if (g == null || !gb(g, "hometown")) {
                throw new Fail(404, "项目不存在");
            }
            g.addProperty("pvCount", gi(g, "pvCount") + 1);
            return detail(g, r.user());
        });
        add("GET /hometown/count", r -> {
            java.util.Set<Integer> people = new java.util.HashSet<>();
            all("welfareComments", c -> true).forEach(c -> people.add(gi(c, "userId")));
            for (JsonObject o : all("orders", o -> !"PLACE_ORDER".equals(gs(o, "status")) && !"CANCEL".equals(gs(o, "status")))) {
                for (JsonElement it : ga(o, "orderItems")) {
                    if (gb(goods(gi(go(it.getAsJsonObject(), "product"), "id")), "hometown")) {
                        people.add(gi(o, "userId"));
                    }
                }
            }
            return obj("count", people.size());
        });
        add("POST /welfare/buildOrder", r -> {
            JsonObject me = r.me();
            JsonObject addr = addressOf(gi(me, "userId"), null);
            JsonArray lines = new JsonArray();
            lines.add(obj("priceId", r.i("skuId", 0), "num", r.i("quantity", 1)));
            JsonObject o = newOrder(me, "ORDER", lines, addr, 0);
            return obj("serialNum", gs(o, "serialNum"), "finalFee", gi(o, "finalFee"));
        });
        add("GET /welfare/getPageComment", r -> {
            String product = r.s("productId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all("welfareComments", c -> String.valueOf(product).equals(gs(c, "productId")))) {
                JsonObject u = find("users", "userId", gi(c, "userId"));
                JsonObject v = c.deepCopy();
                v.addProperty("nickName", gs(u, "name"));
                v.addProperty("portrait", gs(u, "avatar"));
                list.add(0, v);
            }
            return contentOf(list, r.i("currentPage", 1), r.i("pageSize", 10));
        });
        add("POST /welfare/submitComment", r -> {
            JsonObject me = r.me();
            if (r.s("commentContent") == null || r.s("commentContent").trim().isEmpty()) {
                throw new Fail(400, "评论内容不能为空");
            }
            JsonObject c = obj("id", nextId("welfareComments"), "productId", r.s("productId"), "userId", gi(me, "userId"),
                    "commentContent", r.s("commentContent"), "date", now(0), "items", new JsonArray());
            arr("welfareComments").add(c);
            JsonObject v = c.deepCopy();
            v.addProperty("nickName", gs(me, "name"));
            v.addProperty("portrait", gs(me, "avatar"));
            return v;
        });
        add("POST /welfare/submitRevert", r -> {
            JsonObject me = r.me();
            JsonObject c = need("welfareComments", r.i("commentId", 0), "评论");
            if (r.s("replyContent") == null || r.s("replyContent").trim().isEmpty()) {
                throw new Fail(400, "回复内容不能为空");
            }
            JsonArray items = c.getAsJsonArray("items");
            JsonObject reply = obj("id", nextId("welfareReplies"), "commentId", gi(c, "id"), "userId", gi(me, "userId"),
                    "nickName", gs(me, "name"), "portrait", gs(me, "avatar"), "replyContent", r.s("replyContent"),
                    "replyNickName", r.s("replyNickName"), "replyUserId", r.i("replyUserId", gi(c, "userId")),
                    "revertId", r.s("reverId"), "date", now(0), "sort", items.size() + 1);
            arr("welfareReplies").add(obj("id", gi(reply, "id")));
            items.add(reply);
            return reply;
        });
        add("GET /welfare/getProperties", r -> {
            JsonArray heads = new JsonArray();
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            for (JsonObject c : all("welfareComments", c -> String.valueOf(r.s("productId")).equals(gs(c, "productId")))) {
                if (seen.add(gi(c, "userId"))) {
                    heads.add(obj("portrait", gs(find("users", "userId", gi(c, "userId")), "avatar")));
                }
            }
            return obj("proties", heads, "count", heads.size());
        });
        add("GET /welfare/api/share/get", r -> {
            Map<String, String> p = new LinkedHashMap<>();
            p.put("productId", String.valueOf(r.s("productId")));
            return str(shareUrl("HOMETOWN", p));
        });
        add("GET /group/product_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : arr("groupProducts")) {
                JsonObject gp = e.getAsJsonObject();
                JsonObject v = brief(goods(gi(gp, "goodsId")));
                v.addProperty("viewNum", gi(gp, "viewNum"));
                // the list speaks of the group product's state: ENABLE while its goods sell
                v.addProperty("status", "SELLING".equals(gs(v, "status")) ? "ENABLE" : "DISABLE");
                list.add(v);
            }
            String by = "SOLD_PRICE".equals(r.s("orderBy")) ? "soldPrice" : "VIEW_NUM".equals(r.s("orderBy")) ? "viewNum" : "id";
            Comparator<JsonObject> c = Comparator.comparingInt(o -> gi(by.equals("soldPrice") ? go(o, "groupProduct") : o, by));
            list.sort(r.bool("desc", false) ? c.reversed() : c);
            return pageOf(list, r);
        });
        add("GET /group/product/*", r -> {
            JsonObject g = goods(r.paramInt(0));
            JsonObject gp = find("groupProducts", "goodsId", r.paramInt(0));
            if (gp == null) {
                gp = find("groupProducts", "id", r.paramInt(0));
                g = gp == null ? null : goods(gi(gp, "goodsId"));
            }
            if (gp == null || g == null) {
                throw new Fail(404, "拼团商品不存在");
            }
            gp.addProperty("viewNum", gi(gp, "viewNum") + 1);
            JsonObject v = detail(g, r.user());
            JsonObject gv = pick(gp, "id", "soldPrice", "userCount", "viewNum", "placeOrderItemCount");
            gv.add("priceList", priceList(g, ga(gp, "priceList")));
            v.add("groupProduct", gv);
            return v;
        });
        add("GET /group/concret_list", r -> {
            int gpId = r.i("groupProductId", 0);
            String status = r.s("status");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : all("groups", g -> (gpId == 0 || gi(g, "groupProductId") == gpId)
                    && (status == null || status.equals(gs(group(g), "status"))) && gi(g, "successCount") > 0)) {
                list.add(0, group(g));
            }
            return pageOf(list, r);
        });
        add("GET /zero/price_template/list", r -> obj("list", db.get("priceTemplates")));
        add("GET /zero/item/current", r -> {
            JsonObject zero = db.getAsJsonObject("zero");
            JsonObject me = r.user();
            JsonArray products = new JsonArray();
            for (JsonElement e : ga(zero, "products")) {
                JsonObject z = e.getAsJsonObject();
                JsonObject g = goods(gi(z, "goodsId"));
                JsonObject v = pick(g, "name", "brief");
                v.addProperty("zeroId", gi(z, "zeroId"));
                v.add("data", obj("front", gs(go(g, "data"), "front")));
                JsonArray prices = new JsonArray();
                for (JsonElement p : ga(g, "priceList")) {
                    JsonObject sku = p.getAsJsonObject();
                    StringBuilder spec = new StringBuilder();
                    ga(sku, "specificationList").forEach(s -> spec.append(spec.length() > 0 ? " " : "").append(gs(s.getAsJsonObject(), "name")));
                    prices.add(obj("id", gi(sku, "id"), "num", gi(sku, "num"), "soldPrice", gi(sku, "soldPrice"), "specification", spec.toString()));
                }
                v.add("priceList", prices);
                for (JsonObject c : all("zeroConcrets", c -> me != null && gi(c, "userId") == gi(me, "userId") && gi(c, "zeroId") == gi(z, "zeroId"))) {
                    v.add("zeroConcret", obj("id", gi(c, "id"), "raiseCondition", zeroStatus(c)));
                }
                products.add(v);
            }
            return obj("activeEnd", gs(zero, "activeEnd"), "ruleInstructionList", ga(zero, "ruleInstructionList"),
                    "soldCount", gi(zero, "soldCount") + arr("zeroConcrets").size(), "zeroProductList", products);
        });
        add("POST /zero/create", r -> {
            JsonObject me = r.me();
            int zeroId = r.i("zeroId", 0);
            JsonObject z = null;
            for (JsonElement e : ga(db.getAsJsonObject("zero"), "products")) {
                if (gi(e.getAsJsonObject(), "zeroId") == zeroId) {
                    z = e.getAsJsonObject();
                }
            }
            if (z == null) {
                throw new Fail(404, "活动商品不存在");
            }
            if (!all("zeroConcrets", c -> gi(c, "userId") == gi(me, "userId") && gi(c, "zeroId") == zeroId).isEmpty()) {
                throw new Fail(400, "您已发起过该商品的0元购");
            }
            JsonObject addr = addressOf(gi(me, "userId"), go(r.b(), "address"));
            if (addr == null) {
                throw new Fail(400, "请选择收货地址");
            }
            int priceId = r.i("priceId", gi(z, "priceId"));
            JsonObject[] s = sku(priceId);
            JsonObject c = obj("id", nextId("zeroConcrets"), "zeroId", zeroId, "goodsId", gi(s[0], "id"), "priceId", priceId,
                    "userId", gi(me, "userId"), "addressId", gi(addr, "id"), "raiseCondition", "DOING", "raiseTotal", 0,
                    "activeEndTime", gs(db.getAsJsonObject("zero"), "activeEnd"), "supporters", new JsonArray());
            arr("zeroConcrets").add(c);
            return new JsonPrimitive(gi(c, "id"));
        });
        add("GET /zero/item/concret/list", r -> {
            int uid = r.uid();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all("zeroConcrets", c -> gi(c, "userId") == uid)) {
                list.add(0, zeroConcret(c));
            }
            return pageOf(list, r);
        });
        add("GET /zero/concret/*", r -> zeroConcret(need("zeroConcrets", r.paramInt(0), "0元购")));
        add("POST /share/zero", r -> {
            // the share page's "support" button: a signed-in friend gives a third of the price
            JsonObject me = r.me();
            JsonObject c = need("zeroConcrets", r.i("zeroConcretId", r.i("id", 0)), "0元购");
            if (!"DOING".equals(zeroStatus(c))) {
                throw new Fail(400, "该0元购已结束");
            }
            boolean helped = gi(c, "userId") == gi(me, "userId");
            for (JsonElement e : ga(c, "supporters")) {
                helped |= gi(e.getAsJsonObject(), "userId") == gi(me, "userId");
            }
            if (helped) {
                throw new Fail(400, "不能重复助力");
            }
            JsonObject[] s = sku(gi(c, "priceId"));
            int price = gi(s[1], "soldPrice");
            int wealth = Math.min(price - gi(c, "raiseTotal"), (price + 2) / 3);
            c.getAsJsonArray("supporters").add(obj("account", MallServer.account(me), "userId", gi(me, "userId"), "wealth", wealth));
            c.addProperty("raiseTotal", gi(c, "raiseTotal") + wealth);
            if (gi(c, "raiseTotal") >= price) {
                c.addProperty("raiseCondition", "SUCCESS");
                JsonArray lines = new JsonArray();
                lines.add(obj("priceId", gi(c, "priceId"), "num", 1));
                JsonObject owner = find("users", "userId", gi(c, "userId"));
                JsonObject o = newOrder(owner, "ZERO", lines, find("addresses", "id", gi(c, "addressId")), 0);
                o.addProperty("finalFee", 0);
                o.addProperty("sendFee", 0);
                o.add("orderPay", obj("payTime", now(0), "payType", "ZERO"));
                setStatus(o, "PAY_SUCCESS_NOT_SEND");
            }
            return obj("wealth", wealth, "raiseTotal", gi(c, "raiseTotal"), "raiseCondition", gs(c, "raiseCondition"));
        });
        add("GET /zero/concret/account/list", r -> obj("list", ga(need("zeroConcrets", r.i("zeroConcretId", 0), "0元购"), "supporters")));
    }

    // ------------------------------------------------------------------ coupons

    private static void coupons() {
        add("GET /coupon/list", r -> {
            JsonObject me = r.user();
            String owner = r.s("owner");
            int shopId = r.i("shopId", 0);
            String status = r.s("status");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all("coupons", c -> (owner == null || owner.equals(gs(c, "owner"))) && (shopId == 0 || gi(c, "shopId") == shopId)
                    && (status == null || status.equals(gs(c, "status"))))) {
                list.add(couponView(c, me == null ? null : heldCoupon(gi(me, "userId"), gi(c, "id"))));
            }
            return obj("list", page(list, r.i("page", 1), r.i("pageSize", 20)));
        });
        add("GET /coupon/account/list", r -> {
            int uid = r.uid();
            String use = r.s("useStatus");
            String today = now(0);
            int min = r.i("enableDayMin", Integer.MIN_VALUE);
            int max = r.i("enableDayMax", Integer.MAX_VALUE);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : all("userCoupons", h -> gi(h, "userId") == uid)) {
                String st = "NOT_USE".equals(gs(h, "useStatus")) && today.compareTo(gs(h, "enableEndTime")) > 0 ? "TIME_OUT" : gs(h, "useStatus");
                long days = daysLeft(gs(h, "enableEndTime"));
                if ((use == null || use.equals(st)) && days >= min && days <= max) {
                    JsonObject v = couponView(find("coupons", "id", gi(h, "couponId")), h);
                    v.addProperty("enableDay", days);
                    list.add(v);
                }
            }
            if ("ENABLE_DAY".equals(r.s("orderBy"))) {
                Comparator<JsonObject> c = by("enableDay");
                list.sort(r.bool("desc", false) ? c.reversed() : c);
            }
            return obj("list", page(list, r.i("page", 1), r.i("pageSize", 20)));
        });
        add("POST /coupon/item_gain", r -> {
            int uid = r.uid();
            JsonObject c = need("coupons", r.i("couponId", 0), "优惠券");
            if (!"ENABLE".equals(gs(c, "status"))) {
                throw new Fail(400, "优惠券已失效");
            }
            if (heldCoupon(uid, gi(c, "id")) != null) {
                throw new Fail(400, "您已领取过该优惠券");
            }
            arr("userCoupons").add(obj("id", nextId("userCoupons"), "userId", uid, "couponId", gi(c, "id"), "useStatus", "NOT_USE",
                    "createTime", now(0), "enableEndTime", now(gi(c, "enableDays") * 24L * 60)));
            return null;
        });
    }

    /** DOING, SUCCESS, or FAIL once the campaign has run out of time. */
    static String zeroStatus(JsonObject c) {
        String st = gs(c, "raiseCondition");
        return "DOING".equals(st) && now(0).compareTo(gs(c, "activeEndTime")) > 0 ? "FAIL" : st;
    }

    static long daysLeft(String end) {
        try {
            long t = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).getTime();
            return Math.max(0, (t - System.currentTimeMillis()) / 86400000L);
        } catch (Exception e) {
            return 0;
        }
    }
}
