// Stand-in for the app's backend: the vouchers, points, points mall and sign-in endpoints of the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * user/user/my_coupon*, score_list, sign_*; user/score_mall/*; public/home/sign_rule. Each user's
 * vouchers, points history, exchange records and sign-in days are kept here (seeded from
 * points.json); the points themselves are {@link Store.User#score}. Signing in adds the points of
 * the day of the streak once a day; an exchange takes the item's points, one of its stock, and
 * gives the user a platform voucher.
 */
final class PointsApi {

    private static final int PLATFORM = 1;
    private static final int SIGN = 1;
    private static final int EXCHANGE = 4;
    private static final int INCOME = 1;
    private static final int EXPENSE = 2;
    private static final long DAY = 24 * 3600L;

    static final class Cat {
        String id;
        String name;
    }

    static final class Voucher {
        String mobile;
        int type;
        String name;
        String price;
        String full_price;
        String cat_id;
        String cat_name;
        String shop_name;
        String scene;
        long start_time;
        long end_time;
        boolean used;
    }

    static final class ScoreRow {
        String mobile;
        int type;
        int pay_direction;
        int score;
        long createtime;
    }

    static final class Exchange {
        String mobile;
        String name;
        String price;
        String full_price;
        String cat_id;
        String cat_name;
        long start_time;
        long end_time;
    }

    static final class Banner {
        String picurl;
        String weburl;
    }

    static final class Item {
        String id;
        String name;
        String cat_id;
        String cat_name;
        String price;
        String full_price;
        int score;
        int surplus_num;
        int valid_days;
        String content;
        List<String> images = new ArrayList<>();
    }

    private static final class Seed {
        List<Cat> cats = new ArrayList<>();
        List<Voucher> vouchers = new ArrayList<>();
        List<ScoreRow> history = new ArrayList<>();
        List<Exchange> exchanges = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        int[] sign_scores = new int[7];
        String sign_rule = "";
    }

    /** What one user has here; lists are newest first. */
    private static final class Account {
        final List<Voucher> vouchers = new ArrayList<>();
        final List<ScoreRow> history = new ArrayList<>();
        final List<Exchange> exchanges = new ArrayList<>();
        final TreeSet<LocalDate> signDays = new TreeSet<>();
    }

    private static final Map<Store, PointsApi> BY_STORE = new WeakHashMap<>();

    private final Store store;
    private final Seed seed;
    private final Map<Integer, Account> accounts = new HashMap<>();

    PointsApi(Store store) {
        this.store = store;
        try (Reader reader = Files.newBufferedReader(store.seedFile("points.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException("points.json could not be read", e);
        }
        for (Voucher v : seed.vouchers) {
            Store.User user = store.user(v.mobile);
            if (user != null) {
                account(user).vouchers.add(v);
            }
        }
        for (ScoreRow row : seed.history) {
            Store.User user = store.user(row.mobile);
            if (user != null) {
                account(user).history.add(row);
                user.score += row.pay_direction == EXPENSE ? -row.score : row.score;
            }
        }
        for (Exchange e : seed.exchanges) {
            Store.User user = store.user(e.mobile);
            if (user != null) {
                account(user).exchanges.add(e);
            }
        }
    }

    /** The vouchers and points of this store's users (one instance per store). */
    static synchronized PointsApi of(Store store) {
        return BY_STORE.computeIfAbsent(store, PointsApi::new);
    }

    /** How many of the user's vouchers can still be used. */
    synchronized int validVouchers(Store.User user) {
        int n = 0;
        for (Voucher v : account(user).vouchers) {
            if (status(v) == 1) {
                n++;
            }
        }
        return n;
    }

    /**
     * The user's valid platform vouchers that an order of this goods total can use, by id (the
     * voucher's place in the user's list, from 1), in that order.
     */
    synchronized Map<String, Voucher> usablePlatform(Store.User user, double total) {
        Map<String, Voucher> usable = new java.util.LinkedHashMap<>();
        List<Voucher> vouchers = account(user).vouchers;
        for (int i = 0; i < vouchers.size(); i++) {
            Voucher v = vouchers.get(i);
            if (v.type == PLATFORM && status(v) == 1 && Double.parseDouble(v.full_price) <= total) {
                usable.put(String.valueOf(i + 1), v);
            }
        }
        return usable;
    }

    /** Uses the vouchers up (an order was placed with them). */
    synchronized void use(List<Voucher> vouchers) {
        for (Voucher v : vouchers) {
            v.used = true;
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put("user/user/my_coupon", form -> withUser(form, this::myCoupon));
        routes.put("user/user/my_coupon_all", form -> withUser(form, user -> myCouponAll(user, form)));
        routes.put("user/user/score_list", form -> withUser(form, user -> scoreList(user, form)));
        routes.put("user/score_mall/index", form -> withUser(form, user -> mallIndex()));
        routes.put("user/score_mall/coupon_list", form -> withUser(form, user -> mallList(form)));
        routes.put("user/score_mall/detail", form -> withUser(form, user -> mallDetail(form)));
        routes.put("user/score_mall/score_exchange_coupon", form -> withUser(form, user -> exchange(user, form)));
        routes.put("user/score_mall/exchange_list", form -> withUser(form, user -> exchangeList(user, form)));
        routes.put("public/home/sign_rule", form -> signRule());
        routes.put("user/user/sign_page", form -> withUser(form, this::signPage));
        routes.put("user/user/sign_do", form -> withUser(form, this::signDo));
    }

    private Reply withUser(Map<String, String> form, Function<Store.User, Reply> answer) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        synchronized (this) {
            return answer.apply(user);
        }
    }

    private Account account(Store.User user) {
        return accounts.computeIfAbsent(user.user_id, id -> new Account());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** 1 valid, 2 used, 3 expired. */
    private static int status(Voucher v) {
        return v.used ? 2 : v.end_time < now() ? 3 : 1;
    }

    private static JsonObject voucherJson(Voucher v) {
        JsonObject json = new JsonObject();
        json.addProperty("name", v.name);
        json.addProperty("price", v.price);
        json.addProperty("full_price", v.full_price);
        json.addProperty("cat_id", v.cat_id);
        json.addProperty("cat_name", v.cat_name);
        json.addProperty("shop_name", v.shop_name);
        json.addProperty("scene", v.scene);
        json.addProperty("start_time", String.valueOf(v.start_time));
        json.addProperty("end_time", String.valueOf(v.end_time));
        json.addProperty("status", status(v));
        return json;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The page asked for by the fields page (from 1) and pagesize. */
    private static <T> List<T> page(List<T> all, Map<String, String> form) {
        int size = Math.max(1, number(form.get("pagesize"), 10));
        int from = (Math.max(1, number(form.get("page"), 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static <T> JsonArray array(List<T> list, Function<T, JsonElement> toJson) {
        JsonArray array = new JsonArray();
        for (T t : list) {
            array.add(toJson.apply(t));
        }
        return array;
    }

    private JsonArray cats() {
        return array(seed.cats, c -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", c.id);
            json.addProperty("name", c.name);
            return json;
        });
    }

    /** Fields: token. The valid vouchers, shop and platform apart. */
    private Reply myCoupon(Store.User user) {
        List<Voucher> shop = new ArrayList<>();
        List<Voucher> platform = new ArrayList<>();
        for (Voucher v : account(user).vouchers) {
            if (status(v) == 1) {
                (v.type == PLATFORM ? platform : shop).add(v);
            }
        }
        JsonObject data = new JsonObject();
        data.add("shop_list", array(shop, PointsApi::voucherJson));
        data.add("platform_list", array(platform, PointsApi::voucherJson));
        return Reply.ok("获取成功", data);
    }

    /**
     * Fields: token, page, pagesize, type (1 platform, 2 shop), status (1 valid, 2 used or
     * expired), cat_id (empty: every category).
     */
    private Reply myCouponAll(Store.User user, Map<String, String> form) {
        int type = number(form.get("type"), 0);
        boolean valid = !"2".equals(form.get("status"));
        String cat = form.get("cat_id");
        List<Voucher> rows = new ArrayList<>();
        for (Voucher v : account(user).vouchers) {
            if (v.type == type && (status(v) == 1) == valid && (cat == null || cat.isEmpty() || cat.equals(v.cat_id))) {
                rows.add(v);
            }
        }
        JsonObject data = new JsonObject();
        data.add("cat_list", cats());
        data.add("rows", array(page(rows, form), PointsApi::voucherJson));
        return Reply.ok("获取成功", data);
    }

    /** Fields: token, page, pagesize. The points, what came in and went out, and the history. */
    private Reply scoreList(Store.User user, Map<String, String> form) {
        List<ScoreRow> history = account(user).history;
        int income = 0;
        int expend = 0;
        for (ScoreRow row : history) {
            if (row.pay_direction == EXPENSE) {
                expend += row.score;
            } else {
                income += row.score;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("new_score", String.valueOf(user.score));
        data.addProperty("income", String.valueOf(income));
        data.addProperty("expend", String.valueOf(expend));
        data.add("rows", array(page(history, form), row -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", String.valueOf(row.type));
            json.addProperty("pay_direction", String.valueOf(row.pay_direction));
            json.addProperty("score", String.valueOf(row.score));
            json.addProperty("createtime", String.valueOf(row.createtime));
            return json;
        }));
        return Reply.ok("获取成功", data);
    }

    private void addHistory(Store.User user, int type, int direction, int score) {
        ScoreRow row = new ScoreRow();
        row.mobile = user.mobile;
        row.type = type;
        row.pay_direction = direction;
        row.score = score;
        row.createtime = now();
        account(user).history.add(0, row);
    }

    /** Fields: token. The banners and the item categories. */
    private Reply mallIndex() {
        JsonObject data = new JsonObject();
        data.add("images", array(seed.banners, b -> {
            JsonObject json = new JsonObject();
            json.addProperty("picurl", b.picurl);
            json.addProperty("weburl", b.weburl);
            return json;
        }));
        data.add("cat_list", cats());
        return Reply.ok("获取成功", data);
    }

    /** Fields: token, page, pagesize, cat_id (empty: every category). */
    private Reply mallList(Map<String, String> form) {
        String cat = form.get("cat_id");
        List<Item> items = new ArrayList<>();
        for (Item item : seed.items) {
            if (cat == null || cat.isEmpty() || cat.equals(item.cat_id)) {
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("rows", array(page(items, form), item -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", item.id);
            json.addProperty("name", item.name);
            json.addProperty("cat_name", item.cat_name);
            json.addProperty("price", item.price);
            json.addProperty("score", String.valueOf(item.score));
            json.addProperty("surplus_num", String.valueOf(item.surplus_num));
            return json;
        }));
        return Reply.ok("获取成功", data);
    }

    private Item item(String id) {
        for (Item item : seed.items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** Fields: token, coupon_id. */
    private Reply mallDetail(Map<String, String> form) {
        Item item = item(form.get("coupon_id"));
        if (item == null) {
            return Reply.refuse("该商品不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", item.name);
        data.addProperty("cat_name", item.cat_name);
        data.addProperty("score", String.valueOf(item.score));
        data.addProperty("surplus_num", String.valueOf(item.surplus_num));
        data.addProperty("content", item.content);
        data.add("images", array(item.images, com.google.gson.JsonPrimitive::new));
        return Reply.ok("获取成功", data);
    }

    /** Fields: token, coupon_id. Refused when sold out or the user has too few points. */
    private Reply exchange(Store.User user, Map<String, String> form) {
        Item item = item(form.get("coupon_id"));
        if (item == null) {
            return Reply.refuse("该商品不存在");
        }
        if (item.surplus_num <= 0) {
            return Reply.refuse("该商品已兑完");
        }
        if (user.score < item.score) {
            return Reply.refuse("积分不足");
        }
        user.score -= item.score;
        item.surplus_num--;
        addHistory(user, EXCHANGE, EXPENSE, item.score);
        Voucher voucher = new Voucher();
        voucher.mobile = user.mobile;
        voucher.type = PLATFORM;
        voucher.name = item.name;
        voucher.price = item.price;
        voucher.full_price = item.full_price;
        voucher.cat_id = item.cat_id;
        voucher.cat_name = item.cat_name;
        voucher.shop_name = "";
        voucher.scene = "1,2,3";
        voucher.start_time = now();
        voucher.end_time = voucher.start_time + item.valid_days * DAY;
        account(user).vouchers.add(0, voucher);
        Exchange record = new Exchange();
        record.mobile = user.mobile;
        record.name = item.name;
        record.price = item.price;
        record.full_price = item.full_price;
        record.cat_id = item.cat_id;
        record.cat_name = item.cat_name;
        record.start_time = voucher.start_time;
        record.end_time = voucher.end_time;
        account(user).exchanges.add(0, record);
        return Reply.ok("兑换成功", new JsonObject());
    }

    /** Fields: token, page, pagesize. */
    private Reply exchangeList(Store.User user, Map<String, String> form) {
        JsonObject data = new JsonObject();
        data.add("rows", array(page(account(user).exchanges, form), e -> {
            JsonObject json = new JsonObject();
            json.addProperty("name", e.name);
            json.addProperty("price", e.price);
            json.addProperty("full_price", e.full_price);
            json.addProperty("cat_id", e.cat_id);
            json.addProperty("cat_name", e.cat_name);
            json.addProperty("start_time", String.valueOf(e.start_time));
            json.addProperty("end_time", String.valueOf(e.end_time));
            return json;
        }));
        return Reply.ok("获取成功", data);
    }

    /** No fields. */
    private Reply signRule() {
        JsonObject data = new JsonObject();
        data.addProperty("sign_rule", seed.sign_rule);
        return Reply.ok("获取成功", data);
    }

    /** Days signed in a row up to the given day (0 if not signed that day). */
    private static int streak(TreeSet<LocalDate> days, LocalDate last) {
        int n = 0;
        while (days.contains(last.minusDays(n))) {
            n++;
        }
        return n;
    }

    /** The day (1 to 7) of the 7-day strip that a streak of this length reaches. */
    private static int stripDay(int streak) {
        return streak == 0 ? 0 : (streak - 1) % 7 + 1;
    }

    /** Fields: token. */
    private Reply signPage(Store.User user) {
        TreeSet<LocalDate> days = account(user).signDays;
        LocalDate today = LocalDate.now();
        boolean signed = days.contains(today);
        JsonObject list = new JsonObject();
        for (int i = 0; i < 7; i++) {
            list.addProperty(String.valueOf(i + 1), "+" + seed.sign_scores[i]);
        }
        JsonObject data = new JsonObject();
        data.addProperty("acct_score", String.valueOf(user.score));
        data.addProperty("today_is_sign", signed ? 1 : 0);
        data.addProperty("sign_total_num", String.valueOf(days.size()));
        data.addProperty("total_sign_num", String.valueOf(stripDay(streak(days, signed ? today : today.minusDays(1)))));
        data.add("sign_list", list);
        return Reply.ok("获取成功", data);
    }

    /** Fields: token. Once a day; refused when the user has signed in today. */
    private Reply signDo(Store.User user) {
        TreeSet<LocalDate> days = account(user).signDays;
        LocalDate today = LocalDate.now();
        if (days.contains(today)) {
            return Reply.refuse("今日已签到");
        }
        int day = stripDay(streak(days, today.minusDays(1)) + 1);
        int score = seed.sign_scores[day - 1];
        days.add(today);
        user.score += score;
        addHistory(user, SIGN, INCOME, score);
        JsonObject data = new JsonObject();
        data.addProperty("score", String.valueOf(score));
        return Reply.ok("签到成功", data);
    }
}
