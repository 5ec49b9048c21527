// Stand-in for the app's backend: the shop, goods, review, follow and shop voucher endpoints of the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * public/shop/*, user/user/follow_*, user/shop/receive_coupon and checkout (user/order/my_coupons,
 * orderConfirm, createOrder): shops seeded from shops.json with their menus, reviews and vouchers,
 * the shops each user follows and the vouchers each user received. Answers are computed from that
 * state and the request; a placed order goes to {@link OrderApi} unpaid. Other areas read the shops
 * through {@link #of(Store)}.
 */
public final class ShopApi {

    /** A shop; field names are the keys of shops.json. */
    public static final class Shop {
        public int id;
        public String name;
        public String logo = "";
        public String address;
        public String longitude;
        public String latitude;
        public String service_tel;
        public String shop_img_1 = "";
        public String shop_img_2 = "";
        public String lincense_1 = "";
        public String lincense_2 = "";
        /** "1": the shop delivers itself, else the platform does. */
        public String deli_expert;
        /** "1": pick-up at the shop. */
        public String is_take;
        /** "1": dine-in, with an in-store menu. */
        public String is_eat;
        /** 1 open, 0 closed. */
        public int is_work;
        /** Delivery radius. */
        public double deli_km;
        /** Least goods total for delivery. */
        public double deli_price_start;
        public double deli_price;
        /** Seconds the delivery takes, and the kitchen. */
        public long deli_time;
        public long make_time;
        /** Seconds between two times to choose from. */
        public long differ;
        public List<Map<String, String>> work_time = new ArrayList<>();
        public List<Reduction> full_reductions = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
        public List<Cat> cats = new ArrayList<>();
    }

    /** 满减: a total of at least full takes off minus. */
    public static final class Reduction {
        public double full;
        public double minus;
    }

    public static final class Cat {
        public String id;
        public String name;
        public String is_discount = "0";
        public List<Goods> goods = new ArrayList<>();
    }

    public static final class Goods {
        public String id;
        public String name;
        public String logo = "";
        public String content = "";
        public double price;
        public String mark_price = "";
        public int sell_nums;
        public double pack_price;
        /** 1 delivery menu, 2 in-store menu. */
        public List<Integer> menus = new ArrayList<>();
        public List<Norm> norm = new ArrayList<>();
        /** Price of each spec combination, keyed by the chosen value ids joined by "_". */
        public Map<String, Double> sku = new LinkedHashMap<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static final class Norm {
        public String norm_name;
        public List<NormValue> norm_list = new ArrayList<>();
    }

    public static final class NormValue {
        public String id;
        public String value;
    }

    /** A review of a shop (with score and reply) or of a goods. */
    public static final class Comment {
        public String nickname;
        public String portrait = "";
        public String content;
        public List<String> images = new ArrayList<>();
        /** Seconds. */
        public long createtime;
        public int score;
        public String reply_content = "";
    }

    /** A voucher a shop gives away. */
    public static final class Coupon {
        public String id;
        public String name;
        public double price;
        public double full_price;
        /** Days it stays valid once received. */
        public int days;
        /** Order scenes it is good for: 1 delivery, 2 pick-up, 3 in-store. */
        public String scene;
    }

    /** A voucher one user received. */
    public static final class UserCoupon {
        public int id;
        public int userId;
        public Shop shop;
        public Coupon coupon;
        public long start_time;
        public long end_time;
        public boolean used;
    }

    /** One line of an order: a goods, its chosen specs and how many. */
    private static final class Line {
        public Goods goods;
        public Cat cat;
        public String skuCode;
        public String normValue;
        public double price;
        public int num;
    }

    private static final class Seed {
        List<Shop> shops = new ArrayList<>();
    }

    private static final Map<Store, ShopApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Map<Integer, Shop> shops = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private final List<UserCoupon> userCoupons = new ArrayList<>();
    private int lastUserCouponId;

    ShopApi(Store store) {
        this.store = store;
        Seed seed;
        try (Reader reader = Files.newBufferedReader(store.seedFile("shops.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException("shops.json could not be read", e);
        }
        for (Shop shop : seed.shops) {
            shops.put(shop.id, shop);
        }
        BY_STORE.put(store, this);
    }

    /** The shops of the stand-in serving this store. */
    public static ShopApi of(Store store) {
        return BY_STORE.get(store);
    }

    void register(Map<String, Handler> routes) {
        routes.put("public/shop/detail", this::detail);
        routes.put("public/shop/goods_list", this::goodsList);
        routes.put("public/shop/goods_detail", this::goodsDetail);
        routes.put("public/shop/goods_comments", this::goodsComments);
        routes.put("public/shop/get_comment", this::shopComments);
        routes.put("user/user/follow_add", this::followAdd);
        routes.put("user/user/follow_cancel", this::followCancel);
        routes.put("public/shop/coupons_list", this::couponsList);
        routes.put("user/shop/receive_coupon", this::receiveCoupon);
        routes.put("user/order/my_coupons", this::myCoupons);
        routes.put("user/order/orderConfirm", this::orderConfirm);
        routes.put("user/order/createOrder", this::createOrder);
    }

    /* ---------------- accessors ---------------- */

    public synchronized List<Shop> shops() {
        return new ArrayList<>(shops.values());
    }

    /** The shop with this id (a number as text), or null. */
    public synchronized Shop shop(String id) {
        try {
            return shops.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    public synchronized boolean follows(Store.User user, Shop shop) {
        return follows.getOrDefault(user.user_id, Collections.emptySet()).contains(shop.id);
    }

    /** The shops the user follows, in the order they were followed. */
    public synchronized List<Shop> followedShops(Store.User user) {
        List<Shop> list = new ArrayList<>();
        for (int id : follows.getOrDefault(user.user_id, Collections.emptySet())) {
            list.add(shops.get(id));
        }
        return list;
    }

    /** The vouchers the user received, used or not. */
    public synchronized List<UserCoupon> userCoupons(Store.User user) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon coupon : userCoupons) {
            if (coupon.userId == user.user_id) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** Adds a review to a goods (newest first). */
    public synchronized void addGoodsComment(String goodsId, Comment comment) {
        Object[] found = findGoods(goodsId);
        if (found == null) {
            throw new IllegalArgumentException("no goods " + goodsId);
        }
        ((Goods) found[1]).comments.add(0, comment);
    }

    /**
     * Kilometres between the shop and a position, or -1 when the position is not given.
     */
    public static double distanceKm(Shop shop, String latitude, String longitude) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(shop.latitude));
            double lon1 = Math.toRadians(Double.parseDouble(shop.longitude));
            double lat2 = Math.toRadians(Double.parseDouble(latitude));
            double lon2 = Math.toRadians(Double.parseDouble(longitude));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return 6371 * 2 * Math.asin(Math.sqrt(a));
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    /** 1 when the position is within the shop's delivery radius (or not given), else 0. */
    public static int deliRange(Shop shop, String latitude, String longitude) {
        double km = distanceKm(shop, latitude, longitude);
        return km <= shop.deli_km ? 1 : 0;
    }

    /* ---------------- shops and goods ---------------- */

    private static JsonObject goodsJson(Goods goods) {
        JsonObject json = new JsonObject();
        json.addProperty("id", goods.id);
        json.addProperty("name", goods.name);
        json.addProperty("logo", goods.logo);
        json.addProperty("content", goods.content);
        json.addProperty("price", goods.price);
        json.addProperty("mark_price", goods.mark_price);
        json.addProperty("sell_nums", String.valueOf(goods.sell_nums));
        json.addProperty("pack_price", goods.pack_price);
        json.addProperty("is_norm", goods.norm.isEmpty() ? 0 : 1);
        JsonArray norm = new JsonArray();
        for (Norm group : goods.norm) {
            JsonObject groupJson = new JsonObject();
            groupJson.addProperty("norm_name", group.norm_name);
            JsonArray values = new JsonArray();
            for (NormValue value : group.norm_list) {
                JsonObject valueJson = new JsonObject();
                valueJson.addProperty("id", value.id);
                valueJson.addProperty("value", value.value);
                values.add(valueJson);
            }
            groupJson.add("norm_list", values);
            norm.add(groupJson);
        }
        json.add("norm", norm);
        JsonObject sku = new JsonObject();
        for (Map.Entry<String, Double> entry : goods.sku.entrySet()) {
            JsonObject price = new JsonObject();
            price.addProperty("price", money(entry.getValue()));
            sku.add(entry.getKey(), price);
        }
        json.add("sku", sku);
        return json;
    }

    /** The categories of one menu (1 delivery, 2 in-store) with their goods; empty ones left out. */
    private static JsonArray catList(Shop shop, int menu) {
        JsonArray list = new JsonArray();
        for (Cat cat : shop.cats) {
            JsonArray goods = new JsonArray();
            for (Goods item : cat.goods) {
                if (item.menus.contains(menu)) {
                    goods.add(goodsJson(item));
                }
            }
            if (goods.size() > 0) {
                JsonObject json = new JsonObject();
                json.addProperty("id", cat.id);
                json.addProperty("name", cat.name);
                json.addProperty("is_discount", cat.is_discount);
                json.add("goods_list", goods);
                list.add(json);
            }
        }
        return list;
    }

    /** Fields: longitude, latitude, shop_id, token (may be empty). */
    private synchronized Reply detail(Map<String, String> form) {
        Shop shop = shop(form.get("shop_id"));
        if (shop == null) {
            return Reply.refuse("店铺不存在");
        }
        Store.User user = store.userByToken(form.get("token"));
        MineApi.visited(store, user, shop);
        JsonObject json = new JsonObject();
        json.addProperty("name", shop.name);
        json.addProperty("logo", shop.logo);
        json.addProperty("address", shop.address);
        json.addProperty("longitude", shop.longitude);
        json.addProperty("latitude", shop.latitude);
        json.addProperty("service_tel", shop.service_tel);
        json.addProperty("shop_img_1", shop.shop_img_1);
        json.addProperty("shop_img_2", shop.shop_img_2);
        json.addProperty("lincense_1", shop.lincense_1);
        json.addProperty("lincense_2", shop.lincense_2);
        json.addProperty("deli_expert", shop.deli_expert);
        json.addProperty("is_take", shop.is_take);
        json.addProperty("is_eat", shop.is_eat);
        json.addProperty("is_work", shop.is_work);
        json.addProperty("deli_range", deliRange(shop, form.get("latitude"), form.get("longitude")));
        json.addProperty("is_follow", user != null && follows(user, shop) ? 1 : 0);
        JsonArray workTime = new JsonArray();
        JsonObject shopTime = new JsonObject();
        shopTime.addProperty("shop_time", new Gson().toJson(shop.work_time));
        workTime.add(shopTime);
        json.add("work_time", workTime);
        json.add("cat_list", catList(shop, 1));
        return Reply.ok("获取成功", json);
    }

    /** Fields: shop_id, type (1 delivery menu, 2 in-store menu). */
    private synchronized Reply goodsList(Map<String, String> form) {
        Shop shop = shop(form.get("shop_id"));
        if (shop == null) {
            return Reply.refuse("店铺不存在");
        }
        int menu = "2".equals(form.get("type")) ? 2 : 1;
        JsonObject json = new JsonObject();
        json.add("cat_list", catList(shop, menu));
        return Reply.ok("获取成功", json);
    }

    /** {shop, goods, cat} of a goods id, or null. */
    private Object[] findGoods(String goodsId) {
        for (Shop shop : shops.values()) {
            for (Cat cat : shop.cats) {
                for (Goods goods : cat.goods) {
                    if (goods.id.equals(goodsId)) {
                        return new Object[] {shop, goods, cat};
                    }
                }
            }
        }
        return null;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    /** The rows of one page (page from 1) of reviews. */
    private static JsonArray commentRows(List<Comment> comments, int page, int pageSize, boolean withScore) {
        JsonArray rows = new JsonArray();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < comments.size() && i < from + pageSize; i++) {
            Comment comment = comments.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("nickname", comment.nickname);
            json.addProperty("portrait", comment.portrait);
            json.addProperty("content", comment.content);
            JsonArray images = new JsonArray();
            for (String image : comment.images) {
                images.add(image);
            }
            json.add("images", images);
            json.addProperty("createtime", String.valueOf(comment.createtime));
            if (withScore) {
                json.addProperty("score", String.valueOf(comment.score));
                json.addProperty("reply_content", comment.reply_content);
            }
            rows.add(json);
        }
        return rows;
    }

    /** Fields: goods_id. The goods' first page (10) of reviews. */
    private synchronized Reply goodsDetail(Map<String, String> form) {
        Object[] found = findGoods(form.get("goods_id"));
        if (found == null) {
            return Reply.refuse("商品不存在");
        }
        JsonObject comment = new JsonObject();
        comment.add("rows", commentRows(((Goods) found[1]).comments, 1, 10, false));
        JsonObject json = new JsonObject();
        json.add("comment", comment);
        return Reply.ok("获取成功", json);
    }

    /** Fields: page, pagesize, goods_id. */
    private synchronized Reply goodsComments(Map<String, String> form) {
        Object[] found = findGoods(form.get("goods_id"));
        if (found == null) {
            return Reply.refuse("商品不存在");
        }
        JsonObject json = new JsonObject();
        json.add("rows", commentRows(((Goods) found[1]).comments, number(form.get("page"), 1), number(form.get("pagesize"), 10), false));
        return Reply.ok("获取成功", json);
    }

    /** Fields: page, pagesize, shop_id. */
    private synchronized Reply shopComments(Map<String, String> form) {
        Shop shop = shop(form.get("shop_id"));
        if (shop == null) {
            return Reply.refuse("店铺不存在");
        }
        JsonObject data = new JsonObject();
        data.add("rows", commentRows(shop.comments, number(form.get("page"), 1), number(form.get("pagesize"), 10), true));
        JsonObject json = new JsonObject();
        json.add("data", data);
        return Reply.ok("获取成功", json);
    }

    /* ---------------- follow ---------------- */

    /** Fields: token, shop_id. */
    private synchronized Reply followAdd(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Shop shop = shop(form.get("shop_id"));
        if (shop == null) {
            return Reply.refuse("店铺不存在");
        }
        if (!follows.computeIfAbsent(user.user_id, k -> new LinkedHashSet<>()).add(shop.id)) {
            return Reply.refuse("您已关注该店铺");
        }
        return Reply.ok("关注成功", new JsonObject());
    }

    /** Fields: token, shop_id. */
    private synchronized Reply followCancel(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Shop shop = shop(form.get("shop_id"));
        if (shop == null || !follows.getOrDefault(user.user_id, Collections.emptySet()).remove(shop.id)) {
            return Reply.refuse("您未关注该店铺");
        }
        return Reply.ok("已取消关注", new JsonObject());
    }

    /* ---------------- vouchers ---------------- */

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private UserCoupon received(Store.User user, Coupon coupon) {
        for (UserCoupon userCoupon : userCoupons) {
            if (userCoupon.userId == user.user_id && userCoupon.coupon == coupon) {
                return userCoupon;
            }
        }
        return null;
    }

    /** Fields: token (may be empty), shop_id. */
    private synchronized Reply couponsList(Map<String, String> form) {
        Shop shop = shop(form.get("shop_id"));
        if (shop == null) {
            return Reply.refuse("店铺不存在");
        }
        Store.User user = store.userByToken(form.get("token"));
        long start = now();
        JsonArray data = new JsonArray();
        for (Coupon coupon : shop.coupons) {
            JsonObject json = new JsonObject();
            json.addProperty("id", coupon.id);
            json.addProperty("name", coupon.name);
            json.addProperty("price", money(coupon.price));
            json.addProperty("full_price", money(coupon.full_price));
            json.addProperty("start_time", String.valueOf(start));
            json.addProperty("end_time", String.valueOf(start + coupon.days * 86400L));
            json.addProperty("is_receive", user != null && received(user, coupon) != null ? 1 : 0);
            data.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("data", data);
        return Reply.ok("获取成功", json);
    }

    /** Fields: token, coupon_id. A voucher is received once per user. */
    private synchronized Reply receiveCoupon(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        for (Shop shop : shops.values()) {
            for (Coupon coupon : shop.coupons) {
                if (coupon.id.equals(form.get("coupon_id"))) {
                    if (received(user, coupon) != null) {
                        return Reply.refuse("您已领取过该代金券");
                    }
                    UserCoupon userCoupon = new UserCoupon();
                    userCoupon.id = ++lastUserCouponId;
                    userCoupon.userId = user.user_id;
                    userCoupon.shop = shop;
                    userCoupon.coupon = coupon;
                    userCoupon.start_time = now();
                    userCoupon.end_time = userCoupon.start_time + coupon.days * 86400L;
                    userCoupons.add(userCoupon);
                    return Reply.ok("领取成功", new JsonObject());
                }
            }
        }
        return Reply.refuse("代金券不存在");
    }

    /** A received voucher the user can use now on an order of this shop, scene and goods total. */
    private static boolean usable(UserCoupon coupon, Shop shop, String scene, double total) {
        long now = now();
        return !coupon.used && coupon.shop == shop && now >= coupon.start_time && now <= coupon.end_time
                && (scene == null || scene.isEmpty() || ("," + coupon.coupon.scene + ",").contains("," + scene + ","))
                && total >= coupon.coupon.full_price;
    }

    /**
     * Fields: page, pagesize, type (2 shop vouchers, 1 platform coupons), shop_id, scene,
     * order_price, token. The shop's received vouchers, or the user's platform vouchers (kept by
     * PointsApi), usable on this order.
     */
    private synchronized Reply myCoupons(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Shop shop = shop(form.get("shop_id"));
        double total;
        try {
            total = Double.parseDouble(form.get("order_price"));
        } catch (NumberFormatException | NullPointerException e) {
            total = 0;
        }
        List<UserCoupon> usable = new ArrayList<>();
        if ("2".equals(form.get("type")) && shop != null) {
            for (UserCoupon coupon : userCoupons(user)) {
                if (usable(coupon, shop, form.get("scene"), total)) {
                    usable.add(coupon);
                }
            }
        }
        int page = number(form.get("page"), 1);
        int pageSize = number(form.get("pagesize"), 20);
        JsonArray rows = new JsonArray();
        if ("1".equals(form.get("type"))) {
            List<Map.Entry<String, PointsApi.Voucher>> platform = new ArrayList<>(PointsApi.of(store).usablePlatform(user, total).entrySet());
            for (int i = Math.max(0, (page - 1) * pageSize); i < platform.size() && i < page * pageSize; i++) {
                PointsApi.Voucher voucher = platform.get(i).getValue();
                JsonObject json = new JsonObject();
                json.addProperty("id", platform.get(i).getKey());
                json.addProperty("type", "1");
                json.addProperty("cat_id", voucher.cat_id);
                json.addProperty("cat_name", voucher.cat_name);
                json.addProperty("shop_name", "");
                json.addProperty("scene", voucher.scene);
                json.addProperty("price", voucher.price);
                json.addProperty("full_price", voucher.full_price);
                json.addProperty("start_time", String.valueOf(voucher.start_time));
                json.addProperty("end_time", String.valueOf(voucher.end_time));
                rows.add(json);
            }
        }
        for (int i = Math.max(0, (page - 1) * pageSize); i < usable.size() && i < page * pageSize; i++) {
            UserCoupon coupon = usable.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("id", String.valueOf(coupon.id));
            json.addProperty("type", "2");
            json.addProperty("cat_id", "0");
            json.addProperty("cat_name", "");
            json.addProperty("shop_name", coupon.shop.name);
            json.addProperty("scene", coupon.coupon.scene);
            json.addProperty("price", money(coupon.coupon.price));
            json.addProperty("full_price", coupon.coupon.full_price);
            json.addProperty("start_time", String.valueOf(coupon.start_time));
            json.addProperty("end_time", String.valueOf(coupon.end_time));
            rows.add(json);
        }
        JsonObject json = new JsonObject();
        json.addProperty("coupons_use_num", 1);
        json.add("rows", rows);
        return Reply.ok("获取成功", json);
    }

    /* ---------------- confirming an order ---------------- */

    /**
     * Reads the cart the app sends as three parallel comma lists (goods_id, sku_code with "0" for
     * goods without specs, nums) into lines of the shop's menu (2 in-store for order_type 2, else
     * 1 delivery). Returns why the cart is refused, or null.
     */
    private String readLines(Shop shop, Map<String, String> form, List<Line> lines) {
        String goodsIds = form.getOrDefault("goods_id", "");
        if (goodsIds.trim().isEmpty()) {
            return "购物车是空的";
        }
        String[] ids = goodsIds.split(",", -1);
        String[] skus = form.getOrDefault("sku_code", "").split(",", -1);
        String[] nums = form.getOrDefault("nums", "").split(",", -1);
        if (skus.length != ids.length || nums.length != ids.length) {
            return "购物车有误";
        }
        int menu = "2".equals(form.get("order_type")) ? 2 : 1;
        for (int i = 0; i < ids.length; i++) {
            Line line = new Line();
            for (Cat cat : shop.cats) {
                for (Goods goods : cat.goods) {
                    if (goods.id.equals(ids[i].trim()) && goods.menus.contains(menu)) {
                        line.goods = goods;
                        line.cat = cat;
                    }
                }
            }
            if (line.goods == null) {
                return "商品已下架";
            }
            line.num = number(nums[i], 0);
            if (line.num <= 0) {
                return "购物车有误";
            }
            line.skuCode = skus[i].trim();
            if (line.goods.norm.isEmpty()) {
                line.price = line.goods.price;
                line.normValue = "";
            } else {
                Double price = line.goods.sku.get(line.skuCode);
                if (price == null) {
                    return "请选择商品规格";
                }
                line.price = price;
                List<String> values = new ArrayList<>();
                for (String valueId : line.skuCode.split("_")) {
                    for (Norm group : line.goods.norm) {
                        for (NormValue value : group.norm_list) {
                            if (value.id.equals(valueId)) {
                                values.add(value.value);
                            }
                        }
                    }
                }
                line.normValue = String.join("+", values);
            }
            lines.add(line);
        }
        return null;
    }

    static double goodsTotal(List<Line> lines) {
        double total = 0;
        for (Line line : lines) {
            total += line.price * line.num;
        }
        return round(total);
    }

    /** Packing fees; none for in-store orders (order_type 2). */
    static double packTotal(List<Line> lines, String orderType) {
        double total = 0;
        if (!"2".equals(orderType)) {
            for (Line line : lines) {
                total += line.goods.pack_price * line.num;
            }
        }
        return round(total);
    }

    static boolean hasDiscountGoods(List<Line> lines) {
        for (Line line : lines) {
            if ("1".equals(line.cat.is_discount)) {
                return true;
            }
        }
        return false;
    }

    /** 满减 of the goods total: the largest that applies; none with discount goods in the cart. */
    static double reduction(Shop shop, List<Line> lines) {
        double minus = 0;
        if (!hasDiscountGoods(lines)) {
            double total = goodsTotal(lines);
            for (Reduction reduction : shop.full_reductions) {
                if (total >= reduction.full) {
                    minus = Math.max(minus, reduction.minus);
                }
            }
        }
        return minus;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Order scene: 3 in-store (order_type 2), 2 pick-up (deli_type 2), else 1 delivery. */
    static String scene(Map<String, String> form) {
        if ("2".equals(form.get("order_type"))) {
            return "3";
        }
        return "2".equals(form.get("deli_type")) ? "2" : "1";
    }

    /**
     * The user's address with this id, or with no id the newest one within the shop's delivery
     * radius; null when there is none.
     */
    static JsonObject address(Store store, Store.User user, Shop shop, String addressId) {
        AddressApi addresses = AddressApi.of(store);
        if (addresses == null) {
            return null;
        }
        for (JsonObject address : addresses.addresses(user)) {
            String id = address.get("id").getAsString();
            boolean inRange = deliRange(shop, address.get("latitude").getAsString(), address.get("longitude").getAsString()) == 1;
            if (addressId == null || addressId.isEmpty() ? inRange : id.equals(addressId)) {
                return address;
            }
        }
        return null;
    }

    /** Seconds of today's closing time (the last opening period's end), not before now. */
    private static long closingTime(Shop shop) {
        long close = now();
        for (Map<String, String> period : shop.work_time) {
            try {
                LocalTime end = LocalTime.parse(period.get("end_time"));
                close = Math.max(close, LocalDate.now().atTime(end).atZone(ZoneId.systemDefault()).toEpochSecond());
            } catch (RuntimeException e) {
                // a period without a readable end does not move the closing time
            }
        }
        return close;
    }

    /**
     * Fields: token, address_id, shop_id, goods_id, sku_code, nums, order_type (1 order ahead, 2
     * in-store), deli_type (1 delivery, 2 pick-up). Prices the cart: goods, packing, 满减, the
     * delivery ways and the times to choose from, with the delivery address and the user's phone.
     */
    private synchronized Reply orderConfirm(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Shop shop = shop(form.get("shop_id"));
        if (shop == null) {
            return Reply.refuse("店铺不存在");
        }
        List<Line> lines = new ArrayList<>();
        String refused = readLines(shop, form, lines);
        if (refused != null) {
            return Reply.refuse(refused);
        }
        JsonObject json = new JsonObject();
        JsonObject shopInfo = new JsonObject();
        shopInfo.addProperty("name", shop.name);
        shopInfo.addProperty("address", shop.address);
        shopInfo.addProperty("longitude", shop.longitude);
        shopInfo.addProperty("latitude", shop.latitude);
        shopInfo.addProperty("make_time", shop.make_time);
        json.add("shop_info", shopInfo);
        JsonObject deliveryInfo = new JsonObject();
        deliveryInfo.addProperty("shop_starttime", now());
        deliveryInfo.addProperty("shop_endtime", closingTime(shop));
        deliveryInfo.addProperty("differ", shop.differ);
        json.add("shop_delivery_info", deliveryInfo);
        JsonObject pref = new JsonObject();
        pref.addProperty("price", reduction(shop, lines));
        json.add("shop_pref_info", pref);
        JsonObject address = address(store, user, shop, form.get("address_id"));
        JsonObject addressJson = new JsonObject();
        addressJson.addProperty("id", address == null ? "" : address.get("id").getAsString());
        addressJson.addProperty("address", address == null ? "" : address.get("address").getAsString());
        json.add("address", addressJson);
        JsonArray goodsList = new JsonArray();
        for (Line line : lines) {
            JsonObject goods = new JsonObject();
            goods.addProperty("name", line.goods.name);
            goods.addProperty("buy_num", line.num);
            goods.addProperty("price", line.price);
            goods.addProperty("pack_price", "2".equals(form.get("order_type")) ? 0 : line.goods.pack_price);
            goods.addProperty("norm_value", line.normValue);
            goods.addProperty("is_package", 0);
            goods.addProperty("is_discount", "1".equals(line.cat.is_discount) ? 1 : 0);
            goodsList.add(goods);
        }
        json.add("goods_list", goodsList);
        JsonArray patterns = new JsonArray();
        JsonObject pattern = new JsonObject();
        if ("2".equals(form.get("deli_type"))) {
            pattern.addProperty("id", "0");
            pattern.addProperty("name", "到店自取");
            pattern.addProperty("deli_price", 0);
            pattern.addProperty("deli_time", 0);
        } else {
            pattern.addProperty("id", "1");
            pattern.addProperty("name", "1".equals(shop.deli_expert) ? "商家配送" : "平台配送");
            pattern.addProperty("deli_price", shop.deli_price);
            pattern.addProperty("deli_time", shop.deli_time);
        }
        patterns.add(pattern);
        json.add("deli_pattern_arr", patterns);
        json.addProperty("product_price", goodsTotal(lines));
        json.addProperty("pack_price", packTotal(lines, form.get("order_type")));
        json.addProperty("scene", scene(form));
        json.addProperty("user_tel", user.mobile);
        return Reply.ok("获取成功", json);
    }

    /**
     * Fields: token, shop_id, goods_id, sku_code, nums, order_type, deli_type, deli_pattern,
     * address_id, is_at_once (1 now, 2 at expect_time), expect_time, pack_num, user_tel, desc,
     * shop_coupon_id, plat_coupon_id, table_number. Checks and prices the order as orderConfirm
     * does (a shop voucher takes the place of 满减), uses the voucher and hands the order over to be
     * paid.
     */
    private synchronized Reply createOrder(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Shop shop = shop(form.get("shop_id"));
        if (shop == null) {
            return Reply.refuse("店铺不存在");
        }
        List<Line> lines = new ArrayList<>();
        String refused = readLines(shop, form, lines);
        if (refused != null) {
            return Reply.refuse(refused);
        }
        if (shop.is_work == 0) {
            return Reply.refuse("店铺已打烊");
        }
        boolean delivery = !"2".equals(form.get("order_type")) && !"2".equals(form.get("deli_type"));
        double goodsTotal = goodsTotal(lines);
        JsonObject address = null;
        if (delivery) {
            String addressId = form.getOrDefault("address_id", "");
            address = addressId.isEmpty() ? null : address(store, user, shop, addressId);
            if (address == null) {
                return Reply.refuse("请选择收货地址");
            }
            if (deliRange(shop, address.get("latitude").getAsString(), address.get("longitude").getAsString()) == 0) {
                return Reply.refuse("收货地址不在配送范围内");
            }
            if (goodsTotal < shop.deli_price_start) {
                return Reply.refuse("未达到起送价￥" + money(shop.deli_price_start));
            }
        } else if (!SmsApi.isMobile(form.get("user_tel"))) {
            return Reply.refuse("请输入正确的预留电话");
        }
        long expectTime;
        try {
            expectTime = "2".equals(form.get("is_at_once")) ? Long.parseLong(form.get("expect_time").trim()) : 0;
        } catch (NumberFormatException | NullPointerException e) {
            expectTime = -1;
        }
        if (expectTime < 0) {
            return Reply.refuse("请选择期望到达时间");
        }
        List<PointsApi.Voucher> platform = new ArrayList<>();
        double platMinus = 0;
        String platIds = form.getOrDefault("plat_coupon_id", "");
        if (!platIds.isEmpty()) {
            Map<String, PointsApi.Voucher> usable = PointsApi.of(store).usablePlatform(user, goodsTotal);
            for (String id : platIds.split(",")) {
                PointsApi.Voucher voucher = usable.get(id.trim());
                if (voucher == null || platform.contains(voucher)) {
                    return Reply.refuse("平台优惠券不可用");
                }
                platform.add(voucher);
                platMinus += Double.parseDouble(voucher.price);
            }
        }
        UserCoupon coupon = null;
        String couponId = form.getOrDefault("shop_coupon_id", "");
        if (!couponId.isEmpty()) {
            for (UserCoupon mine : userCoupons(user)) {
                if (String.valueOf(mine.id).equals(couponId) && usable(mine, shop, scene(form), goodsTotal)) {
                    coupon = mine;
                }
            }
            if (coupon == null) {
                return Reply.refuse("代金券不可用");
            }
        }
        double minus = coupon != null ? coupon.coupon.price : reduction(shop, lines);
        double packTotal = packTotal(lines, form.get("order_type"));
        double deliPrice = delivery ? shop.deli_price : 0;

        // The order as the orders area (OrderApi.addOrder) keeps it; the voucher is used once it is placed.
        JsonObject order = new JsonObject();
        order.addProperty("shop_id", shop.id);
        order.addProperty("deli_type", delivery ? 0 : 1);
        JsonArray goodsList = new JsonArray();
        for (Line line : lines) {
            JsonObject goods = new JsonObject();
            goods.addProperty("name", line.normValue.isEmpty() ? line.goods.name : line.goods.name + "(" + line.normValue + ")");
            goods.addProperty("nums", line.num);
            goods.addProperty("price", line.price);
            goodsList.add(goods);
        }
        order.add("goods", goodsList);
        order.addProperty("pack_num", number(form.get("pack_num"), 0));
        order.addProperty("pack_price", packTotal);
        order.addProperty("deli_price", deliPrice);
        order.addProperty(coupon != null ? "shop_coupon" : "shop_discounts", round(Math.min(goodsTotal, minus)));
        order.addProperty("plat_coupon", round(Math.min(goodsTotal - Math.min(goodsTotal, minus), platMinus)));
        if (address != null) {
            JsonObject to = new JsonObject();
            for (String field : new String[] {"name", "mobile", "address", "longitude", "latitude"}) {
                to.add(field, address.get(field));
            }
            order.add("address", to);
        }
        order.addProperty("user_tel", delivery ? user.mobile : form.get("user_tel"));
        order.addProperty("desc", form.getOrDefault("desc", ""));
        order.addProperty("table_number", form.getOrDefault("table_number", ""));
        order.addProperty("expect_time", expectTime);
        try {
            JsonObject cashier = OrderApi.of(store).addOrder(user, order);
            if (coupon != null) {
                coupon.used = true;
            }
            PointsApi.of(store).use(platform);
            return Reply.ok("下单成功", cashier);
        } catch (IllegalArgumentException e) {
            return Reply.refuse(e.getMessage());
        }
    }

    /** Yuan with at most two decimals, as text ("5", "5.5"). */
    static String money(double value) {
        java.math.BigDecimal decimal = java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }
}
