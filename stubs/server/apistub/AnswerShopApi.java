// Stand-in for the app's backend: the shop side of the answer module in the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * answer/shop_task/*, answer/coupon/*, answer/product/*, answer/shop/product_info, answer/user/index
 * and the balance payment of a task (public/cashier/index with type_id 3). A user with an approved
 * answer-module shop publishes red-packet tasks (status 1 unpaid, 2 under review once paid, 3
 * published, 4 refused, 5 expired: published and past its validity), keeps coupons (status 1 usable,
 * 2 expired) and products (status 1 on sale, 2 off sale, 3 refused, 4 under review). Seeded from
 * answer.json. Pictures are kept as upload keys and shown under the stand-in's /files/ address.
 */
public final class AnswerShopApi {

    /** An answer-module shop, owned by a user. */
    public static final class Shop {
        public int user_id;
        public String name;
        /** -1 none, 0 under review, 1 approved, 2 refused, 3 removed, -2 bond unpaid. */
        public int status;
        /** 1 personal, 2 business. */
        public int shop_type;
        public int bond_status;
        /** Why the review refused the shop (status 2). */
        public String reason = "";
    }

    public static final class Question {
        public String title;
        /** JSON list of {id: "A"|"B", name}. */
        public String answer;
        public String right_key;
        public String analysis;
    }

    /** Someone who answered a task and received its red packet. */
    public static final class Receiver {
        public String nickname = "";
        public String username = "";
        public String portrait = "";
    }

    public static final class Task {
        public int id;
        public int shop_user_id;
        public String title;
        public String logo;
        /** Upload keys. */
        public List<String> images = new ArrayList<>();
        public List<Question> question_list = new ArrayList<>();
        public int coupon_id;
        public String reward_price;
        public int nums;
        public int is_push;
        public int sex;
        public int age;
        public int push_distance;
        /** End of the last valid day, in seconds. */
        public long validity_time;
        public int status;
        public int pay_status;
        public String reason = "";
        public int look_num;
        public long create_time;
        public List<Receiver> receivers = new ArrayList<>();

        public int stock() {
            return Math.max(0, nums - receivers.size());
        }

        /** The status the app sees: a published task past its validity is expired (5). */
        public int shownStatus() {
            return status == 3 && validity_time < now() ? 5 : status;
        }

        public BigDecimal total() {
            return new BigDecimal(reward_price).multiply(BigDecimal.valueOf(nums));
        }
    }

    public static final class Coupon {
        public int id;
        public int shop_user_id;
        public String full_price;
        public String reduce_price;
        /** Seconds. */
        public long start_time;
        public long end_time;
        public String desc;

        public int status() {
            return end_time < now() ? 2 : 1;
        }

        public String name() {
            return "满" + full_price + "减" + reduce_price;
        }
    }

    public static final class Product {
        public int id;
        public int shop_user_id;
        public String name;
        public String content;
        public String price;
        public String cost_price;
        public String logo;
        public List<String> images = new ArrayList<>();
        /** 1 on sale, 2 off sale, 3 refused, 4 under review. */
        public int status;
        public String reason = "";
    }

    public static final class QuestionCat {
        public String id;
        public String name;
    }

    public static final class LibraryQuestion {
        public String id;
        public String cat_id;
        public String title;
    }

    private static final class Seed {
        List<Shop> shops = new ArrayList<>();
        List<QuestionCat> question_cats = new ArrayList<>();
        List<LibraryQuestion> questions = new ArrayList<>();
        List<Task> tasks = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Product> products = new ArrayList<>();
    }

    /** What the cashier's type_id says is paid for: a red-packet task. */
    static final String PAY_TASK = "3";
    private static final String PAY_BALANCE = "1";
    private static final String PAY_ALIPAY = "2";
    /** The age brackets 1 to 4 as the app names them (PushTaskActivity); none while not given. */
    private static final String[] AGES = {"", "00后", "90后", "80后", "70后"};

    private static final Map<Store, AnswerShopApi> INSTANCES = Collections.synchronizedMap(new IdentityHashMap<>());

    private final Store store;
    private final Seed data;
    private int lastId;

    public AnswerShopApi(Store store) {
        this.store = store;
        try (Reader reader = Files.newBufferedReader(store.seedFile("answer.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Task t : data.tasks) {
            lastId = Math.max(lastId, t.id);
        }
        for (Coupon c : data.coupons) {
            lastId = Math.max(lastId, c.id);
        }
        for (Product p : data.products) {
            lastId = Math.max(lastId, p.id);
        }
        INSTANCES.put(store, this);
    }

    /** The answer-module API of the stand-in holding this store. */
    public static AnswerShopApi of(Store store) {
        return INSTANCES.get(store);
    }

    void register(Map<String, Handler> routes) {
        routes.put("answer/user/index", form -> call(form, this::userIndex));
        routes.put("answer/shop_task/question_cat_list", form -> call(form, this::questionCatList));
        routes.put("answer/shop_task/question_list", form -> call(form, this::questionLists));
        routes.put("answer/shop_task/question_info", form -> call(form, this::questionInfo));
        routes.put("answer/shop_task/release", form -> call(form, this::release));
        routes.put("answer/shop_task/info", form -> call(form, this::taskInfo));
        routes.put("answer/shop_task/index", form -> call(form, this::taskIndex));
        routes.put("answer/shop_task/del_task", form -> call(form, this::delTask));
        routes.put("answer/shop_task/receive_list", form -> call(form, this::receiveList));
        routes.put("answer/coupon/index", form -> call(form, this::couponIndex));
        routes.put("answer/coupon/add", form -> call(form, this::couponAdd));
        routes.put("answer/coupon/info", form -> call(form, this::couponInfo));
        routes.put("answer/coupon/del_coupon", form -> call(form, this::delCoupon));
        routes.put("answer/product/index", form -> call(form, this::productIndex));
        routes.put("answer/product/add", form -> call(form, this::productAdd));
        routes.put("answer/product/del", form -> call(form, this::productDel));
        routes.put("answer/product/send_message", form -> call(form, this::sendMessage));
        routes.put("answer/product/info", form -> call(form, this::shopProductInfo));
        routes.put("answer/shop/product_info", this::productInfo);
        // The cashier also takes other payments (orders); those go on to whoever answered it before.
        Handler other = routes.get("public/cashier/index");
        routes.put("public/cashier/index", form -> PAY_TASK.equals(form.get("type_id")) ? call(form, this::payTask)
                : other != null ? other.handle(form) : Reply.refuse("订单不存在"));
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

    // ---- accessors for tests and the user side of the module ----

    public synchronized Shop shop(int userId) {
        return first(data.shops, s -> s.user_id == userId);
    }

    /** Adds a shop that a user applied for (the merchant centre's). */
    public synchronized void addShop(Shop shop) {
        data.shops.add(shop);
    }

    public synchronized List<Task> tasks() {
        return new ArrayList<>(data.tasks);
    }

    public synchronized Task task(int id) {
        return first(data.tasks, t -> t.id == id);
    }

    public synchronized List<Coupon> coupons() {
        return new ArrayList<>(data.coupons);
    }

    public synchronized Coupon coupon(int id) {
        return first(data.coupons, c -> c.id == id);
    }

    public synchronized List<Product> products() {
        return new ArrayList<>(data.products);
    }

    public synchronized Product product(int id) {
        return first(data.products, p -> p.id == id);
    }

    // ---- user ----

    /**
     * Fields: token. The user's answer-module summary: shop status and refusal reason, balance,
     * the promotion fee left, usable coupons, pay password flag; the age bracket stands as birthday.
     */
    private Reply userIndex(Store.User user, Map<String, String> form) {
        Shop shop = shop(user.user_id);
        AnswerUserApi users = AnswerUserApi.of(store);
        JsonObject json = new JsonObject();
        json.addProperty("username", user.username);
        json.addProperty("nickname", user.nickname);
        json.addProperty("portrait", user.portrait);
        int[] sexAge = users.sexAge(user);
        json.addProperty("sex", String.valueOf(sexAge[0]));
        json.addProperty("age", String.valueOf(sexAge[1]));
        json.addProperty("birthday", AGES[sexAge[1]]);
        json.addProperty("acct_balance", money(BigDecimal.valueOf(user.balance)));
        json.addProperty("acct_income", AnswerMerchantApi.of(store).feeLeft(user));
        json.addProperty("bond_status", shop == null ? 0 : shop.bond_status);
        json.addProperty("type", shop == null ? "0" : String.valueOf(shop.shop_type));
        json.addProperty("status", shop == null ? -1 : shop.status);
        json.addProperty("shop_type", shop == null ? 0 : shop.shop_type);
        json.addProperty("message_num", "0");
        json.addProperty("reason", shop == null ? "" : shop.reason);
        json.addProperty("plat_service_tel", "400-000-0000");
        json.addProperty("paypsw", String.valueOf(user.paypsw));
        json.addProperty("coupon_num", String.valueOf(count(users.coupons(user), c -> c.status() == 0)));
        return Reply.ok("获取成功", json);
    }

    // ---- questions ----

    /** Fields: token. */
    private Reply questionCatList(Store.User user, Map<String, String> form) {
        JsonArray rows = new JsonArray();
        for (QuestionCat cat : data.question_cats) {
            JsonObject row = new JsonObject();
            row.addProperty("id", cat.id);
            row.addProperty("name", cat.name);
            row.addProperty("question_num", String.valueOf(count(data.questions, q -> cat.id.equals(q.cat_id))));
            rows.add(row);
        }
        return Reply.ok("获取成功", wrap("data", rows));
    }

    /** Fields: token, id (the category). */
    private Reply questionLists(Store.User user, Map<String, String> form) {
        JsonArray rows = new JsonArray();
        for (LibraryQuestion q : data.questions) {
            if (q.cat_id.equals(form.get("id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", q.id);
                row.addProperty("title", q.title);
                rows.add(row);
            }
        }
        return Reply.ok("获取成功", wrap("data", rows));
    }

    /** Fields: token, id (a task of the user's). */
    private Reply questionInfo(Store.User user, Map<String, String> form) {
        Task task = ownTask(user, form.get("id"));
        return task == null ? Reply.refuse("任务不存在") : Reply.ok("获取成功", questionsJson(task));
    }

    // ---- tasks ----

    /**
     * Fields: token, id (empty for a new task, else an unpaid or refused task to change), title,
     * logo, images, question_list (JSON list of {title, analysis, answer: [{id, name}], right_key}),
     * coupon_id, reward_price, nums, is_push, validity_time (yyyy-MM-dd), sex, age, push_distance.
     */
    private Reply release(Store.User user, Map<String, String> form) {
        Shop shop = shop(user.user_id);
        if (shop == null || shop.status != 1) {
            return Reply.refuse("请先入驻成为商家");
        }
        Task task = null;
        String id = form.get("id");
        if (id != null && !id.isEmpty()) {
            task = ownTask(user, id);
            if (task == null) {
                return Reply.refuse("任务不存在");
            }
            if (task.status != 1 && task.status != 4) {
                return Reply.refuse("该任务不能修改");
            }
        }
        String title = trim(form.get("title"));
        if (title.isEmpty()) {
            return Reply.refuse("请输入任务名称");
        }
        String logo = key(form.get("logo"));
        List<String> images = keys(form.get("images"));
        if (logo.isEmpty() || images.isEmpty()) {
            return Reply.refuse("请上传图片");
        }
        List<Question> questions = questions(form.get("question_list"));
        if (questions == null) {
            return Reply.refuse("请设置选择题");
        }
        Coupon coupon = ownCoupon(user, form.get("coupon_id"));
        if (coupon == null) {
            return Reply.refuse("请设置优惠券");
        }
        if (coupon.status() != 1) {
            return Reply.refuse("优惠券已过期");
        }
        BigDecimal reward = decimal(form.get("reward_price"));
        if (reward == null || reward.signum() <= 0) {
            return Reply.refuse("奖励金要大于0");
        }
        int nums = integer(form.get("nums"), 0);
        if (nums < 1) {
            return Reply.refuse("发布份数最少为1");
        }
        long validity = endOfDay(form.get("validity_time"));
        if (validity == 0) {
            return Reply.refuse("请设置有效期");
        }
        if (validity < now()) {
            return Reply.refuse("有效期不能早于今天");
        }
        if (task == null) {
            task = new Task();
            task.id = ++lastId;
            task.shop_user_id = user.user_id;
            task.status = 1;
            task.create_time = now();
            data.tasks.add(task);
        } else if (task.pay_status == 1) {
            task.status = 2;
            task.reason = "";
        } else {
            task.status = 1;
        }
        task.title = title;
        task.logo = logo;
        task.images = images;
        task.question_list = questions;
        task.coupon_id = coupon.id;
        task.reward_price = reward.toPlainString();
        task.nums = nums;
        task.is_push = integer(form.get("is_push"), 0);
        task.sex = integer(form.get("sex"), 0);
        task.age = integer(form.get("age"), 0);
        task.push_distance = integer(form.get("push_distance"), 0);
        task.validity_time = validity;
        return Reply.ok("提交成功", wrap("task_id", String.valueOf(task.id)));
    }

    /** Fields: token, id. */
    private Reply taskInfo(Store.User user, Map<String, String> form) {
        Task t = ownTask(user, form.get("id"));
        if (t == null) {
            return Reply.refuse("任务不存在");
        }
        Coupon coupon = coupon(t.coupon_id);
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(t.id));
        json.addProperty("shop_id", String.valueOf(t.shop_user_id));
        json.addProperty("title", t.title);
        json.addProperty("logo", t.logo);
        json.addProperty("logo_show", fileUrl(t.logo));
        json.addProperty("images", String.join(",", t.images));
        json.add("show_images", fileUrls(t.images));
        json.addProperty("coupon_id", String.valueOf(t.coupon_id));
        json.addProperty("coupon_name", coupon == null ? "" : coupon.name());
        json.addProperty("reward_price", t.reward_price);
        json.addProperty("is_push", String.valueOf(t.is_push));
        json.addProperty("push_distance", String.valueOf(t.push_distance));
        json.addProperty("sex", String.valueOf(t.sex));
        json.addProperty("age", String.valueOf(t.age));
        json.addProperty("nums", String.valueOf(t.nums));
        json.addProperty("stock", String.valueOf(t.stock()));
        json.addProperty("status", String.valueOf(t.shownStatus()));
        json.addProperty("pay_status", String.valueOf(t.pay_status));
        json.addProperty("look_num", String.valueOf(t.look_num));
        json.addProperty("create_time", String.valueOf(t.create_time));
        json.addProperty("question_num", String.valueOf(t.question_list.size()));
        json.addProperty("validity_time", String.valueOf(t.validity_time));
        json.addProperty("participants_nums", String.valueOf(t.receivers.size()));
        json.addProperty("receive_num", String.valueOf(t.receivers.size()));
        json.add("question_list", questionsJson(t));
        return Reply.ok("获取成功", json);
    }

    /** Fields: token, status, page, pagesize. The user's tasks in this status, newest first. */
    private Reply taskIndex(Store.User user, Map<String, String> form) {
        int status = integer(form.get("status"), 0);
        List<Task> mine = new ArrayList<>();
        for (Task t : data.tasks) {
            if (t.shop_user_id == user.user_id && t.shownStatus() == status) {
                mine.add(0, t);
            }
        }
        JsonArray rows = new JsonArray();
        for (Task t : page(mine, form)) {
            Coupon coupon = coupon(t.coupon_id);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(t.id));
            row.addProperty("title", t.title);
            row.addProperty("logo", fileUrl(t.logo));
            row.addProperty("coupon_name", coupon == null ? "" : coupon.name());
            row.addProperty("look_num", String.valueOf(t.look_num));
            row.addProperty("participants_nums", String.valueOf(t.receivers.size()));
            row.addProperty("reason", t.reason);
            row.addProperty("reward_price", t.reward_price);
            row.addProperty("status", String.valueOf(t.shownStatus()));
            row.addProperty("stock", String.valueOf(t.stock()));
            rows.add(row);
        }
        return Reply.ok("获取成功", wrap("rows", rows));
    }

    /** Fields: token, id. Unpaid, refused and expired tasks can go; those under review or running cannot. */
    private Reply delTask(Store.User user, Map<String, String> form) {
        Task t = ownTask(user, form.get("id"));
        if (t == null) {
            return Reply.refuse("任务不存在");
        }
        int status = t.shownStatus();
        if (status == 2 || status == 3) {
            return Reply.refuse("审核中或进行中的任务不能删除");
        }
        data.tasks.remove(t);
        return Reply.ok("删除成功", new JsonObject());
    }

    /** Fields: token, id. */
    private Reply receiveList(Store.User user, Map<String, String> form) {
        Task t = ownTask(user, form.get("id"));
        if (t == null) {
            return Reply.refuse("任务不存在");
        }
        JsonObject json = new JsonObject();
        json.add("receive_list", new Gson().toJsonTree(t.receivers));
        json.addProperty("receive_num", String.valueOf(t.receivers.size()));
        return Reply.ok("获取成功", json);
    }

    /**
     * Fields: token, pay_type (1 balance, 2 Alipay, 3 WeChat), type_id (3), order_id (the task),
     * paypsw (MD5 of the pay password). The promotion fee pays an unpaid task's reward times its copies;
     * Alipay and WeChat get an order for their SDKs and leave the task unpaid.
     */
    private Reply payTask(Store.User user, Map<String, String> form) {
        Task t = ownTask(user, form.get("order_id"));
        if (t == null) {
            return Reply.refuse("订单不存在");
        }
        if (t.status != 1 || t.pay_status == 1) {
            return Reply.refuse("该任务已支付");
        }
        String payType = form.get("pay_type");
        if (PAY_BALANCE.equals(payType)) {
            synchronized (store) {
                if (user.pay_pwd == null) {
                    return Reply.refuse("请先设置支付密码");
                }
                if (!user.pay_pwd.equalsIgnoreCase(trim(form.get("paypsw")))) {
                    return Reply.refuse("支付密码错误");
                }
                if (!AnswerMerchantApi.of(store).payFromFee(user, t.total())) {
                    return Reply.refuse("余额不足");
                }
            }
            t.pay_status = 1;
            t.status = 2;
            return Reply.ok("支付成功", new JsonObject());
        }
        JsonObject order = new JsonObject();
        if (PAY_ALIPAY.equals(payType)) {
            order.addProperty("order_info", "task=" + t.id + "&total_amount=" + money(t.total()));
        } else {
            order.addProperty("appid", "stand-in");
            order.addProperty("partnerid", "stand-in");
            order.addProperty("prepayid", "task" + t.id);
            order.addProperty("package", "Sign=WXPay");
            order.addProperty("noncestr", Integer.toHexString(t.id));
            order.addProperty("timestamp", String.valueOf(now()));
            order.addProperty("sign", "");
        }
        return Reply.ok("下单成功", order);
    }

    // ---- coupons ----

    /** Fields: token, page, pagesize. The shop's coupons, newest first. */
    private Reply couponIndex(Store.User user, Map<String, String> form) {
        Shop shop = shop(user.user_id);
        List<Coupon> mine = new ArrayList<>();
        for (Coupon c : data.coupons) {
            if (c.shop_user_id == user.user_id) {
                mine.add(0, c);
            }
        }
        JsonArray rows = new JsonArray();
        for (Coupon c : page(mine, form)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(c.id));
            row.addProperty("coupon_id", String.valueOf(c.id));
            row.addProperty("name", c.name());
            row.addProperty("desc", c.desc);
            row.addProperty("full_price", c.full_price);
            row.addProperty("reduce_price", c.reduce_price);
            row.addProperty("start_time", String.valueOf(c.start_time));
            row.addProperty("end_time", String.valueOf(c.end_time));
            row.addProperty("shop_name", shop == null ? "" : shop.name);
            row.addProperty("status", c.status());
            row.addProperty("user_id", String.valueOf(c.shop_user_id));
            row.addProperty("ym_id", String.format("%06d", c.id));
            rows.add(row);
        }
        return Reply.ok("获取成功", wrap("rows", rows));
    }

    /** Fields: token, full_price, reduce_price, start_time, end_time (seconds), desc. */
    private Reply couponAdd(Store.User user, Map<String, String> form) {
        Shop shop = shop(user.user_id);
        if (shop == null || shop.status != 1) {
            return Reply.refuse("请先入驻成为商家");
        }
        BigDecimal full = decimal(form.get("full_price"));
        BigDecimal reduce = decimal(form.get("reduce_price"));
        if (full == null || full.signum() <= 0 || reduce == null || reduce.signum() <= 0) {
            return Reply.refuse("请输入正确的金额");
        }
        if (reduce.compareTo(full) > 0) {
            return Reply.refuse("减的价格要少于满的价格");
        }
        long start = integer(form.get("start_time"), 0L);
        long end = integer(form.get("end_time"), 0L);
        if (start <= 0 || end <= 0) {
            return Reply.refuse("请选择有效期");
        }
        if (end < start) {
            return Reply.refuse("结束时间不能早于开始时间");
        }
        Coupon c = new Coupon();
        c.id = ++lastId;
        c.shop_user_id = user.user_id;
        c.full_price = full.toPlainString();
        c.reduce_price = reduce.toPlainString();
        c.start_time = start;
        c.end_time = end;
        c.desc = trim(form.get("desc")).isEmpty() ? "【全场】通用" : trim(form.get("desc"));
        data.coupons.add(c);
        return Reply.ok("添加成功", new JsonObject());
    }

    /** Fields: token, coupon_id. */
    private Reply couponInfo(Store.User user, Map<String, String> form) {
        Coupon c = ownCoupon(user, form.get("coupon_id"));
        if (c == null) {
            return Reply.refuse("优惠券不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("desc", c.desc);
        info.addProperty("full_price", c.full_price);
        info.addProperty("reduce_price", c.reduce_price);
        info.addProperty("start_time", String.valueOf(c.start_time));
        info.addProperty("end_time", String.valueOf(c.end_time));
        return Reply.ok("获取成功", wrap("info", info));
    }

    /** Fields: token, id. A coupon that a task still offers stays. */
    private Reply delCoupon(Store.User user, Map<String, String> form) {
        Coupon c = ownCoupon(user, form.get("id"));
        if (c == null) {
            return Reply.refuse("优惠券不存在");
        }
        if (first(data.tasks, t -> t.coupon_id == c.id) != null) {
            return Reply.refuse("该优惠券已用于任务，不能删除");
        }
        data.coupons.remove(c);
        return Reply.ok("删除成功", new JsonObject());
    }

    // ---- products ----

    /** Fields: token, status, page, pagesize. */
    private Reply productIndex(Store.User user, Map<String, String> form) {
        int status = integer(form.get("status"), 0);
        List<Product> mine = new ArrayList<>();
        for (Product p : data.products) {
            if (p.shop_user_id == user.user_id && p.status == status) {
                mine.add(0, p);
            }
        }
        JsonArray rows = new JsonArray();
        for (Product p : page(mine, form)) {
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

    /**
     * Fields: token, name, content, price, cost_price, status (2 on sale, 1 off sale), logo,
     * images, id (empty to add). A product put on sale is reviewed first (4); one kept off sale is
     * off sale (2) until sent for review.
     */
    private Reply productAdd(Store.User user, Map<String, String> form) {
        Shop shop = shop(user.user_id);
        if (shop == null || shop.status != 1) {
            return Reply.refuse("请先入驻成为商家");
        }
        Product p = null;
        String id = form.get("id");
        if (id != null && !id.isEmpty()) {
            p = ownProduct(user, id);
            if (p == null) {
                return Reply.refuse("商品不存在");
            }
        }
        String name = trim(form.get("name"));
        String content = trim(form.get("content"));
        if (name.isEmpty() || content.isEmpty()) {
            return Reply.refuse("请输入商品名称和详情");
        }
        BigDecimal price = decimal(form.get("price"));
        BigDecimal cost = decimal(form.get("cost_price"));
        if (price == null || cost == null || price.signum() < 0 || cost.signum() < 0) {
            return Reply.refuse("请输入正确的价格");
        }
        if (price.compareTo(cost) > 0) {
            return Reply.refuse("优惠价格要少于原价");
        }
        String logo = key(form.get("logo"));
        List<String> images = keys(form.get("images"));
        if (logo.isEmpty() || images.isEmpty()) {
            return Reply.refuse("请上传商品图片");
        }
        if (p == null) {
            p = new Product();
            p.id = ++lastId;
            p.shop_user_id = user.user_id;
            data.products.add(p);
        }
        p.name = name;
        p.content = content;
        p.price = price.toPlainString();
        p.cost_price = cost.toPlainString();
        p.logo = logo;
        p.images = images;
        p.status = "2".equals(form.get("status")) ? 4 : 2;
        p.reason = "";
        return Reply.ok("提交成功", wrap("product_id", String.valueOf(p.id)));
    }

    /** Fields: token, id. */
    private Reply productDel(Store.User user, Map<String, String> form) {
        Product p = ownProduct(user, form.get("id"));
        if (p == null) {
            return Reply.refuse("商品不存在");
        }
        data.products.remove(p);
        return Reply.ok("删除成功", new JsonObject());
    }

    /** Fields: token, id. Sends a product that is off sale or refused for review. */
    private Reply sendMessage(Store.User user, Map<String, String> form) {
        Product p = ownProduct(user, form.get("id"));
        if (p == null) {
            return Reply.refuse("商品不存在");
        }
        if (p.status == 1) {
            return Reply.refuse("商品已上架");
        }
        p.status = 4;
        return Reply.ok("已提交审核", new JsonObject());
    }

    /** Fields: token, id. The shop's own product in any status. */
    private Reply shopProductInfo(Store.User user, Map<String, String> form) {
        Product p = ownProduct(user, form.get("id"));
        return p == null ? Reply.refuse("商品不存在") : Reply.ok("获取成功", productJson(p));
    }

    /** Fields: id. Anyone may look at a product on sale. */
    private Reply productInfo(Map<String, String> form) {
        synchronized (this) {
            Product p = first(data.products, q -> String.valueOf(q.id).equals(form.get("id")) && q.status == 1);
            return p == null ? Reply.refuse("商品不存在或已下架") : Reply.ok("获取成功", productJson(p));
        }
    }

    /** status is what the product form reads: 2 on sale or waiting to be, 1 otherwise. */
    private JsonObject productJson(Product p) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(p.id));
        json.addProperty("name", p.name);
        json.addProperty("content", p.content);
        json.addProperty("price", p.price);
        json.addProperty("cost_price", p.cost_price);
        json.addProperty("logo", p.logo);
        json.addProperty("logo_show", fileUrl(p.logo));
        json.add("images_show", fileUrls(p.images));
        json.addProperty("reason", p.reason);
        json.addProperty("status", p.status == 1 || p.status == 4 ? "2" : "1");
        return json;
    }

    // ---- helpers ----

    private Task ownTask(Store.User user, String id) {
        return first(data.tasks, t -> t.shop_user_id == user.user_id && String.valueOf(t.id).equals(id));
    }

    private Coupon ownCoupon(Store.User user, String id) {
        return first(data.coupons, c -> c.shop_user_id == user.user_id && String.valueOf(c.id).equals(id));
    }

    private Product ownProduct(Store.User user, String id) {
        return first(data.products, p -> p.shop_user_id == user.user_id && String.valueOf(p.id).equals(id));
    }

    private static <T> T first(List<T> list, Predicate<T> test) {
        for (T item : list) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    private static <T> int count(List<T> list, Predicate<T> test) {
        int n = 0;
        for (T item : list) {
            if (test.test(item)) {
                n++;
            }
        }
        return n;
    }

    static <T> List<T> page(List<T> list, Map<String, String> form) {
        int page = Math.max(1, integer(form.get("page"), 1));
        int size = Math.max(1, integer(form.get("pagesize"), 20));
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** The questions the app sends (1 to 5, each with options A and B and the right one), or null. */
    private static List<Question> questions(String json) {
        List<Map<String, Object>> sent;
        try {
            sent = new Gson().fromJson(json == null ? "" : json, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } catch (JsonParseException e) {
            return null;
        }
        if (sent == null || sent.isEmpty() || sent.size() > 5) {
            return null;
        }
        List<Question> questions = new ArrayList<>();
        for (Map<String, Object> q : sent) {
            Object title = q.get("title");
            Object right = q.get("right_key");
            Object answer = q.get("answer");
            if (!(title instanceof String) || ((String) title).trim().isEmpty() || !(answer instanceof List)
                    || ((List<?>) answer).size() < 2 || !("A".equals(right) || "B".equals(right))) {
                return null;
            }
            Question question = new Question();
            question.title = (String) title;
            question.answer = new Gson().toJson(answer);
            question.right_key = (String) right;
            question.analysis = q.get("analysis") instanceof String ? (String) q.get("analysis") : "";
            questions.add(question);
        }
        return questions;
    }

    private static JsonArray questionsJson(Task t) {
        JsonArray list = new JsonArray();
        for (Question q : t.question_list) {
            JsonObject row = new JsonObject();
            row.addProperty("title", q.title);
            row.addProperty("answer", q.answer);
            row.addProperty("right_key", q.right_key);
            row.addProperty("analysis", q.analysis);
            list.add(row);
        }
        return list;
    }

    /** Where the stand-in shows uploaded files: beside its /api/, under /files/. */
    static String fileUrl(String key) {
        String api = System.getProperty(ApiStub.BASE_URL_PROPERTY, "http://127.0.0.1/api/");
        return api.replaceFirst("api/?$", "files/") + key;
    }

    static JsonArray fileUrls(List<String> keys) {
        JsonArray urls = new JsonArray();
        for (String key : keys) {
            urls.add(fileUrl(key));
        }
        return urls;
    }

    /** An upload key; a key the app takes from the path of a shown address starts with "files/". */
    static String key(String sent) {
        return trim(sent).replaceFirst("^files/", "");
    }

    static List<String> keys(String sent) {
        List<String> keys = new ArrayList<>();
        for (String part : trim(sent).split(",")) {
            if (!key(part).isEmpty()) {
                keys.add(key(part));
            }
        }
        return keys;
    }

    static JsonObject wrap(String name, JsonElement value) {
        JsonObject json = new JsonObject();
        json.add(name, value);
        return json;
    }

    static JsonObject wrap(String name, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(name, value);
        return json;
    }

    static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(trim(s));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int integer(String s, int fallback) {
        try {
            return Integer.parseInt(trim(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static long integer(String s, long fallback) {
        try {
            return Long.parseLong(trim(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The last second of the day yyyy-MM-dd, or 0 when it is no such date. */
    private static long endOfDay(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.parse(trim(date)).getTime() / 1000 + 24 * 3600 - 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
