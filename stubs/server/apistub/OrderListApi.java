// Stand-in for the app's backend: the orders tab's lists and the recently bought shops of the local HTTP API.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * user/my_order/my_orders and lately_order, read from the orders of {@link OrderApi}: a user's
 * orders filtered by the tab (0 all, 1 to review, 2 refunds) and paged, the count waiting for a
 * review, and the shops the user has paid orders at, with how often and how far away they are.
 */
public final class OrderListApi {

    private final Store store;
    private final OrderApi orders;

    public OrderListApi(Store store) {
        this.store = store;
        this.orders = OrderApi.of(store);
    }

    public void register(Map<String, Handler> routes) {
        routes.put("user/my_order/my_orders", form -> {
            synchronized (orders) {
                return myOrders(form);
            }
        });
        routes.put("user/my_order/lately_order", form -> {
            synchronized (orders) {
                return latelyOrder(form);
            }
        });
    }

    /** Fields: token, page (from 1), pagesize, type (0 all, 1 to review, 2 refunds). The app's MyOrdersBean. */
    private Reply myOrders(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String type = form.getOrDefault("type", "0");
        if (!type.equals("0") && !type.equals("1") && !type.equals("2")) {
            return Reply.refuse("订单类型错误");
        }
        int page;
        int size;
        try {
            page = Integer.parseInt(form.getOrDefault("page", "1"));
            size = Integer.parseInt(form.getOrDefault("pagesize", "10"));
        } catch (NumberFormatException e) {
            return Reply.refuse("分页参数错误");
        }
        if (page < 1 || size < 1) {
            return Reply.refuse("分页参数错误");
        }
        List<OrderApi.Order> mine = orders.orders(user);
        List<OrderApi.Order> shown = new ArrayList<>();
        int toReview = 0;
        for (OrderApi.Order o : mine) {
            boolean review = toReview(o);
            if (review) {
                toReview++;
            }
            if (type.equals("0") || (type.equals("1") && review) || (type.equals("2") && o.cancel_status != 0)) {
                shown.add(o);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(shown.size(), page * size); i++) {
            rows.add(row(shown.get(i)));
        }
        JsonObject list = new JsonObject();
        list.addProperty("comment_order_num", String.valueOf(toReview));
        list.add("rows", rows);
        JsonObject data = new JsonObject();
        data.add("lately_order", latelyShops(mine));
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    /**
     * Fields: token, latitude, longitude. The app's RecentlyBean: the shops of latelyShops as the
     * shop lists show them (from {@link ShopApi}), with their distance, score, sales of the last 30
     * days and the average paid per order.
     */
    private Reply latelyOrder(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String latitude = form.get("latitude");
        String longitude = form.get("longitude");
        try {
            Double.parseDouble(latitude);
            Double.parseDouble(longitude);
        } catch (NumberFormatException | NullPointerException e) {
            return Reply.refuse("无法获取您的位置");
        }
        List<OrderApi.Order> mine = orders.orders(user);
        JsonArray shops = new JsonArray();
        for (JsonElement element : latelyShops(mine)) {
            JsonObject row = element.getAsJsonObject();
            ShopApi.Shop shop = ShopApi.of(store).shop(row.get("id").getAsString());
            row.addProperty("distance", String.format(Locale.ROOT, "%.2f", ShopApi.distanceKm(shop, latitude, longitude)));
            row.addProperty("name", shop.name);
            row.addProperty("logo", shop.logo);
            row.addProperty("deli_price", ShopApi.money(shop.deli_price));
            row.addProperty("deli_price_start", ShopApi.money(shop.deli_price_start));
            row.addProperty("deli_time", String.valueOf(shop.deli_time / 60));
            row.addProperty("is_coupons", shop.coupons.isEmpty() ? "0" : "1");
            row.addProperty("is_pref", shop.full_reductions.isEmpty() ? "0" : "1");
            row.addProperty("is_deli", "1".equals(shop.deli_expert) ? "1" : "0");
            row.addProperty("is_eat", "1".equals(shop.is_eat) ? "1" : "0");
            row.addProperty("is_take", "1".equals(shop.is_take) ? "1" : "0");
            row.addProperty("is_work", shop.is_work);
            double score = 0;
            for (ShopApi.Comment comment : shop.comments) {
                score += comment.score;
            }
            row.addProperty("score", String.format(Locale.ROOT, "%.1f", shop.comments.isEmpty() ? 0 : score / shop.comments.size()));
            int sold = 0;
            int bought = 0;
            double paid = 0;
            long monthAgo = System.currentTimeMillis() / 1000 - 30 * 24 * 3600;
            for (Store.User buyer : store.users()) {
                for (OrderApi.Order o : orders.orders(buyer)) {
                    if (o.shop_id == shop.id && o.paytime > 0) {
                        sold += o.paytime >= monthAgo ? 1 : 0;
                        bought++;
                        paid += o.paid;
                    }
                }
            }
            row.addProperty("sale_num", String.valueOf(sold));
            row.addProperty("avg_price", ShopApi.money(bought == 0 ? 0 : paid / bought));
            shops.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("data", shops);
        return Reply.ok("获取成功", data);
    }

    /** Delivered and not reviewed yet. */
    private static boolean toReview(OrderApi.Order o) {
        return o.status == 6 && o.comment == null && o.cancel_status == 0;
    }

    /** One row of the order list (MyOrdersBean.ListBean.RowsBean). */
    private JsonObject row(OrderApi.Order o) {
        JsonObject detail = orders.detailJson(o);
        JsonObject shop = detail.getAsJsonObject("shop_info");
        JsonObject shopInfo = new JsonObject();
        shopInfo.addProperty("id", shop.get("id").getAsString());
        shopInfo.addProperty("name", shop.get("name").getAsString());
        shopInfo.addProperty("logo", shop.get("logo").getAsString());
        JsonObject row = new JsonObject();
        row.addProperty("id", detail.get("order_id").getAsString());
        for (String key : new String[] {"status", "status_name", "cancel_status", "goods_name", "total_num", "balance_discounts_price"}) {
            row.addProperty(key, detail.get(key).getAsString());
        }
        row.add("shop_info", shopInfo);
        JsonArray prefs = new JsonArray();
        for (ShopApi.Reduction reduction : ShopApi.of(store).shop(String.valueOf(o.shop_id)).full_reductions) {
            JsonObject pref = new JsonObject();
            pref.addProperty("least_price", ShopApi.money(reduction.full));
            pref.addProperty("price", ShopApi.money(reduction.minus));
            prefs.add(pref);
        }
        row.add("shop_pref_list", prefs);
        return row;
    }

    /**
     * The shops of the user's paid orders, the latest bought first (MyOrdersBean.LatelyOrderBean):
     * id, name, logo, buy_count.
     */
    private JsonArray latelyShops(List<OrderApi.Order> mine) {
        Map<Integer, JsonObject> byShop = new LinkedHashMap<>();
        for (OrderApi.Order o : mine) {
            if (o.paytime == 0) {
                continue;
            }
            JsonObject shop = byShop.get(o.shop_id);
            if (shop == null) {
                JsonObject info = orders.detailJson(o).getAsJsonObject("shop_info");
                shop = new JsonObject();
                shop.addProperty("id", info.get("id").getAsString());
                shop.addProperty("name", info.get("name").getAsString());
                shop.addProperty("logo", info.get("logo").getAsString());
                shop.addProperty("buy_count", "0");
                byShop.put(o.shop_id, shop);
            }
            shop.addProperty("buy_count", String.valueOf(shop.get("buy_count").getAsInt() + 1));
        }
        JsonArray list = new JsonArray();
        byShop.values().forEach(list::add);
        return list;
    }
}
