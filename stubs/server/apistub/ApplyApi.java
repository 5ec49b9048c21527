// Stand-in for the app's backend: the shop and rider application endpoints of the local HTTP API.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * user/rider_apply/*, public/shop/get_shop_cat_list and public/other/index: a user's application to
 * deliver (rider) or to open a shop, kept per user with its status, the shop categories and the
 * shop-entry page (from apply.json). An admin's review is outside the app: {@link #reviewRider} and
 * {@link #reviewShop} set an application approved or refused.
 */
public final class ApplyApi {

    /** Application status, as the app reads it. */
    public static final String NONE = "-1";
    public static final String PENDING = "0";
    public static final String APPROVED = "1";
    public static final String REFUSED = "2";

    private static final String[] RIDER_IMAGES = {"id_img_1", "id_img_2", "id_img_3", "health_img"};
    private static final String[] SHOP_IMAGES = {"shop_img_1", "shop_img_2", "id_img_1", "id_img_2", "id_img_3",
            "lincense_1", "lincense_2"};
    /** public/other/index types whose content is a picture (a file key). */
    private static final String SHOP_ENTRY_PICTURE = "2";

    private static final Map<Store, ApplyApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private static final class Application {
        String status = PENDING;
        String replyContent = "";
        final Map<String, String> fields = new LinkedHashMap<>();
    }

    private static final class Seed {
        List<Map<String, String>> shop_cats = new ArrayList<>();
        Map<String, String> other = new HashMap<>();
    }

    private final Store store;
    private final Seed seed;
    private final Map<Integer, Application> riders = new HashMap<>();
    private final Map<Integer, Application> shops = new HashMap<>();

    ApplyApi(Store store) {
        this.store = store;
        try (Reader reader = Files.newBufferedReader(store.seedFile("apply.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        BY_STORE.put(store, this);
    }

    /** The applications kept for this store. */
    public static ApplyApi of(Store store) {
        return BY_STORE.get(store);
    }

    void register(Map<String, Handler> routes) {
        routes.put("user/rider_apply/apply_do", this::applyRider);
        routes.put("user/rider_apply/rider_info", this::riderInfo);
        routes.put("public/shop/get_shop_cat_list", this::shopCats);
        routes.put("user/rider_apply/shop_apply_do", this::applyShop);
        routes.put("user/rider_apply/shop_apply_info", this::shopInfo);
        routes.put("public/other/index", this::other);
    }

    public synchronized String riderStatus(Store.User user) {
        return status(riders.get(user.user_id));
    }

    public synchronized String shopStatus(Store.User user) {
        return status(shops.get(user.user_id));
    }

    /** Why the rider application was refused ("" otherwise). */
    public synchronized String riderReply(Store.User user) {
        Application app = riders.get(user.user_id);
        return app == null ? "" : app.replyContent;
    }

    public synchronized String shopReply(Store.User user) {
        Application app = shops.get(user.user_id);
        return app == null ? "" : app.replyContent;
    }

    /** The fields the user's rider application was sent with, or null. */
    public synchronized Map<String, String> rider(Store.User user) {
        Application app = riders.get(user.user_id);
        return app == null ? null : new LinkedHashMap<>(app.fields);
    }

    public synchronized Map<String, String> shop(Store.User user) {
        Application app = shops.get(user.user_id);
        return app == null ? null : new LinkedHashMap<>(app.fields);
    }

    /** Approves or refuses (with the reason) the user's pending rider application. */
    public synchronized void reviewRider(Store.User user, boolean approved, String reason) {
        review(riders.get(user.user_id), approved, reason);
    }

    public synchronized void reviewShop(Store.User user, boolean approved, String reason) {
        review(shops.get(user.user_id), approved, reason);
    }

    private static void review(Application app, boolean approved, String reason) {
        if (app == null || !PENDING.equals(app.status)) {
            throw new IllegalStateException("no pending application");
        }
        app.status = approved ? APPROVED : REFUSED;
        app.replyContent = approved ? "" : reason;
    }

    private static String status(Application app) {
        return app == null ? NONE : app.status;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Where an uploaded file (its key) is served from, as the upload token endpoint tells the app. */
    private static String fileUrl(String key) {
        return ApiStub.shared().baseUrl().replace("/api/", "/files/") + key;
    }

    /** Refuses a second application while one is pending or approved. */
    private static Reply again(Application app) {
        if (app != null && PENDING.equals(app.status)) {
            return Reply.refuse("申请审核中，请勿重复提交");
        }
        if (app != null && APPROVED.equals(app.status)) {
            return Reply.refuse("申请已通过，请勿重复提交");
        }
        return null;
    }

    private Reply checkApplicant(Map<String, String> form) {
        if (empty(form.get("name"))) {
            return Reply.refuse("请输入申请人姓名");
        }
        if (!SmsApi.isMobile(form.get("mobile"))) {
            return Reply.refuse("请输入正确的手机号");
        }
        if (!store.codeMatches(form.get("mobile"), form.get("code"))) {
            return Reply.refuse("验证码错误");
        }
        return null;
    }

    private Application keep(Map<Integer, Application> apps, Store.User user, Map<String, String> form, String... keys) {
        Application app = new Application();
        for (String key : keys) {
            app.fields.put(key, form.get(key));
        }
        apps.put(user.user_id, app);
        store.useCode(form.get("mobile"));
        return app;
    }

    private static JsonObject data(Application app, String[] keys, String[] images) {
        JsonObject data = new JsonObject();
        for (String key : keys) {
            data.addProperty(key, app.fields.get(key));
        }
        for (String key : images) {
            data.addProperty(key, fileUrl(app.fields.get(key)));
        }
        return data;
    }

    /** Fields: token, name, mobile, code, id_img_1..3, health_img (upload keys). */
    private synchronized Reply applyRider(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Reply refused = again(riders.get(user.user_id));
        if (refused == null) {
            refused = checkApplicant(form);
        }
        if (refused != null) {
            return refused;
        }
        for (String key : RIDER_IMAGES) {
            if (empty(form.get(key))) {
                return Reply.refuse(key.equals("health_img") ? "请上传健康证" : "请上传骑手身份证");
            }
        }
        keep(riders, user, form, "name", "mobile", "id_img_1", "id_img_2", "id_img_3", "health_img");
        return Reply.ok("提交成功，请等待审核");
    }

    /** Fields: token. The user's rider application, pictures as addresses. */
    private synchronized Reply riderInfo(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Application app = riders.get(user.user_id);
        if (app == null) {
            return Reply.refuse("暂无申请信息");
        }
        return Reply.ok("获取成功", data(app, new String[] {"name", "mobile"}, RIDER_IMAGES));
    }

    /** No fields: the shop categories, [{id, name}]. */
    private Reply shopCats(Map<String, String> form) {
        JsonArray cats = new JsonArray();
        for (Map<String, String> cat : seed.shop_cats) {
            JsonObject item = new JsonObject();
            item.addProperty("id", cat.get("id"));
            item.addProperty("name", cat.get("name"));
            cats.add(item);
        }
        return Reply.ok("获取成功", cats);
    }

    private String catName(String catId) {
        for (Map<String, String> cat : seed.shop_cats) {
            if (cat.get("id").equals(catId)) {
                return cat.get("name");
            }
        }
        return null;
    }

    /**
     * Fields: token, name, mobile, code, shop_name, cat_id, province_name, city_name, area_name,
     * address, house_number, longitude, latitude and the seven picture keys.
     */
    private synchronized Reply applyShop(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Reply refused = again(shops.get(user.user_id));
        if (refused == null) {
            refused = checkApplicant(form);
        }
        if (refused != null) {
            return refused;
        }
        if (empty(form.get("shop_name"))) {
            return Reply.refuse("请输入店铺名称");
        }
        String catName = catName(form.get("cat_id"));
        if (catName == null) {
            return Reply.refuse("请选择经营类目");
        }
        if (empty(form.get("address")) || empty(form.get("house_number"))) {
            return Reply.refuse("请输入店铺地址");
        }
        for (String key : SHOP_IMAGES) {
            if (empty(form.get(key))) {
                return Reply.refuse("请上传完整的店铺证照");
            }
        }
        Application app = keep(shops, user, form, "name", "mobile", "shop_name", "cat_id", "province_name", "city_name",
                "area_name", "address", "house_number", "longitude", "latitude", "shop_img_1", "shop_img_2", "id_img_1",
                "id_img_2", "id_img_3", "lincense_1", "lincense_2");
        app.fields.put("cat_name", catName);
        return Reply.ok("提交成功，请等待审核");
    }

    /** Fields: token. The user's shop application, pictures as addresses. */
    private synchronized Reply shopInfo(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Application app = shops.get(user.user_id);
        if (app == null) {
            return Reply.refuse("暂无申请信息");
        }
        return Reply.ok("获取成功", data(app, new String[] {"name", "mobile", "shop_name", "cat_name", "province_name",
                "city_name", "area_name", "address", "house_number"}, SHOP_IMAGES));
    }

    /** Fields: type. The content of that page (type 2, the shop-entry picture, as its address). */
    private Reply other(Map<String, String> form) {
        String type = form.get("type");
        String content = type == null ? null : seed.other.get(type);
        if (content == null) {
            return Reply.refuse("暂无内容");
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", SHOP_ENTRY_PICTURE.equals(type) ? fileUrl(content) : content);
        return Reply.ok("获取成功", data);
    }
}
