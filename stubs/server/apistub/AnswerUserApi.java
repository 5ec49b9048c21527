// Stand-in for the app's backend: the user side of the answer module in the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apistub.AnswerShopApi.integer;
import static apistub.AnswerShopApi.money;
import static apistub.AnswerShopApi.now;
import static apistub.AnswerShopApi.page;
import static apistub.AnswerShopApi.trim;

/**
 * The user side of the answer module: nearby answer shops (answer/shop/*), a shop's page and its
 * tasks and products, answering a task (answer/task/*, answer/user_home/add_question), the red
 * packet and coupon a task pays for answering all its questions right, sharing (answer/share/*),
 * collected shops, answer records and the user's coupons (answer/user/*, answer/user_home/*).
 * <p>
 * Tasks, shop coupons and products are the shop side's ({@link AnswerShopApi}); a shop's id is its
 * owner's user id. answer_user.json adds the shops' public profiles (place, hours, pictures,
 * category), more shops with their owners, tasks and coupons, the shop categories, the banner and the share
 * text. A task is open to a user while it is published, in stock and meant for the user's sex and
 * age (a task's 0 means anyone). Its red packet goes to the user's balance (Store.User.balance, the
 * answer wallet's acct_balance) and its coupon to the user's coupons, only once the user's answers
 * (add_question, checked against the task's questions) are all right, and only once per user.
 */
public final class AnswerUserApi {

    /** The public profile of an answer-module shop; user_id is the owner's and the shop's id. */
    public static final class ShopProfile {
        public int user_id;
        /** The owner's mobile in answer_user.json: an owner who is not registered yet is added. */
        public String user_mobile;
        public String name;
        public String cat_id;
        public String logo;
        public List<String> images = new ArrayList<>();
        public String province_name;
        public String city_name;
        public String area_name;
        public String address;
        public String latitude;
        public String longitude;
        public String mobile;
        public String begin_business_time;
        public String end_business_time;
        public String desc;
    }

    /** One user's answers to a task. */
    public static final class AnswerSheet {
        public int task_id;
        public int shop_id;
        public long create_time;
        /** Per question, in the task's order: the option chosen and whether it is the right one. */
        public List<String> answers = new ArrayList<>();
        public List<Boolean> right = new ArrayList<>();
        /** Whether the red packet (and coupon) was paid out. */
        public boolean received;

        public int rightNum() {
            return Collections.frequency(right, true);
        }
    }

    /** A shop coupon a user received; used is set once the shop writes it off. */
    public static final class UserCoupon {
        public int id;
        public int user_id;
        public int coupon_id;
        public int shop_id;
        public String shop_name;
        public String full_price;
        public String reduce_price;
        public String desc;
        public long start_time;
        public long end_time;
        public boolean used;

        /** 0 usable, 1 used, 2 expired. */
        public int status() {
            return used ? 1 : end_time < now() ? 2 : 0;
        }
    }

    /** Money paid into a user's balance here: form_type 4 a red packet, 5 a share reward. */
    public static final class Income {
        public String price;
        public String desc;
        public long createtime;
        public int form_type;
    }

    private static final class Cat {
        String id;
        String name;
    }

    private static final class Banner {
        String picurl;
        String weburl;
    }

    private static final class ShareText {
        String title;
        String desc;
        String link;
        String picture;
    }

    /** A task or coupon of a shop seeded here, in the shop side's shape plus its owner's mobile. */
    private static final class SeedTask {
        String shop_mobile;
        AnswerShopApi.Task task;
    }

    private static final class SeedCoupon {
        String shop_mobile;
        AnswerShopApi.Coupon coupon;
    }

    private static final class Seed {
        List<Cat> shop_cats = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        ShareText share;
        String share_reward = "0";
        String search_distance = "5000";
        List<ShopProfile> shops = new ArrayList<>();
        List<SeedTask> tasks = new ArrayList<>();
        List<SeedCoupon> coupons = new ArrayList<>();
    }

    private static final Map<Store, AnswerUserApi> INSTANCES = Collections.synchronizedMap(new IdentityHashMap<>());
    /** How long receive waits for the answers the app sends beside it. */
    private static final long ANSWERS_WAIT_MS = 5000;

    private final Store store;
    private final Seed seed;
    /** Tasks and coupons of the shops seeded here; the shop side keeps the others. */
    private final List<AnswerShopApi.Task> ownTasks = new ArrayList<>();
    private final List<AnswerShopApi.Coupon> ownCoupons = new ArrayList<>();
    private final Map<Integer, int[]> sexAge = new HashMap<>();
    private final Map<Integer, List<AnswerSheet>> sheets = new HashMap<>();
    private final Map<Integer, Set<Integer>> collects = new HashMap<>();
    private final List<UserCoupon> coupons = new ArrayList<>();
    private final Map<Integer, List<Income>> incomes = new HashMap<>();
    private final Map<Integer, LocalDate> shareDays = new HashMap<>();
    private int lastCouponId;

    AnswerUserApi(Store store) {
        this.store = store;
        try (Reader reader = Files.newBufferedReader(store.seedFile("answer_user.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ShopProfile shop : seed.shops) {
            Store.User owner = store.user(shop.user_mobile);
            if (owner == null) {
                owner = store.addUser(shop.user_mobile, Store.md5Hex("123456"), shop.name, "");
            }
            shop.user_id = owner.user_id;
        }
        for (SeedTask seedTask : seed.tasks) {
            Store.User owner = store.user(seedTask.shop_mobile);
            if (owner != null) {
                seedTask.task.shop_user_id = owner.user_id;
                ownTasks.add(seedTask.task);
            }
        }
        for (SeedCoupon seedCoupon : seed.coupons) {
            Store.User owner = store.user(seedCoupon.shop_mobile);
            if (owner != null) {
                seedCoupon.coupon.shop_user_id = owner.user_id;
                ownCoupons.add(seedCoupon.coupon);
            }
        }
        INSTANCES.put(store, this);
    }

    /** The user side of the answer module of the stand-in holding this store. */
    public static AnswerUserApi of(Store store) {
        return INSTANCES.get(store);
    }

    void register(Map<String, Handler> routes) {
        routes.put("answer/shop/shop_list", form -> call(form, this::shopRedList));
        routes.put("answer/user/get_perfect_stat", form -> call(form, this::perfectStat));
        routes.put("answer/user/updateUserInfo", form -> call(form, this::updateUserInfo));
        routes.put("answer/shop/shopList", this::shopList);
        routes.put("answer/shop/shop_cat", this::shopCat);
        routes.put("answer/shop/shopInfo", form -> call(form, this::shopInfo));
        routes.put("answer/shop_home/index", form -> call(form, this::shopHomeIndex));
        routes.put("answer/home/task_list", form -> call(form, this::taskList));
        routes.put("answer/shop/product_list", this::productList);
        routes.put("answer/user_home/collectDo", form -> call(form, this::collectDo));
        routes.put("answer/task/add_look", form -> call(form, this::addLook));
        routes.put("answer/task/add_participants", form -> call(form, this::addParticipants));
        routes.put("answer/task/immediate_answer", form -> call(form, this::immediateAnswer));
        routes.put("answer/task/shop_immediate_answer", form -> call(form, this::shopImmediateAnswer));
        routes.put("answer/user_home/add_question", form -> call(form, this::addQuestion));
        routes.put("answer/task/receive", form -> {
            Store.User user = store.userByToken(form.get("token"));
            return user == null ? Reply.tokenInvalid() : receive(user, form);
        });
        routes.put("answer/share/index", form -> call(form, this::shareIndex));
        routes.put("answer/share/receive", form -> call(form, this::shareReceive));
        routes.put("answer/user_home/answer_shops", form -> call(form, this::answerShops));
        routes.put("answer/user_home/answer_list", form -> call(form, this::answerList));
        routes.put("answer/user_home/answer_detail", form -> call(form, this::answerDetail));
        routes.put("answer/user/myColl", form -> call(form, this::myColl));
        routes.put("answer/user/myCoupon", form -> call(form, (user, f) -> myCoupons(user, f, false)));
        routes.put("answer/user/myCoupon_no", form -> call(form, (user, f) -> myCoupons(user, f, true)));
        routes.put("answer/user/coupon_info", form -> call(form, this::couponInfo));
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

    // ---- accessors for tests and the rest of the module ----

    /** The user's sex (1 man, 2 woman) and age bracket (1 to 4); 0 while not given. */
    public synchronized int[] sexAge(Store.User user) {
        return sexAge.getOrDefault(user.user_id, new int[]{0, 0}).clone();
    }

    public synchronized List<AnswerSheet> sheets(Store.User user) {
        return new ArrayList<>(sheets.getOrDefault(user.user_id, new ArrayList<>()));
    }

    public synchronized List<UserCoupon> coupons(Store.User user) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon c : coupons) {
            if (c.user_id == user.user_id) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized UserCoupon coupon(int id) {
        for (UserCoupon c : coupons) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public synchronized List<Income> incomes(Store.User user) {
        return new ArrayList<>(incomes.getOrDefault(user.user_id, new ArrayList<>()));
    }

    /** Ids of the shops the user collected, the latest last. */
    public synchronized List<Integer> collects(Store.User user) {
        return new ArrayList<>(collects.getOrDefault(user.user_id, new LinkedHashSet<>()));
    }

    public synchronized ShopProfile shop(int id) {
        for (ShopProfile shop : seed.shops) {
            if (shop.user_id == id) {
                return shop;
            }
        }
        return null;
    }

    /** The shop's public profile, made empty when it has none yet (a shop approved by review). */
    synchronized ShopProfile profile(int id) {
        ShopProfile shop = shop(id);
        if (shop == null) {
            shop = new ShopProfile();
            shop.user_id = id;
            seed.shops.add(shop);
        }
        return shop;
    }

    /** A task of any shop, or null. */
    public AnswerShopApi.Task task(int id) {
        AnswerShopApi.Task task = shopSide().task(id);
        if (task != null) {
            return task;
        }
        synchronized (this) {
            for (AnswerShopApi.Task t : ownTasks) {
                if (t.id == id) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A shop coupon of any shop, or null. */
    public AnswerShopApi.Coupon shopCoupon(int id) {
        AnswerShopApi.Coupon coupon = shopSide().coupon(id);
        if (coupon != null) {
            return coupon;
        }
        synchronized (this) {
            for (AnswerShopApi.Coupon c : ownCoupons) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    // ---- profile ----

    /** Fields: token. status 1 once the user gave sex and age. */
    private Reply perfectStat(Store.User user, Map<String, String> form) {
        return Reply.ok("获取成功", wrap("status", perfect(user) ? 1 : 0));
    }

    /** Fields: token, age (1 to 4), sex (1 or 2). */
    private Reply updateUserInfo(Store.User user, Map<String, String> form) {
        int age = integer(form.get("age"), 0);
        int sex = integer(form.get("sex"), 0);
        if (age < 1 || age > 4 || sex < 1 || sex > 2) {
            return Reply.refuse("请选择性别和年龄");
        }
        sexAge.put(user.user_id, new int[]{sex, age});
        return Reply.ok("修改成功", new JsonObject());
    }

    // ---- shops ----

    /**
     * Fields: token, longitude, latitude. The shops around the position with a task open to the
     * user within its push distance (km; the seed's search_distance in metres where it has none).
     */
    private Reply shopRedList(Store.User user, Map<String, String> form) {
        double lon = number(form.get("longitude"));
        double lat = number(form.get("latitude"));
        JsonArray rows = new JsonArray();
        for (ShopProfile shop : approvedShops()) {
            double distance = distance(shop, lon, lat);
            boolean near = false;
            for (AnswerShopApi.Task t : openTasks(shop.user_id, user)) {
                near |= distance <= (t.push_distance > 0 ? t.push_distance * 1000.0 : number(seed.search_distance));
            }
            if (near) {
                rows.add(shopRow(shop, distance, user));
            }
        }
        JsonObject json = new JsonObject();
        json.add("shop_list", wrap("rows", rows));
        json.addProperty("user_status", perfect(user) ? 1 : 0);
        return Reply.ok("获取成功", json);
    }

    /**
     * Fields: longitude, latitude, distance_by (1 nearest first, 2 most open tasks first), cat (a
     * category id, empty for all), page, pagesize, name (part of the name), city. No token.
     */
    private synchronized Reply shopList(Map<String, String> form) {
        double lon = number(form.get("longitude"));
        double lat = number(form.get("latitude"));
        String cat = trim(form.get("cat"));
        String name = trim(form.get("name"));
        String city = trim(form.get("city"));
        List<ShopProfile> found = new ArrayList<>();
        for (ShopProfile shop : approvedShops()) {
            if ((cat.isEmpty() || cat.equals(shop.cat_id)) && shop.name.contains(name)
                    && (city.isEmpty() || city.equals(shop.city_name))) {
                found.add(shop);
            }
        }
        Comparator<ShopProfile> nearest = Comparator.comparingDouble(s -> distance(s, lon, lat));
        found.sort("2".equals(trim(form.get("distance_by")))
                ? Comparator.<ShopProfile>comparingInt(s -> -openTasks(s.user_id, null).size()).thenComparing(nearest)
                : nearest);
        JsonArray rows = new JsonArray();
        for (ShopProfile shop : page(found, form)) {
            rows.add(shopRow(shop, distance(shop, lon, lat), null));
        }
        JsonObject json = new JsonObject();
        JsonArray banners = new JsonArray();
        for (Banner banner : seed.banners) {
            JsonObject row = new JsonObject();
            row.addProperty("picurl", fileUrl(banner.picurl));
            row.addProperty("weburl", banner.weburl);
            banners.add(row);
        }
        json.add("banner", banners);
        json.add("shop_list", wrap("rows", rows));
        return Reply.ok("获取成功", json);
    }

    /** No fields. */
    private synchronized Reply shopCat(Map<String, String> form) {
        return Reply.ok("获取成功", wrap("data", new Gson().toJsonTree(seed.shop_cats)));
    }

    /** Fields: token, shop_id. A shop's page as a user sees it, with whether the user collected it. */
    private Reply shopInfo(Store.User user, Map<String, String> form) {
        ShopProfile shop = shop(integer(form.get("shop_id"), 0));
        if (shop == null) {
            return Reply.refuse("店铺不存在");
        }
        if (!approved(shop)) {
            return Reply.refuse("店铺已下架");
        }
        JsonObject json = shopDetail(shop);
        json.addProperty("is_coll", collects.getOrDefault(user.user_id, Collections.emptySet()).contains(shop.user_id) ? 1 : 0);
        json.add("shop_images", fileUrls(shop.images));
        return Reply.ok("获取成功", json);
    }

    /** Fields: token. The user's own shop as its users see it. */
    private Reply shopHomeIndex(Store.User user, Map<String, String> form) {
        ShopProfile shop = shop(user.user_id);
        if (shop == null) {
            return Reply.refuse("您还没有店铺");
        }
        JsonObject json = shopDetail(shop);
        json.add("show_images", fileUrls(shop.images));
        return Reply.ok("获取成功", json);
    }

    /**
     * Fields: token, shop_id, page, pagesize, longitude, latitude. The shop's tasks open to the user
     * and not answered yet; its owner sees all its published tasks.
     */
    private Reply taskList(Store.User user, Map<String, String> form) {
        int shopId = integer(form.get("shop_id"), 0);
        List<AnswerShopApi.Task> tasks = new ArrayList<>();
        for (AnswerShopApi.Task t : allTasks()) {
            if (t.shop_user_id == shopId && (user.user_id == shopId ? t.shownStatus() == 3 : open(t, user))) {
                tasks.add(0, t);
            }
        }
        JsonArray rows = new JsonArray();
        for (AnswerShopApi.Task t : page(tasks, form)) {
            AnswerShopApi.Coupon coupon = shopCoupon(t.coupon_id);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(t.id));
            row.addProperty("title", t.title);
            row.addProperty("logo", fileUrl(t.logo));
            row.addProperty("reward_price", t.reward_price);
            row.addProperty("coupon_name", coupon == null ? "" : coupon.name());
            row.addProperty("look_num", String.valueOf(t.look_num));
            row.addProperty("participants_nums", String.valueOf(t.receivers.size()));
            row.addProperty("stock", String.valueOf(t.stock()));
            row.addProperty("status", String.valueOf(t.shownStatus()));
            row.addProperty("reason", t.reason);
            rows.add(row);
        }
        return Reply.ok("获取成功", wrap("rows", rows));
    }

    /** Fields: token, shop_id, page, pagesize. The shop's products on sale. */
    private Reply productList(Map<String, String> form) {
        int shopId = integer(form.get("shop_id"), 0);
        List<AnswerShopApi.Product> onSale = new ArrayList<>();
        for (AnswerShopApi.Product p : shopSide().products()) {
            if (p.shop_user_id == shopId && p.status == 1) {
                onSale.add(p);
            }
        }
        JsonArray rows = new JsonArray();
        for (AnswerShopApi.Product p : page(onSale, form)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(p.id));
            row.addProperty("name", p.name);
            row.addProperty("logo", fileUrl(p.logo));
            row.addProperty("price", p.price);
            row.addProperty("cost_price", p.cost_price);
            rows.add(row);
        }
        return Reply.ok("获取成功", wrap("rows", rows));
    }

    /** Fields: token, id (a shop). Collects the shop, or drops it when collected; status 1 collected. */
    private Reply collectDo(Store.User user, Map<String, String> form) {
        ShopProfile shop = shop(integer(form.get("id"), 0));
        if (shop == null) {
            return Reply.refuse("店铺不存在");
        }
        Set<Integer> mine = collects.computeIfAbsent(user.user_id, k -> new LinkedHashSet<>());
        boolean dropped = mine.remove(shop.user_id);
        if (!dropped) {
            mine.add(shop.user_id);
        }
        return Reply.ok(dropped ? "已取消收藏" : "收藏成功", wrap("status", dropped ? 0 : 1));
    }

    /** Fields: token, type, longitude, latitude, page, pagesize. Collected shops, the latest first. */
    private Reply myColl(Store.User user, Map<String, String> form) {
        double lon = number(form.get("longitude"));
        double lat = number(form.get("latitude"));
        List<ShopProfile> list = new ArrayList<>();
        for (int id : collects.getOrDefault(user.user_id, Collections.emptySet())) {
            list.add(0, shop(id));
        }
        JsonArray rows = new JsonArray();
        for (ShopProfile shop : page(list, form)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(shop.user_id));
            row.addProperty("name", shop.name);
            row.addProperty("logo", fileUrl(shop.logo));
            row.addProperty("address", shop.city_name + shop.area_name + shop.address);
            row.addProperty("distance", String.valueOf(Math.round(distance(shop, lon, lat))));
            row.addProperty("task_nums", String.valueOf(openTasks(shop.user_id, user).size()));
            rows.add(row);
        }
        return Reply.ok("获取成功", wrap("rows", rows));
    }

    // ---- answering ----

    /** Fields: token, id (a task). The task with its questions; is_get 1 once the user answered it. */
    private Reply immediateAnswer(Store.User user, Map<String, String> form) {
        AnswerShopApi.Task t = task(integer(form.get("id"), 0));
        if (t == null) {
            return Reply.refuse("任务不存在");
        }
        if (sheet(user, t.id) == null && !open(t, user)) {
            return Reply.refuse(t.stock() == 0 ? "红包已被领完" : "该任务已结束");
        }
        return Reply.ok("获取成功", taskJson(t, user));
    }

    /** Fields: token, shop_id. The first task of the shop open to the user (a red packet on the map). */
    private Reply shopImmediateAnswer(Store.User user, Map<String, String> form) {
        if (!perfect(user)) {
            return Reply.refuse("请先完善性别和年龄");
        }
        List<AnswerShopApi.Task> open = openTasks(integer(form.get("shop_id"), 0), user);
        if (open.isEmpty()) {
            return Reply.noTask("该店铺暂无可领的红包");
        }
        return Reply.ok("获取成功", taskJson(open.get(0), user));
    }

    /** Fields: token, id (a task). One more look at the task. */
    private Reply addLook(Store.User user, Map<String, String> form) {
        AnswerShopApi.Task t = task(integer(form.get("id"), 0));
        if (t == null) {
            return Reply.refuse("任务不存在");
        }
        synchronized (shopSide()) {
            t.look_num++;
        }
        return Reply.ok("操作成功", new JsonObject());
    }

    /**
     * Fields: token, id (a task). The user took part in the task; a task counts its participants
     * by the red packets paid (receive), so this only checks the task.
     */
    private Reply addParticipants(Store.User user, Map<String, String> form) {
        return task(integer(form.get("id"), 0)) == null ? Reply.refuse("任务不存在") : Reply.ok("操作成功", new JsonObject());
    }

    /**
     * Fields: token, task_id, question_list (JSON list of {question_id, answer, is_right}, one per
     * question of the task). Kept once per user and task; each answer is checked against the
     * question's right option, whatever is_right says.
     */
    private Reply addQuestion(Store.User user, Map<String, String> form) {
        AnswerShopApi.Task t = task(integer(form.get("task_id"), 0));
        if (t == null) {
            return Reply.refuse("任务不存在");
        }
        if (sheet(user, t.id) != null) {
            return Reply.refuse("该任务已经答过了");
        }
        if (!open(t, user)) {
            return Reply.refuse("该任务已结束");
        }
        List<Map<String, String>> sent;
        try {
            sent = new Gson().fromJson(trim(form.get("question_list")), new TypeToken<List<Map<String, String>>>() {
            }.getType());
        } catch (JsonParseException e) {
            sent = null;
        }
        AnswerSheet sheet = new AnswerSheet();
        sheet.task_id = t.id;
        sheet.shop_id = t.shop_user_id;
        sheet.create_time = now();
        for (int i = 0; i < t.question_list.size(); i++) {
            String chosen = null;
            for (Map<String, String> answer : sent == null ? Collections.<Map<String, String>>emptyList() : sent) {
                if (String.valueOf(i + 1).equals(answer.get("question_id"))) {
                    chosen = answer.get("answer");
                }
            }
            if (chosen == null) {
                return Reply.refuse("请答完全部题目");
            }
            sheet.answers.add(chosen);
            sheet.right.add(chosen.equals(t.question_list.get(i).right_key));
        }
        sheets.computeIfAbsent(user.user_id, k -> new ArrayList<>()).add(sheet);
        notifyAll();
        return Reply.ok("提交成功", new JsonObject());
    }

    /**
     * Fields: token, id (a task). Pays the task's red packet into the balance and its coupon into
     * the user's coupons once the user's answers are in and all right. The app sends the answers
     * beside this request, so it waits a moment for them.
     */
    private synchronized Reply receive(Store.User user, Map<String, String> form) {
        AnswerShopApi.Task t = task(integer(form.get("id"), 0));
        if (t == null) {
            return Reply.refuse("任务不存在");
        }
        long end = System.currentTimeMillis() + ANSWERS_WAIT_MS;
        AnswerSheet sheet;
        while ((sheet = sheet(user, t.id)) == null && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (sheet == null) {
            return Reply.refuse("请先答题");
        }
        if (sheet.received) {
            return Reply.refuse("红包已经领过了");
        }
        if (sheet.rightNum() < sheet.right.size()) {
            return Reply.refuse("答错了" + (sheet.right.size() - sheet.rightNum()) + "题，没有获得红包");
        }
        String shopName = shopName(t.shop_user_id);
        synchronized (shopSide()) {
            if (t.stock() == 0 || t.shownStatus() != 3) {
                return Reply.refuse("红包已被领完");
            }
            AnswerShopApi.Receiver receiver = new AnswerShopApi.Receiver();
            receiver.nickname = user.nickname;
            receiver.username = user.username;
            receiver.portrait = user.portrait;
            t.receivers.add(receiver);
        }
        sheet.received = true;
        pay(user, t.reward_price, "答题红包-" + shopName, 4);
        AnswerShopApi.Coupon coupon = shopCoupon(t.coupon_id);
        if (coupon != null && coupon.status() == 1) {
            UserCoupon mine = new UserCoupon();
            mine.id = ++lastCouponId;
            mine.user_id = user.user_id;
            mine.coupon_id = coupon.id;
            mine.shop_id = t.shop_user_id;
            mine.shop_name = shopName;
            mine.full_price = coupon.full_price;
            mine.reduce_price = coupon.reduce_price;
            mine.desc = coupon.desc;
            mine.start_time = coupon.start_time;
            mine.end_time = coupon.end_time;
            coupons.add(mine);
        }
        return Reply.ok("领取成功", wrap("shop_id", String.valueOf(t.shop_user_id)));
    }

    // ---- sharing ----

    /** Fields: token, id (a task, or empty for the app). What a share shows. */
    private Reply shareIndex(Store.User user, Map<String, String> form) {
        AnswerShopApi.Task t = trim(form.get("id")).isEmpty() ? null : task(integer(form.get("id"), 0));
        JsonObject info = new JsonObject();
        info.addProperty("title", t == null ? seed.share.title : "答题领红包：" + t.title);
        info.addProperty("desc", t == null ? seed.share.desc : shopName(t.shop_user_id) + "的" + t.reward_price + "元红包等你来领");
        info.addProperty("link", seed.share.link + (t == null ? "" : "&task_id=" + t.id) + "&user_id=" + user.user_id);
        info.addProperty("picture", t == null ? seed.share.picture : fileUrl(t.logo));
        return Reply.ok("获取成功", wrap("share_info", info));
    }

    /** Fields: token. The share reward (answer_user.json's share_reward), once a day. */
    private Reply shareReceive(Store.User user, Map<String, String> form) {
        LocalDate today = LocalDate.now();
        if (today.equals(shareDays.get(user.user_id))) {
            return Reply.refuse("今天已经领过分享红包了");
        }
        shareDays.put(user.user_id, today);
        pay(user, seed.share_reward, "分享红包", 5);
        return Reply.ok("领取成功", wrap("price", seed.share_reward));
    }

    // ---- records ----

    /** Fields: token, page, pagesize. Shops the user answered tasks of, the latest first. */
    private Reply answerShops(Store.User user, Map<String, String> form) {
        List<Integer> shopIds = new ArrayList<>();
        for (AnswerSheet sheet : sheets.getOrDefault(user.user_id, new ArrayList<>())) {
            shopIds.remove(Integer.valueOf(sheet.shop_id));
            shopIds.add(0, sheet.shop_id);
        }
        JsonArray rows = new JsonArray();
        for (int id : page(shopIds, form)) {
            JsonObject row = new JsonObject();
            row.addProperty("shop_id", String.valueOf(id));
            row.addProperty("shop_name", shopName(id));
            rows.add(row);
        }
        return Reply.ok("获取成功", wrap("rows", rows));
    }

    /** Fields: token, shop_id, page, pagesize. The user's answers to the shop's tasks, the latest first. */
    private Reply answerList(Store.User user, Map<String, String> form) {
        int shopId = integer(form.get("shop_id"), 0);
        List<AnswerSheet> list = new ArrayList<>();
        for (AnswerSheet sheet : sheets.getOrDefault(user.user_id, new ArrayList<>())) {
            if (sheet.shop_id == shopId) {
                list.add(0, sheet);
            }
        }
        JsonArray rows = new JsonArray();
        for (AnswerSheet sheet : page(list, form)) {
            JsonObject row = new JsonObject();
            row.addProperty("task_id", String.valueOf(sheet.task_id));
            row.addProperty("create_time", String.valueOf(sheet.create_time));
            row.addProperty("right_num", String.valueOf(sheet.rightNum()));
            row.addProperty("total_num", String.valueOf(sheet.right.size()));
            rows.add(row);
        }
        return Reply.ok("获取成功", wrap("rows", rows));
    }

    /** Fields: token, task_id. The user's answers to the task and what they were paid. */
    private Reply answerDetail(Store.User user, Map<String, String> form) {
        AnswerShopApi.Task t = task(integer(form.get("task_id"), 0));
        AnswerSheet sheet = t == null ? null : sheet(user, t.id);
        if (sheet == null) {
            return Reply.refuse("没有答题记录");
        }
        AnswerShopApi.Coupon coupon = shopCoupon(t.coupon_id);
        JsonObject shopInfo = new JsonObject();
        shopInfo.addProperty("reward_price", sheet.received ? t.reward_price : "0");
        shopInfo.addProperty("reduce_price", sheet.received && coupon != null ? coupon.reduce_price : "0");
        JsonArray list = new JsonArray();
        for (int i = 0; i < sheet.answers.size(); i++) {
            JsonObject question = new JsonObject();
            question.addProperty("title", t.question_list.get(i).title);
            question.addProperty("answer", t.question_list.get(i).answer);
            JsonObject row = new JsonObject();
            row.addProperty("answer", sheet.answers.get(i));
            row.addProperty("is_right", sheet.right.get(i) ? "1" : "0");
            row.add("question_info", question);
            list.add(row);
        }
        JsonObject json = new JsonObject();
        json.add("shop_info", shopInfo);
        json.add("list", list);
        return Reply.ok("获取成功", json);
    }

    /** Fields: token, page, pagesize. The usable coupons, or (myCoupon_no) the used and expired ones. */
    private Reply myCoupons(Store.User user, Map<String, String> form, boolean spent) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon c : coupons) {
            if (c.user_id == user.user_id && (c.status() != 0) == spent) {
                list.add(0, c);
            }
        }
        JsonArray rows = new JsonArray();
        for (UserCoupon c : page(list, form)) {
            rows.add(couponJson(c));
        }
        return Reply.ok("获取成功", wrap("rows", rows));
    }

    /** Fields: token, id (one of the user's coupons). */
    private Reply couponInfo(Store.User user, Map<String, String> form) {
        UserCoupon c = coupon(integer(form.get("id"), 0));
        if (c == null || c.user_id != user.user_id) {
            return Reply.refuse("优惠券不存在");
        }
        return Reply.ok("获取成功", couponJson(c));
    }

    // ---- helpers ----

    private AnswerShopApi shopSide() {
        return AnswerShopApi.of(store);
    }

    private List<AnswerShopApi.Task> allTasks() {
        List<AnswerShopApi.Task> all = shopSide().tasks();
        all.addAll(ownTasks);
        return all;
    }

    /** A shop its users see: one of the shop side's that is approved, or one seeded only here. */
    private boolean approved(ShopProfile shop) {
        AnswerShopApi.Shop side = shopSide().shop(shop.user_id);
        return side == null || side.status == 1;
    }

    private List<ShopProfile> approvedShops() {
        List<ShopProfile> list = new ArrayList<>();
        for (ShopProfile shop : seed.shops) {
            if (approved(shop)) {
                list.add(shop);
            }
        }
        return list;
    }

    private String shopName(int id) {
        ShopProfile shop = shop(id);
        AnswerShopApi.Shop side = shopSide().shop(id);
        return shop != null ? shop.name : side != null ? side.name : "";
    }

    private boolean perfect(Store.User user) {
        int[] mine = sexAge.get(user.user_id);
        return mine != null && mine[0] > 0 && mine[1] > 0;
    }

    private AnswerSheet sheet(Store.User user, int taskId) {
        for (AnswerSheet sheet : sheets.getOrDefault(user.user_id, new ArrayList<>())) {
            if (sheet.task_id == taskId) {
                return sheet;
            }
        }
        return null;
    }

    /**
     * Published, in stock and meant for the user's sex and age (as far as the user gave them);
     * with a user also not answered by that user yet.
     */
    private boolean open(AnswerShopApi.Task t, Store.User user) {
        if (t.shownStatus() != 3 || t.stock() == 0) {
            return false;
        }
        if (user == null) {
            return true;
        }
        int[] mine = sexAge.getOrDefault(user.user_id, new int[]{0, 0});
        return (t.sex == 0 || mine[0] == 0 || t.sex == mine[0]) && (t.age == 0 || mine[1] == 0 || t.age == mine[1])
                && sheet(user, t.id) == null;
    }

    private List<AnswerShopApi.Task> openTasks(int shopId, Store.User user) {
        List<AnswerShopApi.Task> list = new ArrayList<>();
        for (AnswerShopApi.Task t : allTasks()) {
            if (t.shop_user_id == shopId && open(t, user)) {
                list.add(t);
            }
        }
        return list;
    }

    private void pay(Store.User user, String price, String desc, int formType) {
        BigDecimal amount = decimal(price);
        synchronized (store) {
            user.balance = BigDecimal.valueOf(user.balance).add(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
        Income income = new Income();
        income.price = money(amount);
        income.desc = desc;
        income.createtime = now();
        income.form_type = formType;
        incomes.computeIfAbsent(user.user_id, k -> new ArrayList<>()).add(0, income);
    }

    private JsonObject shopRow(ShopProfile shop, double distance, Store.User user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(shop.user_id));
        row.addProperty("name", shop.name);
        row.addProperty("logo", fileUrl(shop.logo));
        row.addProperty("city_name", shop.city_name);
        row.addProperty("area_name", shop.area_name);
        row.addProperty("latitude", shop.latitude);
        row.addProperty("longitude", shop.longitude);
        row.addProperty("distance", String.valueOf(Math.round(distance)));
        row.addProperty("task_nums", String.valueOf(openTasks(shop.user_id, user).size()));
        return row;
    }

    private JsonObject shopDetail(ShopProfile shop) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(shop.user_id));
        json.addProperty("name", shop.name);
        json.addProperty("address", shop.province_name + shop.city_name + shop.area_name + shop.address);
        json.addProperty("begin_business_time", shop.begin_business_time);
        json.addProperty("end_business_time", shop.end_business_time);
        json.addProperty("desc", shop.desc);
        json.addProperty("latitude", shop.latitude);
        json.addProperty("longitude", shop.longitude);
        json.addProperty("mobile", shop.mobile);
        return json;
    }

    private JsonObject taskJson(AnswerShopApi.Task t, Store.User user) {
        AnswerShopApi.Coupon coupon = shopCoupon(t.coupon_id);
        JsonObject info = new JsonObject();
        info.addProperty("id", String.valueOf(t.id));
        info.add("images", fileUrls(t.images));
        info.addProperty("reward_price", t.reward_price);
        info.addProperty("coupon_price", coupon == null ? "0" : coupon.reduce_price);
        info.addProperty("shop_name", shopName(t.shop_user_id));
        info.addProperty("is_get", sheet(user, t.id) == null ? 0 : 1);
        JsonArray questions = new JsonArray();
        for (int i = 0; i < t.question_list.size(); i++) {
            AnswerShopApi.Question q = t.question_list.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(i + 1));
            row.addProperty("title", q.title);
            row.addProperty("analysis", q.analysis);
            row.addProperty("right_key", q.right_key);
            row.add("answer", JsonParser.parseString(q.answer));
            questions.add(row);
        }
        JsonObject json = new JsonObject();
        json.add("task_info", info);
        json.add("question_list", questions);
        return json;
    }

    private static JsonObject couponJson(UserCoupon c) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(c.id));
        json.addProperty("coupon_id", String.valueOf(c.coupon_id));
        json.addProperty("user_id", String.valueOf(c.user_id));
        json.addProperty("name", "满" + c.full_price + "减" + c.reduce_price);
        json.addProperty("shop_name", c.shop_name);
        json.addProperty("ym_id", String.valueOf(c.shop_id));
        json.addProperty("full_price", c.full_price);
        json.addProperty("reduce_price", c.reduce_price);
        json.addProperty("desc", c.desc);
        json.addProperty("start_time", String.valueOf(c.start_time));
        json.addProperty("end_time", String.valueOf(c.end_time));
        json.addProperty("status", c.status());
        return json;
    }

    /** Metres between the shop and the position (haversine). */
    private static double distance(ShopProfile shop, double lon, double lat) {
        double lat1 = Math.toRadians(number(shop.latitude));
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(lon - number(shop.longitude));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Where the stand-in shows uploaded files: beside its /api/, under /files/. */
    private static String fileUrl(String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        String api = System.getProperty(ApiStub.BASE_URL_PROPERTY, "http://127.0.0.1/api/");
        return api.replaceFirst("api/?$", "files/") + key;
    }

    private static JsonArray fileUrls(List<String> keys) {
        JsonArray urls = new JsonArray();
        for (String key : keys) {
            urls.add(fileUrl(key));
        }
        return urls;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject json = new JsonObject();
        json.add(name, value);
        return json;
    }

    private static JsonObject wrap(String name, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(name, value);
        return json;
    }

    private static JsonObject wrap(String name, int value) {
        JsonObject json = new JsonObject();
        json.addProperty(name, value);
        return json;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(trim(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(trim(s));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

}
