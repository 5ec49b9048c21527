// Stand-in for the app's backend: orders, the cashier, refunds, riders and reviews of the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The orders of each user (seeded from orders.json, placed through {@link #addOrder}), paying them
 * from the balance with the pay password (Alipay and WeChat get their pay order and stay unpaid),
 * cancelling and refunding, the timeline, the rider and the review. An unpaid order is cancelled
 * once {@link #PAY_SECONDS} have passed since it was placed. Times are in seconds.
 */
public final class OrderApi {

    /** How long an order waits for its payment. */
    public static final int PAY_SECONDS = 900;
    private static final String[] STATUS_NAMES = {"待支付", "待接单", "商家已接单", "骑手已接单", "骑手已到店", "骑手已取货", "已送达", "已完成", "已取消"};
    private static final Map<Store, OrderApi> BY_STORE = new WeakHashMap<>();
    private static final Gson GSON = new Gson();

    /** A shop as the orders show it. */
    static final class Shop {
        int id;
        String name;
        String logo = "";
        String address;
        double longitude;
        double latitude;
        String service_tel;
        /** Tenths paid when paying from the balance, "0" for no discount (e.g. "9" is 10% off). */
        String balance_discounts = "0";
    }

    static final class Rider {
        int id;
        String realname;
        String mobile;
        String portrait = "";
        List<String> tag = new ArrayList<>();
    }

    static final class Tag {
        String id;
        String title;
    }

    /** One line of an order; price is the unit price. */
    public static final class Goods {
        public String name;
        public int nums;
        public double price;
    }

    public static final class Address {
        public String name;
        public String mobile;
        public String address;
        public double longitude;
        public double latitude;
    }

    /** A review of an order. */
    public static final class Comment {
        public int score;
        public String content;
        public List<String> images = new ArrayList<>();
        public int rider_score_type;
        public List<String> rider_tags = new ArrayList<>();
        public boolean anonymous;
        /** When it was written, in seconds. */
        public long createtime;
    }

    /** An order; field names are the keys of orders.json and of {@link #addOrder}. */
    public static final class Order {
        public long order_id;
        public String order_sn;
        public int user_id;
        public int shop_id;
        public int status;
        public int cancel_status;
        public int cancel_before_status;
        public String cancel_type;
        public String cancel_desc;
        public int deli_type;
        public int deli_pattern;
        public List<Goods> goods = new ArrayList<>();
        public int pack_num;
        public double pack_price;
        public double deli_price;
        public double shop_discounts;
        public double plat_coupon;
        public double shop_coupon;
        public Address address;
        public String user_tel = "";
        public String desc = "";
        public String table_number = "";
        public String take_meal_num = "";
        public int rider_id;
        /** 1 balance; 0 while unpaid. */
        public int pay_type;
        public double paid;
        public long createtime;
        public long paytime;
        public long expect_time;
        public long shop_time_meet;
        public long rider_time_meet;
        public long rider_time_reach;
        public long rider_time_take;
        public long rider_expect_time;
        public long canceltime;
        public long refundtime;
        public long shop_time_refuse;
        public Comment comment;
        /** Seed only: times as minutes before the stand-in started. */
        Map<String, Long> minutes_ago;

        /** Goods, packing and delivery, before discounts. */
        public double totalPrice() {
            double sum = pack_price + deli_price;
            for (Goods g : goods) {
                sum += g.price * g.nums;
            }
            return round(sum);
        }

        public double discounts() {
            return round(shop_discounts + plat_coupon + shop_coupon);
        }

        /** What the order costs. */
        public double realPrice() {
            return Math.max(0, round(totalPrice() - discounts()));
        }
    }

    private static final class Seed {
        List<Shop> shops = new ArrayList<>();
        List<Rider> riders = new ArrayList<>();
        List<List<Tag>> comment_tags = new ArrayList<>();
        String platform_tel = "";
        List<Order> orders = new ArrayList<>();
    }

    private final Store store;
    private final Map<Integer, Shop> shops = new HashMap<>();
    private final Map<Integer, Rider> riders = new HashMap<>();
    private final List<List<Tag>> commentTags;
    private final String platformTel;
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private long lastOrderId;
    private int lastMealNum;

    private OrderApi(Store store) {
        this.store = store;
        Seed seed;
        try (Reader reader = Files.newBufferedReader(store.seedFile("orders.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException("orders.json could not be read", e);
        }
        for (Shop shop : seed.shops) {
            shops.put(shop.id, shop);
        }
        for (Rider rider : seed.riders) {
            riders.put(rider.id, rider);
        }
        commentTags = seed.comment_tags;
        platformTel = seed.platform_tel;
        long now = now();
        for (Order order : seed.orders) {
            if (order.minutes_ago != null) {
                for (Map.Entry<String, Long> e : order.minutes_ago.entrySet()) {
                    setTime(order, e.getKey(), now - e.getValue() * 60);
                }
                order.minutes_ago = null;
            }
            if (order.pay_type == 1 && order.paytime > 0) {
                order.paid = order.realPrice();
            }
            if (order.take_meal_num != null && !order.take_meal_num.isEmpty()) {
                lastMealNum++;
            }
            put(order);
        }
    }

    /** The orders of this store's users (one instance per store). */
    public static synchronized OrderApi of(Store store) {
        return BY_STORE.computeIfAbsent(store, OrderApi::new);
    }

    void register(Map<String, Handler> routes) {
        routes.put("user/order/order_pay_info", this::orderPayInfo);
        routes.put("public/cashier/cashier_info", this::cashierInfo);
        routes.put("public/cashier/index", this::cashierIndex);
        routes.put("user/my_order/detail", this::detail);
        routes.put("user/my_order/cancel_order", this::cancelOrder);
        routes.put("user/my_order/order_taking_detail", this::orderTakingDetail);
        routes.put("user/order/time_record", this::timeRecord);
        routes.put("user/my_order/rider_info", this::riderInfo);
        routes.put("user/my_order/refund_detail", this::refundDetail);
        routes.put("user/my_order/comment_info", this::commentInfo);
        routes.put("user/my_order/comment_do", this::commentDo);
    }

    /* ---------------- for the other areas of the stand-in ---------------- */

    /**
     * Places an unpaid order for the user, as checkout does. Keys: shop_id, deli_type (0 delivery,
     * 1 pick-up), goods [{name, nums, price}], and optionally pack_num, pack_price, deli_price,
     * shop_discounts, plat_coupon, shop_coupon, address {name, mobile, address, longitude,
     * latitude}, user_tel, desc, table_number, expect_time (seconds, 0 for at once).
     *
     * @return the cashier info of the order (the app's CreateOrderSuccessBean)
     * @throws IllegalArgumentException with the message to refuse with
     */
    public synchronized JsonObject addOrder(Store.User user, JsonObject order) {
        Order o = GSON.fromJson(order, Order.class);
        if (!shops.containsKey(o.shop_id)) {
            throw new IllegalArgumentException("店铺不存在");
        }
        if (o.goods == null || o.goods.isEmpty()) {
            throw new IllegalArgumentException("请选择商品");
        }
        if (o.deli_type == 0 && o.address == null) {
            throw new IllegalArgumentException("请选择收货地址");
        }
        o.order_id = 0;
        o.user_id = user.user_id;
        o.status = 0;
        o.cancel_status = 0;
        o.deli_pattern = o.deli_type == 1 ? 0 : 2;
        o.pay_type = 0;
        o.paid = 0;
        o.rider_id = 0;
        o.comment = null;
        o.createtime = now();
        o.take_meal_num = "";
        put(o);
        return cashierJson(o, user);
    }

    /** The user's orders, newest first. */
    public synchronized List<Order> orders(Store.User user) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.user_id == user.user_id) {
                expire(o);
                list.add(0, o);
            }
        }
        return list;
    }

    /** The order with this id, or null. */
    public synchronized Order order(long orderId) {
        Order o = orders.get(orderId);
        if (o != null) {
            expire(o);
        }
        return o;
    }

    /** The order as the app's OrderDetailBean reads it. */
    public synchronized JsonObject detailJson(Order o) {
        Shop shop = shops.get(o.shop_id);
        JsonObject json = new JsonObject();
        json.addProperty("order_id", String.valueOf(o.order_id));
        json.addProperty("order_sn", o.order_sn);
        json.addProperty("status", String.valueOf(o.status));
        json.addProperty("status_name", STATUS_NAMES[o.status]);
        json.addProperty("cancel_status", String.valueOf(o.cancel_status));
        json.addProperty("deli_type", String.valueOf(o.deli_type));
        json.addProperty("deli_pattern", String.valueOf(o.deli_pattern));
        json.addProperty("createtime", String.valueOf(o.createtime));
        json.addProperty("paytime", String.valueOf(o.paytime));
        json.addProperty("expire_time", String.valueOf(o.status == 0 ? secondsLeft(o) : 0));
        json.addProperty("expect_time", String.valueOf(o.expect_time));
        json.addProperty("rider_expect_time", String.valueOf(o.rider_expect_time));
        json.addProperty("take_meal_num", o.take_meal_num);
        json.addProperty("table_number", o.table_number);
        json.addProperty("user_tel", o.user_tel);
        json.addProperty("desc", o.desc);
        json.addProperty("is_comment", o.comment == null ? "0" : "1");
        JsonArray goods = new JsonArray();
        int totalNum = 0;
        for (Goods g : o.goods) {
            JsonObject row = new JsonObject();
            row.addProperty("name", g.name);
            row.addProperty("nums", String.valueOf(g.nums));
            row.addProperty("price", money(g.price));
            goods.add(row);
            totalNum += g.nums;
        }
        json.add("goods_list", goods);
        json.addProperty("goods_name", o.goods.get(0).name);
        json.addProperty("total_num", String.valueOf(totalNum));
        json.addProperty("pack_num", String.valueOf(o.pack_num));
        json.addProperty("pack_price", money(o.pack_price));
        json.addProperty("deli_price", money(o.deli_price));
        json.addProperty("shop_discounts", money(o.shop_discounts));
        json.addProperty("plat_coupon_price", money(o.plat_coupon));
        json.addProperty("shop_coupon_price", money(o.shop_coupon));
        json.addProperty("total_discounts", money(o.discounts()));
        json.addProperty("total_price", money(o.totalPrice()));
        json.addProperty("real_price", money(o.realPrice()));
        json.addProperty("balance_discounts_price", money(o.pay_type == 0 ? o.realPrice() : o.paid));
        JsonObject shopJson = new JsonObject();
        shopJson.addProperty("id", String.valueOf(shop.id));
        shopJson.addProperty("name", shop.name);
        shopJson.addProperty("logo", shop.logo);
        shopJson.addProperty("address", shop.address);
        shopJson.addProperty("longitude", String.valueOf(shop.longitude));
        shopJson.addProperty("latitude", String.valueOf(shop.latitude));
        shopJson.addProperty("service_tel", shop.service_tel);
        json.add("shop_info", shopJson);
        if (o.address != null) {
            JsonObject address = new JsonObject();
            address.addProperty("name", o.address.name);
            address.addProperty("mobile", o.address.mobile);
            address.addProperty("address", o.address.address);
            address.addProperty("longitude", String.valueOf(o.address.longitude));
            address.addProperty("latitude", String.valueOf(o.address.latitude));
            json.add("address", address);
        }
        Rider rider = riders.get(o.rider_id);
        if (rider != null) {
            JsonObject riderJson = new JsonObject();
            riderJson.addProperty("id", String.valueOf(rider.id));
            riderJson.addProperty("realname", rider.realname);
            riderJson.addProperty("mobile", rider.mobile);
            json.add("rider_info", riderJson);
        }
        return json;
    }

    /* ---------------- endpoints ---------------- */

    /** The user's order named by the form's order_id; null when the reply is already set. */
    private Order owned(Map<String, String> form, Reply[] reply) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            reply[0] = Reply.tokenInvalid();
            return null;
        }
        Order o;
        try {
            o = order(Long.parseLong(form.getOrDefault("order_id", "")));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null || o.user_id != user.user_id) {
            reply[0] = Reply.refuse("订单不存在");
            return null;
        }
        return o;
    }

    /** Fields: token, order_id. */
    private synchronized Reply detail(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        return o == null ? reply[0] : Reply.ok("获取成功", detailJson(o));
    }

    /** Fields: token, order_id. What the pay screen shows for an unpaid order. */
    private synchronized Reply cashierInfo(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        if (o == null) {
            return reply[0];
        }
        if (o.status != 0) {
            return Reply.refuse(o.status == 8 ? "订单已取消" : "订单已支付");
        }
        return Reply.ok("获取成功", cashierJson(o, store.userByToken(form.get("token"))));
    }

    /**
     * Fields: token, pay_type (1 balance, 2 Alipay, 3 WeChat), type_id (2: an order), order_id,
     * paypsw (MD5 hex of the pay password, balance only).
     */
    private synchronized Reply cashierIndex(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        if (o == null) {
            return reply[0];
        }
        if (!"2".equals(form.get("type_id"))) {
            return Reply.refuse("不支持的支付类型");
        }
        if (o.status != 0) {
            return Reply.refuse(o.status == 8 ? "订单已取消" : "订单已支付");
        }
        Store.User user = store.userByToken(form.get("token"));
        double amount = balancePrice(o);
        switch (form.getOrDefault("pay_type", "")) {
            case "1":
                if (user.pay_pwd == null) {
                    return Reply.refuse("请先设置支付密码");
                }
                if (!user.pay_pwd.equalsIgnoreCase(form.getOrDefault("paypsw", ""))) {
                    return Reply.refuse("支付密码错误");
                }
                synchronized (store) {
                    if (user.balance < amount) {
                        return Reply.refuse("余额不足");
                    }
                    user.balance = round(user.balance - amount);
                }
                o.pay_type = 1;
                o.paid = amount;
                o.paytime = now();
                o.status = 1;
                if (o.deli_type == 1) {
                    o.take_meal_num = String.format(Locale.ROOT, "A%03d", ++lastMealNum);
                }
                return Reply.ok("支付成功");
            case "2": {
                JsonObject data = new JsonObject();
                data.addProperty("order_info", "out_trade_no=" + o.order_sn + "&total_amount=" + money(o.realPrice()) + "&subject=" + shops.get(o.shop_id).name);
                return Reply.ok("获取成功", data);
            }
            case "3": {
                JsonObject data = new JsonObject();
                data.addProperty("prepayid", "wx" + o.order_sn);
                data.addProperty("package", "Sign=WXPay");
                data.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
                data.addProperty("timestamp", String.valueOf(now()));
                return Reply.ok("获取成功", data);
            }
            default:
                return Reply.refuse("请选择支付方式");
        }
    }

    /** Fields: token, order_id. The pay-success screen's info of a paid order. */
    private synchronized Reply orderPayInfo(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        if (o == null) {
            return reply[0];
        }
        if (o.paytime == 0) {
            return Reply.refuse("订单未支付");
        }
        JsonObject info = new JsonObject();
        info.addProperty("order_sn", o.order_sn);
        info.addProperty("pay_time", o.paytime);
        info.addProperty("real_price", money(o.paid));
        info.addProperty("take_meal_num", o.take_meal_num);
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("images", new JsonArray());
        data.add("grant_coupons", new JsonArray());
        return Reply.ok("获取成功", data);
    }

    /**
     * Fields: token, order_id, cancel_type, cancel_desc. An unpaid order is cancelled; one the shop
     * has not taken yet is cancelled and refunded at once; later ones get a refund asked for.
     */
    private synchronized Reply cancelOrder(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        if (o == null) {
            return reply[0];
        }
        if (o.status == 8) {
            return Reply.refuse("订单已取消");
        }
        if (o.status == 7) {
            return Reply.refuse("订单已完成，无法退款");
        }
        if (o.cancel_status != 0) {
            return Reply.refuse("已申请过退款");
        }
        o.cancel_type = form.getOrDefault("cancel_type", "");
        o.cancel_desc = form.getOrDefault("cancel_desc", "");
        o.cancel_before_status = o.status;
        o.canceltime = now();
        if (o.status == 0) {
            o.status = 8;
            return Reply.ok("订单已取消");
        }
        if (o.status == 1) {
            refund(o);
            o.status = 8;
            return Reply.ok("订单已取消，退款已退回余额");
        }
        o.cancel_status = 1;
        return Reply.ok("退款申请已提交");
    }

    /** Fields: token, order_id. Who has taken the order so far. */
    private synchronized Reply orderTakingDetail(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        if (o == null) {
            return reply[0];
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", String.valueOf(o.status));
        data.addProperty("shop_time_meet", String.valueOf(o.shop_time_meet));
        data.addProperty("rider_time_meet", String.valueOf(o.rider_time_meet));
        return Reply.ok("获取成功", data);
    }

    /** Fields: token, order_id. The app's TimeRecordBean. */
    private synchronized Reply timeRecord(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        if (o == null) {
            return reply[0];
        }
        JsonObject data = new JsonObject();
        data.addProperty("createtime", String.valueOf(o.createtime));
        data.addProperty("paytime", String.valueOf(o.paytime));
        data.addProperty("shop_time_meet", String.valueOf(o.shop_time_meet));
        data.addProperty("rider_time_meet", String.valueOf(o.rider_time_meet));
        data.addProperty("rider_time_reach", String.valueOf(o.rider_time_reach));
        data.addProperty("rider_time_take", String.valueOf(o.rider_time_take));
        data.addProperty("rider_expect_time", String.valueOf(o.rider_expect_time));
        data.addProperty("status", String.valueOf(o.status));
        data.addProperty("cancel_before_status", String.valueOf(o.cancel_before_status));
        data.addProperty("cancel_status", String.valueOf(o.cancel_status));
        data.addProperty("canceltime", String.valueOf(o.canceltime));
        data.addProperty("refundtime", String.valueOf(o.refundtime));
        data.addProperty("deli_pattern", o.deli_pattern);
        return Reply.ok("获取成功", data);
    }

    /** Fields: token, order_id. The app's RiderDetailInfoBean. */
    private synchronized Reply riderInfo(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        if (o == null) {
            return reply[0];
        }
        Rider rider = riders.get(o.rider_id);
        if (rider == null) {
            return Reply.refuse("暂无骑手接单");
        }
        JsonObject data = new JsonObject();
        data.addProperty("nickname", rider.realname);
        data.addProperty("portrait", rider.portrait);
        data.addProperty("expect_time", String.valueOf(o.rider_expect_time));
        data.add("tag", GSON.toJsonTree(rider.tag));
        return Reply.ok("获取成功", data);
    }

    /** Fields: token, order_id. The app's RefundDetailBean. */
    private synchronized Reply refundDetail(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        if (o == null) {
            return reply[0];
        }
        if (o.cancel_status == 0) {
            return Reply.refuse("该订单没有退款");
        }
        Shop shop = shops.get(o.shop_id);
        JsonObject data = new JsonObject();
        data.addProperty("order_sn", o.order_sn);
        data.addProperty("real_price", money(o.paid));
        data.addProperty("cancel_status", String.valueOf(o.cancel_status));
        data.addProperty("canceltime", String.valueOf(o.canceltime));
        data.addProperty("refundtime", String.valueOf(o.refundtime));
        data.addProperty("shop_time_refuse", String.valueOf(o.shop_time_refuse));
        data.addProperty("plat_service_tel", platformTel);
        JsonObject shopJson = new JsonObject();
        shopJson.addProperty("name", shop.name);
        shopJson.addProperty("service_tel", shop.service_tel);
        data.add("shop_info", shopJson);
        return Reply.ok("获取成功", data);
    }

    /** Fields: token, order_id. The app's CommentInfoBean: tag group 0 unsatisfied, 1 satisfied. */
    private synchronized Reply commentInfo(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        if (o == null) {
            return reply[0];
        }
        if (o.status != 6 || o.comment != null) {
            return Reply.refuse("该订单不能评价");
        }
        Shop shop = shops.get(o.shop_id);
        Rider rider = riders.get(o.rider_id);
        JsonObject shopJson = new JsonObject();
        shopJson.addProperty("name", shop.name);
        shopJson.addProperty("logo", shop.logo);
        JsonObject riderJson = new JsonObject();
        riderJson.addProperty("id", rider == null ? "" : String.valueOf(rider.id));
        riderJson.addProperty("realname", rider == null ? "" : rider.realname);
        riderJson.addProperty("portrait", rider == null ? "" : rider.portrait);
        JsonArray groups = new JsonArray();
        for (List<Tag> group : commentTags) {
            JsonObject tags = new JsonObject();
            tags.add("tags", GSON.toJsonTree(group));
            groups.add(tags);
        }
        riderJson.add("tags", groups);
        JsonObject data = new JsonObject();
        data.addProperty("rider_expect_time", String.valueOf(o.rider_expect_time));
        data.add("shop_info", shopJson);
        data.add("rider_info", riderJson);
        return Reply.ok("获取成功", data);
    }

    /**
     * Fields: token, order_id, score (1 to 5), shop_conent, shop_images (upload keys, comma
     * separated), rider_score_type (1 unsatisfied, 2 satisfied, 3 very), rider_tag (tag ids, comma
     * separated), is_anonymous. Reviewing finishes the order.
     */
    private synchronized Reply commentDo(Map<String, String> form) {
        Reply[] reply = new Reply[1];
        Order o = owned(form, reply);
        if (o == null) {
            return reply[0];
        }
        if (o.status != 6 || o.comment != null) {
            return Reply.refuse("该订单不能评价");
        }
        Comment c = new Comment();
        try {
            c.score = Integer.parseInt(form.getOrDefault("score", ""));
            c.rider_score_type = Integer.parseInt(form.getOrDefault("rider_score_type", ""));
        } catch (NumberFormatException e) {
            return Reply.refuse("请给商家评分");
        }
        if (c.score < 1 || c.score > 5) {
            return Reply.refuse("请给商家评分");
        }
        if (c.rider_score_type < 1 || c.rider_score_type > 3) {
            return Reply.refuse("请评价骑手");
        }
        c.content = form.getOrDefault("shop_conent", "").trim();
        if (c.content.isEmpty()) {
            return Reply.refuse("请输入评价内容");
        }
        c.images = split(form.get("shop_images"));
        c.rider_tags = split(form.get("rider_tag"));
        List<Tag> group = commentTags.get(c.rider_score_type == 1 ? 0 : 1);
        for (String id : c.rider_tags) {
            if (group.stream().noneMatch(t -> t.id.equals(id))) {
                return Reply.refuse("骑手标签错误");
            }
        }
        c.anonymous = "1".equals(form.get("is_anonymous"));
        c.createtime = now();
        o.comment = c;
        o.status = 7;
        return Reply.ok("评价成功");
    }

    /* ---------------- state ---------------- */

    private void put(Order o) {
        if (o.order_id == 0) {
            o.order_id = lastOrderId + 1;
        }
        lastOrderId = Math.max(lastOrderId, o.order_id);
        if (o.order_sn == null) {
            o.order_sn = String.format(Locale.ROOT, "2019%06d%06d", o.user_id, o.order_id);
        }
        orders.put(o.order_id, o);
    }

    /** Cancels an unpaid order whose time to pay has run out. */
    private void expire(Order o) {
        if (o.status == 0 && secondsLeft(o) <= 0) {
            o.status = 8;
            o.cancel_before_status = 0;
            o.canceltime = o.createtime + PAY_SECONDS;
        }
    }

    private static long secondsLeft(Order o) {
        return Math.max(0, o.createtime + PAY_SECONDS - now());
    }

    /** Gives a balance payment back. */
    private void refund(Order o) {
        if (o.pay_type == 1) {
            for (Store.User user : store.users()) {
                if (user.user_id == o.user_id) {
                    synchronized (store) {
                        user.balance = round(user.balance + o.paid);
                    }
                }
            }
        }
        o.cancel_status = 2;
        o.refundtime = now();
    }

    /** What a balance payment costs: the price less the shop's balance discount. */
    private double balancePrice(Order o) {
        String discount = shops.get(o.shop_id).balance_discounts;
        double tenths = discount == null ? 0 : Double.parseDouble(discount);
        return tenths == 0 ? o.realPrice() : round(o.realPrice() * tenths / 10);
    }

    private JsonObject cashierJson(Order o, Store.User user) {
        Shop shop = shops.get(o.shop_id);
        JsonObject json = new JsonObject();
        json.addProperty("order_id", o.order_id);
        json.addProperty("order_sn", o.order_sn);
        json.addProperty("shop_name", shop.name);
        json.addProperty("real_price", o.realPrice());
        json.addProperty("acct_balance", user.balance);
        json.addProperty("waimai_balance", money(user.balance));
        json.addProperty("answer_balance", "0.00");
        json.addProperty("balance_discounts", shop.balance_discounts);
        json.addProperty("is_show_welfare", "0");
        json.addProperty("expire_time", secondsLeft(o));
        return json;
    }

    private static void setTime(Order o, String name, long seconds) {
        switch (name) {
            case "createtime": o.createtime = seconds; break;
            case "paytime": o.paytime = seconds; break;
            case "expect_time": o.expect_time = seconds; break;
            case "shop_time_meet": o.shop_time_meet = seconds; break;
            case "rider_time_meet": o.rider_time_meet = seconds; break;
            case "rider_time_reach": o.rider_time_reach = seconds; break;
            case "rider_time_take": o.rider_time_take = seconds; break;
            case "rider_expect_time": o.rider_expect_time = seconds; break;
            case "canceltime": o.canceltime = seconds; break;
            case "refundtime": o.refundtime = seconds; break;
            default: throw new IllegalArgumentException("orders.json: unknown time " + name);
        }
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String s : Arrays.asList(list.split(","))) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
