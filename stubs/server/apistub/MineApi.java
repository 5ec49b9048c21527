// Stand-in for the app's backend: the mine tab's own lists (followed shops, footprints, my reviews) of the local HTTP API.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * user/user/my_follow: the shops the user follows (kept by {@link ShopApi}); user/user/my_footmark
 * and del_footmark: the shops whose page the user opened, latest first, one row per shop, which the
 * user may delete; user/user/my_comment: the reviews the user wrote on orders (kept by
 * {@link OrderApi}), newest first.
 */
final class MineApi {

    /** A visit of a shop's page. */
    private static final class Footmark {
        int id;
        int userId;
        ShopApi.Shop shop;
    }

    private static final Map<Store, MineApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    /** Latest first. */
    private final List<Footmark> footmarks = new ArrayList<>();
    private int lastFootmarkId;

    MineApi(Store store) {
        this.store = store;
        BY_STORE.put(store, this);
    }

    void register(Map<String, Handler> routes) {
        routes.put("user/user/my_follow", this::myFollow);
        routes.put("user/user/my_footmark", this::myFootmark);
        routes.put("user/user/del_footmark", this::delFootmark);
        routes.put("user/user/my_comment", this::myComment);
    }

    /** Called by the shop page: a logged-in user (else null) opened this shop. */
    static void visited(Store store, Store.User user, ShopApi.Shop shop) {
        MineApi mine = BY_STORE.get(store);
        if (mine != null && user != null) {
            mine.visit(user, shop);
        }
    }

    private synchronized void visit(Store.User user, ShopApi.Shop shop) {
        Footmark mark = null;
        for (Footmark f : footmarks) {
            if (f.userId == user.user_id && f.shop.id == shop.id) {
                mark = f;
            }
        }
        if (mark == null) {
            mark = new Footmark();
            mark.id = ++lastFootmarkId;
            mark.userId = user.user_id;
            mark.shop = shop;
        } else {
            footmarks.remove(mark);
        }
        footmarks.add(0, mark);
    }

    private synchronized List<Footmark> footmarks(Store.User user) {
        List<Footmark> list = new ArrayList<>();
        for (Footmark f : footmarks) {
            if (f.userId == user.user_id) {
                list.add(f);
            }
        }
        return list;
    }

    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String flag(String value) {
        return "1".equals(value) ? "1" : "0";
    }

    /** A shop as the followed and footprint lists show it, with its distance from latitude/longitude. */
    private static JsonObject shopRow(ShopApi.Shop shop, Map<String, String> form) {
        int score = 0;
        for (ShopApi.Comment c : shop.comments) {
            score += c.score;
        }
        int sold = 0;
        double prices = 0;
        int goods = 0;
        for (ShopApi.Cat cat : shop.cats) {
            for (ShopApi.Goods g : cat.goods) {
                sold += g.sell_nums;
                prices += g.price;
                goods++;
            }
        }
        double km = ShopApi.distanceKm(shop, form.get("latitude"), form.get("longitude"));
        JsonObject row = new JsonObject();
        row.addProperty("shop_id", String.valueOf(shop.id));
        row.addProperty("name", shop.name);
        row.addProperty("logo", shop.logo);
        row.addProperty("score", shop.comments.isEmpty() ? "5" : BigDecimal.valueOf(score).divide(BigDecimal.valueOf(shop.comments.size()), 1, RoundingMode.HALF_UP).toPlainString());
        row.addProperty("sale_num", String.valueOf(sold));
        row.addProperty("avg_price", money(goods == 0 ? 0 : prices / goods));
        row.addProperty("deli_price", money(shop.deli_price));
        row.addProperty("deli_price_start", money(shop.deli_price_start));
        row.addProperty("deli_time", String.valueOf(shop.deli_time / 60));
        row.addProperty("distance", km < 0 ? "" : BigDecimal.valueOf(km).setScale(1, RoundingMode.HALF_UP).toPlainString());
        row.addProperty("is_coupons", shop.coupons.isEmpty() ? "0" : "1");
        row.addProperty("is_pref", shop.full_reductions.isEmpty() ? "0" : "1");
        row.addProperty("is_eat", flag(shop.is_eat));
        row.addProperty("is_take", flag(shop.is_take));
        row.addProperty("is_work", shop.is_work);
        return row;
    }

    /** Fields: token, page, pagesize, longitude, latitude. The followed shops, first followed first. */
    private Reply myFollow(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonArray rows = new JsonArray();
        for (ShopApi.Shop shop : page(ShopApi.of(store).followedShops(user), form)) {
            rows.add(shopRow(shop, form));
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return Reply.ok("获取成功", data);
    }

    /** Fields: token, page, pagesize, longitude, latitude. The visited shops, latest first. */
    private Reply myFootmark(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonArray rows = new JsonArray();
        for (Footmark mark : page(footmarks(user), form)) {
            JsonObject row = shopRow(mark.shop, form);
            row.addProperty("id", String.valueOf(mark.id));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return Reply.ok("获取成功", data);
    }

    /** Fields: token, id_arr (a JSON array of footprint ids). Deletes those of the user's footprints. */
    private Reply delFootmark(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Set<String> ids = new HashSet<>();
        try {
            for (JsonElement id : JsonParser.parseString(form.getOrDefault("id_arr", "")).getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        } catch (RuntimeException e) {
            return Reply.refuse("请选择要删除的足迹");
        }
        if (ids.isEmpty()) {
            return Reply.refuse("请选择要删除的足迹");
        }
        synchronized (this) {
            List<Footmark> chosen = new ArrayList<>();
            for (Footmark f : footmarks) {
                if (f.userId == user.user_id && ids.contains(String.valueOf(f.id))) {
                    chosen.add(f);
                }
            }
            if (chosen.size() != ids.size()) {
                return Reply.refuse("足迹不存在");
            }
            footmarks.removeAll(chosen);
        }
        return Reply.ok("删除成功", new JsonObject());
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The page asked for by the fields page (from 1) and pagesize. */
    private static <T> List<T> page(List<T> all, Map<String, String> form) {
        int size = Math.max(1, number(form.get("pagesize"), 20));
        int from = (Math.max(1, number(form.get("page"), 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Fields: token, page, pagesize. The user, the number of reviews and a page of them. */
    private Reply myComment(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        OrderApi orders = OrderApi.of(store);
        List<OrderApi.Order> reviewed = new ArrayList<>();
        for (OrderApi.Order o : orders.orders(user)) {
            if (o.comment != null) {
                reviewed.add(o);
            }
        }
        reviewed.sort((a, b) -> Long.compare(b.comment.createtime, a.comment.createtime));
        JsonArray rows = new JsonArray();
        for (OrderApi.Order o : page(reviewed, form)) {
            JsonObject row = new JsonObject();
            row.addProperty("shop_id", String.valueOf(o.shop_id));
            row.addProperty("shop_name", orders.detailJson(o).getAsJsonObject("shop_info").get("name").getAsString());
            row.addProperty("nickname", user.nickname);
            row.addProperty("portrait", user.portrait);
            row.addProperty("content", o.comment.content);
            row.addProperty("score", String.valueOf(o.comment.score));
            // rider_score_type 2 is satisfied, 1 not.
            row.addProperty("rider_score", o.comment.rider_score_type == 2 ? "1" : "0");
            row.addProperty("is_have_rider", o.rider_id == 0 ? "0" : "1");
            row.addProperty("createtime", String.valueOf(o.comment.createtime));
            rows.add(row);
        }
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("nickname", user.nickname);
        userInfo.addProperty("portrait", user.portrait);
        JsonObject list = new JsonObject();
        list.addProperty("count", String.valueOf(reviewed.size()));
        list.add("rows", rows);
        JsonObject data = new JsonObject();
        data.add("user_info", userInfo);
        data.add("comment_list", list);
        return Reply.ok("获取成功", data);
    }
}
