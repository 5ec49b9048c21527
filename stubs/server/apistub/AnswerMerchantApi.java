// Stand-in for the app's backend: the answer module's merchant centre and answer wallet in the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apistub.AnswerShopApi.fileUrl;
import static apistub.AnswerShopApi.fileUrls;
import static apistub.AnswerShopApi.key;
import static apistub.AnswerShopApi.keys;
import static apistub.AnswerShopApi.money;
import static apistub.AnswerShopApi.trim;
import static apistub.AnswerShopApi.wrap;

/**
 * The answer module's merchant centre: applying for a shop (answer/apply/*: a personal shop, type
 * 1, owes a bond before it is reviewed, status -2, and a business, type 2, or a take-out shop
 * continuing its application, type 3, goes to review, status 0), paying the bond
 * (answer/recharge/bond: Alipay and WeChat only, whose stand-ins never pay), editing an approved
 * shop, the people who answered its tasks and the shop's coupons they hold, writing a coupon off
 * (once), the users who collected the shop, and the answer wallet: its records, recharging the
 * promotion fee (never paid either) and withdrawing the balance or taking the bond back
 * (answer/withdraw/add_withdraw, with the pay password, to an account of user/user_card/index).
 * An admin's review, outside the app, is set with {@link #reviewShop}.
 * <p>
 * The shops' states are {@link AnswerShopApi}'s; the users' coupons, answers, collects and
 * incomes are {@link AnswerUserApi}'s. answer_merchant.json adds the full applications of the
 * seeded shops, take-out shops whose owners may continue to an answer shop, the bond and the
 * wallet notice. Pictures are kept as upload keys and shown under the stand-in's /files/ address.
 */
public final class AnswerMerchantApi {

    /** What a shop applied with (and later edited); field names are the app's. */
    public static final class Application {
        public String user_mobile;
        public String name;
        public String cat_id;
        public String type;
        public String logo;
        public List<String> images = new ArrayList<>();
        public String realname;
        public String mobile;
        public String province_name;
        public String city_name;
        public String area_name;
        public String address;
        public String door_number;
        public String begin_business_time;
        public String end_business_time;
        public String business_licence = "";
        public String business_licence_1 = "";
        public String card_image_front = "";
        public String card_image_opposite = "";
        public String card_image_hand = "";
        public String longitude;
        public String latitude;
        public String desc;
    }

    /** A take-out shop of the other half of the app, as its owner may bring it to the answer module. */
    public static final class TakeOutShop {
        public String user_mobile;
        public String name;
        public String contact_name;
        public String phone;
        public String province_name;
        public String city_name;
        public String area_name;
        public String address;
        public String latitude;
        public String longitude;
        public String logo;
        public List<String> images = new ArrayList<>();
        public String id_img_1;
        public String id_img_2;
        public String id_img_3;
        public String lincense_1;
        public String lincense_2;
    }

    /** Money moved here: kind "withdraw" (the balance), "bond" (the bond back). */
    public static final class Record {
        public int user_id;
        public String kind;
        public String price;
        public String account;
        public String account_type;
        public long createtime;
    }

    /** An order handed to a payment channel; paid stays false, as the payment stand-ins never pay. */
    public static final class PayOrder {
        public int user_id;
        /** "bond" or "fee" (the promotion fee). */
        public String kind;
        public String price;
        public String paytype;
        public boolean paid;
    }

    private static final class Seed {
        String bond = "0";
        String wallet_notice = "";
        List<Application> applications = new ArrayList<>();
        List<TakeOutShop> take_out_shops = new ArrayList<>();
    }

    private static final String PERSONAL = "1";
    private static final String BUSINESS = "2";
    private static final String TAKE_OUT = "3";
    private static final String WALLET_NOTICE = "10";

    private static final Map<Store, AnswerMerchantApi> INSTANCES = Collections.synchronizedMap(new IdentityHashMap<>());

    private final Store store;
    private final Seed seed;
    private final Map<Integer, Application> applications = new HashMap<>();
    private final Map<Integer, Set<Integer>> removedCollectors = new HashMap<>();
    private final List<Record> records = new ArrayList<>();
    /** Read by the answer summary under the shop side's lock, so it has a lock of its own. */
    private final List<PayOrder> orders = Collections.synchronizedList(new ArrayList<>());
    /** The promotion fee each user's tasks took, under the lock of orders. */
    private final Map<Integer, BigDecimal> feeSpent = new HashMap<>();
    private Map<String, Handler> routes;

    public AnswerMerchantApi(Store store) {
        this.store = store;
        try (Reader reader = Files.newBufferedReader(store.seedFile("answer_merchant.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Application a : seed.applications) {
            Store.User owner = store.user(a.user_mobile);
            if (owner != null) {
                applications.put(owner.user_id, a);
            }
        }
        for (TakeOutShop shop : seed.take_out_shops) {
            if (store.user(shop.user_mobile) == null) {
                store.addUser(shop.user_mobile, Store.md5Hex("123456"), shop.contact_name, "");
            }
        }
        INSTANCES.put(store, this);
    }

    /** The merchant centre of the stand-in holding this store. */
    public static AnswerMerchantApi of(Store store) {
        return INSTANCES.get(store);
    }

    void register(Map<String, Handler> routes) {
        this.routes = routes;
        routes.put("answer/apply/get_status", form -> call(form, this::getStatus));
        routes.put("answer/apply/apply_shop", form -> call(form, this::applyShop));
        routes.put("answer/apply/get_info", form -> call(form, this::getInfo));
        routes.put("answer/apply/get_shop_info", form -> call(form, this::getTakeOutInfo));
        routes.put("answer/apply/get_band", form -> call(form, this::getBond));
        routes.put("answer/recharge/bond", form -> call(form, this::payBond));
        routes.put("answer/shop_home/edit_shop", form -> call(form, this::editShop));
        routes.put("answer/shop_home/have_coupon", form -> call(form, this::haveCoupon));
        routes.put("answer/shop_home/have_coupon_info", form -> call(form, this::haveCouponInfo));
        routes.put("answer/shop_home/scan_off", form -> call(form, this::scanOff));
        routes.put("answer/shop_home/write_off", form -> call(form, this::writeOff));
        routes.put("answer/shop_home/collect_user", form -> call(form, this::collectUser));
        routes.put("answer/shop_home/del_coll_user", form -> call(form, this::delCollUser));
        routes.put("answer/user/myPriceLists", form -> call(form, this::priceList));
        routes.put("answer/recharge/rechargeList", form -> call(form, this::feeList));
        routes.put("answer/recharge/index", form -> call(form, this::rechargeFee));
        routes.put("answer/withdraw/add_withdraw", form -> call(form, this::withdraw));
        // The text pages of public/other/index are the shop application's too; this one answers
        // the wallet's notice and hands the other types to whoever answered before it.
        Handler other = routes.get("public/other/index");
        routes.put("public/other/index", form -> WALLET_NOTICE.equals(form.get("type"))
                ? Reply.ok("获取成功", wrap("content", seed.wallet_notice))
                : other != null ? other.handle(form) : Reply.refuse("暂无内容"));
    }

    private interface UserHandler {
        Reply handle(Store.User user, Map<String, String> form);
    }

    private Reply call(Map<String, String> form, UserHandler handler) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        synchronized (this) {
            return handler.handle(user, form);
        }
    }

    // ---- accessors for tests ----

    public synchronized Application application(int userId) {
        return applications.get(userId);
    }

    public synchronized List<PayOrder> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized List<Record> records() {
        return new ArrayList<>(records);
    }

    /** The promotion fee left: what the user's paid recharges brought in, less what tasks took. */
    String feeLeft(Store.User user) {
        BigDecimal paid = BigDecimal.ZERO;
        synchronized (orders) {
            for (PayOrder o : orders) {
                if (o.user_id == user.user_id && "fee".equals(o.kind) && o.paid) {
                    paid = paid.add(new BigDecimal(o.price));
                }
            }
            return money(paid.subtract(feeSpent.getOrDefault(user.user_id, BigDecimal.ZERO)));
        }
    }

    /** Takes price from the user's promotion fee; false when too little is left. */
    boolean payFromFee(Store.User user, BigDecimal price) {
        synchronized (orders) {
            if (new BigDecimal(feeLeft(user)).compareTo(price) < 0) {
                return false;
            }
            feeSpent.merge(user.user_id, price, BigDecimal::add);
            return true;
        }
    }

    /**
     * An admin's review, outside the app: status 1 approves a shop under review and gives it the
     * public profile of its application, 2 refuses it for the reason, 3 removes an approved shop.
     */
    public synchronized void reviewShop(Store.User user, int status, String reason) {
        AnswerShopApi.Shop shop = shops().shop(user.user_id);
        Application a = applications.get(user.user_id);
        if (shop == null || a == null || status < 1 || status > 3 || shop.status != (status == 3 ? 1 : 0)) {
            throw new IllegalStateException("no shop to review");
        }
        synchronized (shops()) {
            shop.status = status;
            shop.reason = status == 2 ? reason : "";
        }
        if (status == 1) {
            publish(user.user_id, a);
        }
    }

    // ---- applying ----

    /** Fields: token. status -1 none, -2 bond unpaid, 0 under review, 1 approved, 2 refused, 3 removed, 4 a take-out shop may continue. */
    private Reply getStatus(Store.User user, Map<String, String> form) {
        AnswerShopApi.Shop shop = shops().shop(user.user_id);
        JsonObject json = new JsonObject();
        json.addProperty("status", shop != null ? shop.status : takeOutShop(user) != null ? 4 : -1);
        json.addProperty("type", shop == null ? 0 : shop.shop_type);
        return Reply.ok("获取成功", json);
    }

    /**
     * Fields: token, name, cat_id, type (1 personal, 2 business, 3 a take-out shop), logo, images,
     * realname, mobile, province_name, city_name, area_name, address, door_number,
     * begin_business_time, end_business_time, business_licence, business_licence_1,
     * card_image_front, card_image_opposite, card_image_hand, longitude, latitude, desc.
     */
    private Reply applyShop(Store.User user, Map<String, String> form) {
        AnswerShopApi.Shop shop = shops().shop(user.user_id);
        if (shop != null && shop.status == 1) {
            return Reply.refuse("店铺已入驻");
        }
        if (shop != null && shop.status == 0) {
            return Reply.refuse("入驻申请审核中");
        }
        String type = trim(form.get("type"));
        if (!Arrays.asList(PERSONAL, BUSINESS, TAKE_OUT).contains(type)) {
            return Reply.refuse("请选择入驻类型");
        }
        if (TAKE_OUT.equals(type) && takeOutShop(user) == null) {
            return Reply.refuse("您还不是外卖商家");
        }
        String missing = missing(form, "realname", "mobile", "name", "begin_business_time", "end_business_time",
                "province_name", "latitude", "longitude", "address", "door_number", "desc");
        if (missing != null) {
            return Reply.refuse(missing);
        }
        if (catName(form.get("cat_id")) == null) {
            return Reply.refuse("请选择经营类目");
        }
        if (key(form.get("logo")).isEmpty() || keys(form.get("images")).isEmpty()) {
            return Reply.refuse("请上传店铺图片");
        }
        if (key(form.get("card_image_front")).isEmpty() || key(form.get("card_image_opposite")).isEmpty()
                || key(form.get("card_image_hand")).isEmpty()) {
            return Reply.refuse("请上传身份证");
        }
        if (!PERSONAL.equals(type) && (key(form.get("business_licence")).isEmpty() || key(form.get("business_licence_1")).isEmpty())) {
            return Reply.refuse("请上传营业执照");
        }
        Application a = new Application();
        a.user_mobile = user.mobile;
        a.type = type;
        fill(a, form);
        a.business_licence = key(form.get("business_licence"));
        a.business_licence_1 = key(form.get("business_licence_1"));
        a.card_image_front = key(form.get("card_image_front"));
        a.card_image_opposite = key(form.get("card_image_opposite"));
        a.card_image_hand = key(form.get("card_image_hand"));
        applications.put(user.user_id, a);
        if (shop == null) {
            shop = new AnswerShopApi.Shop();
            shop.user_id = user.user_id;
            shops().addShop(shop);
        }
        synchronized (shops()) {
            shop.name = a.name;
            shop.shop_type = PERSONAL.equals(type) ? 1 : 2;
            // A personal shop is reviewed once its bond is paid; a business pays none.
            shop.status = PERSONAL.equals(type) && shop.bond_status != 1 ? -2 : 0;
        }
        JsonObject json = new JsonObject();
        json.addProperty("shop_id", String.valueOf(user.user_id));
        json.addProperty("bond", seed.bond);
        json.addProperty("bond_status", shop.status == -2 ? "0" : "1");
        return Reply.ok("提交成功", json);
    }

    /** Fields: token. What the user applied with. */
    private Reply getInfo(Store.User user, Map<String, String> form) {
        Application a = applications.get(user.user_id);
        if (a == null) {
            return Reply.refuse("暂无入驻信息");
        }
        JsonObject json = new Gson().toJsonTree(a).getAsJsonObject();
        json.remove("user_mobile");
        json.remove("type");
        json.addProperty("cat_name", String.valueOf(catName(a.cat_id)));
        json.addProperty("images", String.join(",", a.images));
        json.add("show_images", fileUrls(a.images));
        for (String field : Arrays.asList("logo", "business_licence", "business_licence_1", "card_image_front",
                "card_image_opposite", "card_image_hand")) {
            String key = json.has(field) ? json.get(field).getAsString() : "";
            json.addProperty(field + "_show", key.isEmpty() ? "" : fileUrl(key));
        }
        return Reply.ok("获取成功", json);
    }

    /** Fields: token. The user's take-out shop, to continue to an answer shop from. */
    private Reply getTakeOutInfo(Store.User user, Map<String, String> form) {
        TakeOutShop t = takeOutShop(user);
        if (t == null) {
            return Reply.refuse("您还不是外卖商家");
        }
        JsonObject json = new Gson().toJsonTree(t).getAsJsonObject();
        json.remove("user_mobile");
        json.addProperty("images", String.join(",", t.images));
        json.add("images_show", fileUrls(t.images));
        for (String field : Arrays.asList("logo", "id_img_1", "id_img_2", "id_img_3", "lincense_1", "lincense_2")) {
            json.addProperty(field + "_show", fileUrl(json.get(field).getAsString()));
        }
        return Reply.ok("获取成功", json);
    }

    /** Fields: token. The bond a personal shop pays (and gets back). */
    private Reply getBond(Store.User user, Map<String, String> form) {
        return Reply.ok("获取成功", wrap("bond", seed.bond));
    }

    /** Fields: token, paytype (2 Alipay, 3 WeChat). Only a personal shop owing its bond pays it. */
    private Reply payBond(Store.User user, Map<String, String> form) {
        AnswerShopApi.Shop shop = shops().shop(user.user_id);
        if (shop == null || shop.status != -2) {
            return Reply.refuse("无需缴纳保证金");
        }
        return order(user, "bond", new BigDecimal(seed.bond), form.get("paytype"), "入驻保证金");
    }

    /** Fields as applyShop without type and the identity pictures; only an approved shop is edited. */
    private Reply editShop(Store.User user, Map<String, String> form) {
        AnswerShopApi.Shop shop = shops().shop(user.user_id);
        Application a = applications.get(user.user_id);
        if (shop == null || shop.status != 1 || a == null) {
            return Reply.refuse("店铺未入驻");
        }
        String missing = missing(form, "realname", "mobile", "name", "begin_business_time", "end_business_time",
                "province_name", "latitude", "door_number", "desc");
        if (missing != null) {
            return Reply.refuse(missing);
        }
        if (catName(form.get("cat_id")) == null) {
            return Reply.refuse("请选择店铺类型");
        }
        if (key(form.get("logo")).isEmpty() || keys(form.get("images")).isEmpty()) {
            return Reply.refuse("请上传店铺图片");
        }
        fill(a, form);
        synchronized (shops()) {
            shop.name = a.name;
        }
        publish(user.user_id, a);
        return Reply.ok("编辑成功", new JsonObject());
    }

    /** Shows the shop to its users (AnswerUserApi's profile) as the application describes it. */
    private void publish(int userId, Application a) {
        AnswerUserApi.ShopProfile profile = users().profile(userId);
        synchronized (users()) {
            profile.name = a.name;
            profile.cat_id = a.cat_id;
            profile.logo = a.logo;
            profile.images = new ArrayList<>(a.images);
            profile.province_name = a.province_name;
            profile.city_name = a.city_name;
            profile.area_name = a.area_name;
            profile.address = a.address;
            profile.latitude = a.latitude;
            profile.longitude = a.longitude;
            profile.mobile = a.mobile;
            profile.begin_business_time = a.begin_business_time;
            profile.end_business_time = a.end_business_time;
            profile.desc = a.desc;
        }
    }

    // ---- participants, coupons and collectors ----

    /** Fields: token, page, pagesize, username (empty for all). The people who answered the shop's tasks or hold its coupons. */
    private Reply haveCoupon(Store.User user, Map<String, String> form) {
        String username = trim(form.get("username"));
        List<Store.User> people = new ArrayList<>();
        for (Store.User u : store.users()) {
            if ((username.isEmpty() || username.equals(u.username)) && (answered(u, user.user_id) || !heldCoupons(u, user.user_id).isEmpty())) {
                people.add(u);
            }
        }
        people.sort((a, b) -> Integer.compare(a.user_id, b.user_id));
        return Reply.ok("获取成功", wrap("rows", peopleJson(page(people, form))));
    }

    /** Fields: token, user_id, ym_id, page, pagesize. One person and the shop's coupons they hold, newest first. */
    private Reply haveCouponInfo(Store.User user, Map<String, String> form) {
        Store.User person = userById(form.get("user_id"));
        if (person == null) {
            return Reply.refuse("用户不存在");
        }
        List<AnswerUserApi.UserCoupon> held = heldCoupons(person, user.user_id);
        Collections.reverse(held);
        JsonArray rows = new JsonArray();
        for (AnswerUserApi.UserCoupon c : page(held, form)) {
            rows.add(couponJson(c));
        }
        JsonObject info = new JsonObject();
        info.addProperty("nickname", person.nickname);
        info.addProperty("portrait", person.portrait);
        info.addProperty("username", person.username);
        JsonObject json = new JsonObject();
        json.add("coupon_list", wrap("rows", rows));
        json.add("user_info", info);
        return Reply.ok("获取成功", json);
    }

    /** Fields: token, user_id, user_coupon_id (what the customer's QR code holds). status 0 usable, 1 used, 2 expired. */
    private Reply scanOff(Store.User user, Map<String, String> form) {
        AnswerUserApi.UserCoupon c = shopCoupon(user, form.get("user_id"), form.get("user_coupon_id"));
        if (c == null) {
            return Reply.refuse("优惠券不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("desc", c.desc);
        info.addProperty("start_time", String.valueOf(c.start_time));
        info.addProperty("end_time", String.valueOf(c.end_time));
        info.addProperty("full_price", c.full_price);
        info.addProperty("reduce_price", c.reduce_price);
        info.addProperty("ym_id", ymId(c));
        JsonObject json = new JsonObject();
        json.add("coupon_info", info);
        json.addProperty("shop_name", c.shop_name);
        json.addProperty("status", c.status());
        return Reply.ok("获取成功", json);
    }

    /** Fields: token, user_id, coupon_id (a coupon of the shop the user holds). A coupon is written off once. */
    private Reply writeOff(Store.User user, Map<String, String> form) {
        AnswerUserApi.UserCoupon c = shopCoupon(user, form.get("user_id"), form.get("coupon_id"));
        if (c == null) {
            return Reply.refuse("优惠券不存在");
        }
        synchronized (users()) {
            if (c.used) {
                return Reply.refuse("该优惠券已使用");
            }
            if (c.status() == 2) {
                return Reply.refuse("该优惠券已过期");
            }
            c.used = true;
        }
        return Reply.ok("核销成功", new JsonObject());
    }

    /** Fields: token, page, pagesize. The users who collected the shop, but those the shop removed. */
    private Reply collectUser(Store.User user, Map<String, String> form) {
        return Reply.ok("获取成功", wrap("rows", peopleJson(page(collectors(user), form))));
    }

    /** Fields: token, id (a collector's user id). Takes the user off the shop's list. */
    private Reply delCollUser(Store.User user, Map<String, String> form) {
        Store.User person = userById(form.get("id"));
        if (person == null || !collectors(user).contains(person)) {
            return Reply.refuse("该用户未收藏本店");
        }
        removedCollectors.computeIfAbsent(user.user_id, k -> new HashSet<>()).add(person.user_id);
        return Reply.ok("删除成功", new JsonObject());
    }

    // ---- the answer wallet ----

    /** Fields: token, form_type, page, pagesize. What came into the balance and the withdrawals, newest first. */
    private Reply priceList(Store.User user, Map<String, String> form) {
        List<JsonObject> rows = new ArrayList<>();
        for (AnswerUserApi.Income income : users().incomes(user)) {
            rows.add(row(income.createtime, income.desc, income.price, 0));
        }
        for (Record r : records) {
            if (r.user_id == user.user_id && "withdraw".equals(r.kind)) {
                rows.add(row(r.createtime, "提现", "-" + r.price, 0));
            }
        }
        return Reply.ok("获取成功", wrap("rows", newestFirst(rows, form)));
    }

    /** Fields: token, page, pagesize. Paid tasks (type 2) and the bond taken back (type 2), newest first. */
    private Reply feeList(Store.User user, Map<String, String> form) {
        List<JsonObject> rows = new ArrayList<>();
        for (AnswerShopApi.Task t : shops().tasks()) {
            if (t.shop_user_id == user.user_id && t.pay_status == 1) {
                rows.add(row(t.create_time, "发布红包：" + t.title, money(t.total()), 2));
            }
        }
        for (Record r : records) {
            if (r.user_id == user.user_id && "bond".equals(r.kind)) {
                rows.add(row(r.createtime, "退回保证金", r.price, 2));
            }
        }
        return Reply.ok("获取成功", wrap("rows", newestFirst(rows, form)));
    }

    /** Fields: token, price, paytype (2 Alipay, 3 WeChat). An unpaid order for the promotion fee. */
    private Reply rechargeFee(Store.User user, Map<String, String> form) {
        BigDecimal price = amount(form.get("price"));
        if (price == null) {
            return Reply.refuse("请输入大于0的金额");
        }
        return order(user, "fee", price, form.get("paytype"), "充值宣传费");
    }

    /**
     * Fields: token, price, id (an account of user/user_card/index), type (1 the balance, 2 the
     * bond back), psw (MD5 of the pay password).
     */
    private Reply withdraw(Store.User user, Map<String, String> form) {
        synchronized (store) {
            if (user.pay_pwd == null) {
                return Reply.refuse("请先设置支付密码");
            }
            if (!user.pay_pwd.equalsIgnoreCase(trim(form.get("psw")))) {
                return Reply.refuse("支付密码错误");
            }
        }
        BigDecimal price = amount(form.get("price"));
        if (price == null) {
            return Reply.refuse("请输入大于0的金额");
        }
        JsonObject card = card(form);
        if (card == null) {
            return Reply.refuse("请选择提现方式");
        }
        Record r = new Record();
        if ("2".equals(form.get("type"))) {
            AnswerShopApi.Shop shop = shops().shop(user.user_id);
            if (shop == null || shop.bond_status != 1) {
                return Reply.refuse("未缴纳保证金");
            }
            if (price.compareTo(new BigDecimal(seed.bond)) != 0) {
                return Reply.refuse("退回金额须为保证金金额");
            }
            synchronized (shops()) {
                shop.bond_status = 0;
                if (shop.status == 1 || shop.status == 0) {
                    shop.status = -2;
                }
            }
            r.kind = "bond";
        } else {
            synchronized (store) {
                BigDecimal balance = BigDecimal.valueOf(user.balance).setScale(2, RoundingMode.HALF_UP);
                if (price.compareTo(balance) > 0) {
                    return Reply.refuse("余额不足");
                }
                user.balance = balance.subtract(price).doubleValue();
            }
            r.kind = "withdraw";
        }
        r.user_id = user.user_id;
        r.price = money(price);
        r.account = card.get("card").getAsString();
        r.account_type = card.get("type").getAsString();
        r.createtime = AnswerShopApi.now();
        records.add(r);
        JsonObject json = new JsonObject();
        json.addProperty("price", r.price);
        json.addProperty("tip", r.account);
        json.addProperty("type", r.account_type);
        json.addProperty("createtime", String.valueOf(r.createtime));
        return Reply.ok("提交成功", json);
    }

    // ---- helpers ----

    private AnswerShopApi shops() {
        return AnswerShopApi.of(store);
    }

    private AnswerUserApi users() {
        return AnswerUserApi.of(store);
    }

    private TakeOutShop takeOutShop(Store.User user) {
        for (TakeOutShop t : seed.take_out_shops) {
            if (t.user_mobile.equals(user.mobile)) {
                return t;
            }
        }
        return null;
    }

    private Store.User userById(String id) {
        for (Store.User u : store.users()) {
            if (String.valueOf(u.user_id).equals(trim(id))) {
                return u;
            }
        }
        return null;
    }

    /** The category's name in answer/shop/shop_cat, or null when there is no such category. */
    private String catName(String id) {
        Handler cats = routes.get("answer/shop/shop_cat");
        JsonElement data = cats == null ? null : cats.handle(new HashMap<>()).getData();
        if (data == null || id == null) {
            return null;
        }
        for (JsonElement cat : data.getAsJsonObject().getAsJsonArray("data")) {
            if (id.equals(cat.getAsJsonObject().get("id").getAsString())) {
                return cat.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /** The account of the user's user/user_card/index that the form names, or null. */
    private JsonObject card(Map<String, String> form) {
        Handler cards = routes.get("user/user_card/index");
        Map<String, String> query = new HashMap<>();
        query.put("token", form.get("token"));
        query.put("page", "1");
        query.put("pagesize", "100");
        JsonElement data = cards == null ? null : cards.handle(query).getData();
        if (data == null) {
            return null;
        }
        for (JsonElement card : data.getAsJsonObject().getAsJsonArray("list")) {
            if (trim(form.get("id")).equals(card.getAsJsonObject().get("id").getAsString())) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean answered(Store.User person, int shopId) {
        for (AnswerUserApi.AnswerSheet sheet : users().sheets(person)) {
            if (sheet.shop_id == shopId) {
                return true;
            }
        }
        return false;
    }

    /** The person's coupons of this shop, oldest first. */
    private List<AnswerUserApi.UserCoupon> heldCoupons(Store.User person, int shopId) {
        List<AnswerUserApi.UserCoupon> held = new ArrayList<>();
        for (AnswerUserApi.UserCoupon c : users().coupons(person)) {
            if (c.shop_id == shopId) {
                held.add(c);
            }
        }
        return held;
    }

    /** The coupon user_id holds with this id, if it is one of the shop's. */
    private AnswerUserApi.UserCoupon shopCoupon(Store.User shop, String userId, String couponId) {
        AnswerUserApi.UserCoupon c = users().coupon(integer(couponId));
        return c != null && String.valueOf(c.user_id).equals(trim(userId)) && c.shop_id == shop.user_id ? c : null;
    }

    private List<Store.User> collectors(Store.User shop) {
        Set<Integer> removed = removedCollectors.getOrDefault(shop.user_id, Collections.emptySet());
        List<Store.User> found = new ArrayList<>();
        for (Store.User u : store.users()) {
            if (users().collects(u).contains(shop.user_id) && !removed.contains(u.user_id)) {
                found.add(u);
            }
        }
        found.sort((a, b) -> Integer.compare(a.user_id, b.user_id));
        return found;
    }

    private static JsonArray peopleJson(List<Store.User> people) {
        JsonArray rows = new JsonArray();
        for (Store.User u : people) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", String.valueOf(u.user_id));
            row.addProperty("nickname", u.nickname);
            row.addProperty("portrait", u.portrait);
            row.addProperty("username", u.username);
            rows.add(row);
        }
        return rows;
    }

    /** A held coupon as the app's CouponBean; coupon_id is the held coupon's id, which write-off takes. */
    private static JsonObject couponJson(AnswerUserApi.UserCoupon c) {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(c.id));
        row.addProperty("coupon_id", String.valueOf(c.id));
        row.addProperty("user_id", String.valueOf(c.user_id));
        row.addProperty("name", "满" + c.full_price + "减" + c.reduce_price);
        row.addProperty("desc", c.desc);
        row.addProperty("full_price", c.full_price);
        row.addProperty("reduce_price", c.reduce_price);
        row.addProperty("start_time", String.valueOf(c.start_time));
        row.addProperty("end_time", String.valueOf(c.end_time));
        row.addProperty("shop_name", c.shop_name);
        row.addProperty("status", c.status());
        row.addProperty("ym_id", ymId(c));
        return row;
    }

    private static String ymId(AnswerUserApi.UserCoupon c) {
        return String.format("%06d", c.id);
    }

    private Reply order(Store.User user, String kind, BigDecimal price, String paytype, String subject) {
        if (!"2".equals(paytype) && !"3".equals(paytype)) {
            return Reply.refuse("支付方式错误");
        }
        PayOrder o = new PayOrder();
        o.user_id = user.user_id;
        o.kind = kind;
        o.price = money(price);
        o.paytype = paytype;
        orders.add(o);
        String sn = kind + user.user_id + "-" + orders.size();
        JsonObject json = new JsonObject();
        if ("2".equals(paytype)) {
            // Unlike a real Alipay app order string, which also carries app_id, method and an RSA
            // sign, this one holds only the trade number, the amount and the subject, so the
            // Alipay SDK cannot complete a payment from it and the order stays unpaid.
            json.addProperty("order_info", "out_trade_no=" + sn + "&total_amount=" + o.price + "&subject=" + subject);
        } else {
            // Real WeChat Pay app parameters carry the merchant's own appid and partnerid and a
            // sign computed over the sorted fields with the merchant's API key. Here appid and
            // partnerid are fixed texts and sign is only an MD5 of the order number and price, so
            // WeChat would not accept the request.
            json.addProperty("appid", "wx-stand-in");
            json.addProperty("partnerid", "stand-in");
            json.addProperty("prepayid", sn);
            json.addProperty("package", "Sign=WXPay");
            json.addProperty("noncestr", Store.md5Hex(sn).substring(0, 16));
            json.addProperty("timestamp", String.valueOf(AnswerShopApi.now()));
            json.addProperty("sign", Store.md5Hex(sn + o.price));
        }
        return Reply.ok("下单成功", json);
    }

    private static JsonObject row(long createtime, String desc, String price, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("createtime", String.valueOf(createtime));
        row.addProperty("desc", desc);
        row.addProperty("price", price);
        row.addProperty("type", type);
        return row;
    }

    private static JsonArray newestFirst(List<JsonObject> rows, Map<String, String> form) {
        rows.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
        JsonArray array = new JsonArray();
        for (JsonObject row : page(rows, form)) {
            array.add(row);
        }
        return array;
    }

    /** Copies the form's shop fields, shared by applying and editing, onto the application. */
    private static void fill(Application a, Map<String, String> form) {
        a.name = trim(form.get("name"));
        a.cat_id = trim(form.get("cat_id"));
        a.logo = key(form.get("logo"));
        a.images = keys(form.get("images"));
        a.realname = trim(form.get("realname"));
        a.mobile = trim(form.get("mobile"));
        a.province_name = trim(form.get("province_name"));
        a.city_name = trim(form.get("city_name"));
        a.area_name = trim(form.get("area_name"));
        a.address = trim(form.get("address"));
        a.door_number = trim(form.get("door_number"));
        a.begin_business_time = trim(form.get("begin_business_time"));
        a.end_business_time = trim(form.get("end_business_time"));
        a.longitude = trim(form.get("longitude"));
        a.latitude = trim(form.get("latitude"));
        a.desc = trim(form.get("desc"));
    }

    /** The refusal for the first empty field, or null when all are given. */
    private static String missing(Map<String, String> form, String... fields) {
        Map<String, String> messages = new LinkedHashMap<>();
        messages.put("realname", "请输入申请人姓名");
        messages.put("mobile", "请输入手机号");
        messages.put("name", "请输入店铺名称");
        messages.put("begin_business_time", "请选择营业开始时间");
        messages.put("end_business_time", "请选择营业结束时间");
        messages.put("province_name", "请选择店铺地址");
        messages.put("latitude", "请选择店铺地址");
        messages.put("longitude", "请选择店铺地址");
        messages.put("address", "请选择店铺地址");
        messages.put("door_number", "请输入门牌号");
        messages.put("desc", "请输入店铺介绍");
        for (String field : fields) {
            if (trim(form.get(field)).isEmpty()) {
                return messages.get(field);
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> form) {
        int page = Math.max(1, integer(form.get("page"), 1));
        int size = Math.max(1, integer(form.get("pagesize"), 20));
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int integer(String s) {
        return integer(s, 0);
    }

    private static int integer(String s, int fallback) {
        try {
            return Integer.parseInt(trim(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** An amount the app sent, or null when it is no number above 0. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(trim(text));
            return value.signum() > 0 ? value.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
