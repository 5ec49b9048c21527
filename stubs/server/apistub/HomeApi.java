// Stand-in for the app's backend: the home page, shop list, shop search and featured page endpoints of the local HTTP API.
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
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * public/home/index, public/shop/choice, shop_list, search, hot_search and banner_shops: banners,
 * categories and featured pages seeded from home.json over the shops of {@link ShopApi}. Every list
 * holds the shops within nearby_km of the position sent, filtered by the tags sent, sorted by the
 * sort type sent and paged. Searches are counted; the hot words are the most searched ones.
 */
public final class HomeApi {

    /** A banner, category or featured page of home.json; shop_ids name ShopApi's shops. */
    private static final class Entry {
        String id;
        String name;
        String icon;
        String image;
        String picurl;
        List<String> banner = new ArrayList<>();
        List<Integer> shop_ids = new ArrayList<>();
    }

    private static final class Seed {
        double nearby_km;
        List<Entry> banners = new ArrayList<>();
        List<Entry> categories = new ArrayList<>();
        List<Entry> choices = new ArrayList<>();
        Set<Integer> brand_shops = new HashSet<>();
        Set<Integer> new_shops = new HashSet<>();
        LinkedHashMap<String, Integer> hot_words = new LinkedHashMap<>();
    }

    private static final Map<Store, HomeApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Seed seed;
    /** Search word to the number of searches; the seed's counts to begin with. */
    private final Map<String, Integer> searches;

    HomeApi(Store store) {
        this.store = store;
        try (Reader reader = Files.newBufferedReader(store.seedFile("home.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException("home.json could not be read", e);
        }
        searches = new LinkedHashMap<>(seed.hot_words);
        BY_STORE.put(store, this);
    }

    /** The home endpoints serving this store. */
    public static HomeApi of(Store store) {
        return BY_STORE.get(store);
    }

    void register(Map<String, Handler> routes) {
        routes.put("public/home/index", this::index);
        routes.put("public/shop/choice", this::choice);
        routes.put("public/shop/shop_list", this::shopList);
        routes.put("public/shop/search", this::search);
        routes.put("public/shop/hot_search", this::hotSearch);
        routes.put("public/shop/banner_shops", this::bannerShops);
    }

    /** How often this word was searched (seed count included). */
    public synchronized int searchCount(String word) {
        return searches.getOrDefault(word, 0);
    }

    /**
     * Fields: longitude, latitude, sort_type, tag_id, page, pagesize, token (optional). Banners,
     * categories and featured pages, and a page of the nearby shops.
     */
    private Reply index(Map<String, String> form) {
        JsonObject data = new JsonObject();
        JsonArray banners = new JsonArray();
        for (Entry entry : seed.banners) {
            JsonObject banner = new JsonObject();
            banner.addProperty("picurl", entry.picurl);
            List<String> ids = new ArrayList<>();
            for (int id : entry.shop_ids) {
                ids.add(String.valueOf(id));
            }
            banner.addProperty("shop_id", String.join(",", ids));
            banners.add(banner);
        }
        data.add("banner", banners);
        JsonArray cats = new JsonArray();
        for (Entry entry : seed.categories) {
            JsonObject cat = new JsonObject();
            cat.addProperty("id", entry.id);
            cat.addProperty("name", entry.name);
            cat.addProperty("icon", entry.icon);
            cats.add(cat);
        }
        data.add("shop_cat", cats);
        JsonArray choices = new JsonArray();
        for (Entry entry : seed.choices) {
            JsonObject choice = new JsonObject();
            choice.addProperty("id", entry.id);
            choice.addProperty("name", entry.name);
            choice.addProperty("image", entry.image);
            choices.add(choice);
        }
        data.add("choice", choices);
        data.add("grant_coupons", new JsonArray());
        Store.User user = store.userByToken(form.get("token"));
        data.addProperty("msg_num", user == null ? 0 : AccountApi.of(store).unread(user));
        data.add("shop_list", page(nearby(form, null), form));
        return Reply.ok("获取成功", data);
    }

    /** Fields: longitude, latitude, id, page, pagesize. A featured page's pictures and its nearby shops. */
    private Reply choice(Map<String, String> form) {
        Entry entry = find(seed.choices, form.get("id"));
        if (entry == null) {
            return Reply.refuse("活动不存在");
        }
        JsonObject data = new JsonObject();
        JsonArray banner = new JsonArray();
        entry.banner.forEach(banner::add);
        data.add("banner", banner);
        data.add("shop_list", page(nearby(form, new HashSet<>(entry.shop_ids)), form));
        return Reply.ok("获取成功", data);
    }

    /**
     * Fields: longitude, latitude, cat_id, sort_type, tag_id, search_val, page, pagesize. All
     * categories (to switch between) and a page of the category's nearby shops.
     */
    private Reply shopList(Map<String, String> form) {
        Entry entry = find(seed.categories, form.get("cat_id"));
        if (entry == null) {
            return Reply.refuse("分类不存在");
        }
        List<ShopApi.Shop> shops = nearby(form, new HashSet<>(entry.shop_ids));
        String word = form.getOrDefault("search_val", "").trim();
        if (!word.isEmpty()) {
            shops.removeIf(shop -> !matches(shop, word));
        }
        JsonObject data = new JsonObject();
        JsonArray cats = new JsonArray();
        for (Entry cat : seed.categories) {
            JsonObject json = new JsonObject();
            json.addProperty("id", cat.id);
            json.addProperty("name", cat.name);
            cats.add(json);
        }
        data.add("cat_list", cats);
        data.add("shop_list", page(shops, form));
        return Reply.ok("获取成功", data);
    }

    /**
     * Fields: longitude, latitude, search_val, page, pagesize. Nearby shops whose name, menu
     * category or goods name holds the word, nearest first; the word is counted.
     */
    private Reply search(Map<String, String> form) {
        String word = form.getOrDefault("search_val", "").trim();
        if (word.isEmpty()) {
            return Reply.refuse("请输入搜索内容");
        }
        synchronized (this) {
            searches.merge(word, 1, Integer::sum);
        }
        Map<String, String> nearestFirst = new LinkedHashMap<>(form);
        nearestFirst.put("sort_type", "7");
        nearestFirst.remove("tag_id");
        List<ShopApi.Shop> shops = nearby(nearestFirst, null);
        shops.removeIf(shop -> !matches(shop, word));
        return Reply.ok("获取成功", page(shops, form));
    }

    /** No fields. The ten most searched words, most searched first. */
    private Reply hotSearch(Map<String, String> form) {
        List<Map.Entry<String, Integer>> words;
        synchronized (this) {
            words = new ArrayList<>(searches.entrySet());
        }
        words.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray data = new JsonArray();
        for (int i = 0; i < words.size() && i < 10; i++) {
            data.add(words.get(i).getKey());
        }
        return Reply.ok("获取成功", data);
    }

    /** Fields: page, pagesize, longitude, latitude, shop_id (the banner's shop ids joined by commas). */
    private Reply bannerShops(Map<String, String> form) {
        Set<Integer> ids = new HashSet<>();
        for (String id : form.getOrDefault("shop_id", "").split(",")) {
            try {
                ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                return Reply.refuse("店铺不存在");
            }
        }
        return Reply.ok("获取成功", page(nearby(form, ids), form));
    }

    /**
     * The shops (of ids, or all) within nearby_km of the form's position that carry every tag of
     * tag_id, sorted by sort_type. Tags: 1 delivers here, 2 full reduction, 3 vouchers, 4 pick-up,
     * 5 brand, 6 new. Sorts: 1 open first then best rated then nearest, 2 best rated, 3 fastest
     * delivery, 4 dearest, 5 cheapest (average goods price), 6 most sold, 7 nearest.
     */
    private List<ShopApi.Shop> nearby(Map<String, String> form, Set<Integer> ids) {
        String latitude = form.get("latitude");
        String longitude = form.get("longitude");
        List<ShopApi.Shop> shops = new ArrayList<>();
        for (ShopApi.Shop shop : ShopApi.of(store).shops()) {
            double km = ShopApi.distanceKm(shop, latitude, longitude);
            if ((ids == null || ids.contains(shop.id)) && km >= 0 && km <= seed.nearby_km) {
                shops.add(shop);
            }
        }
        for (String tag : form.getOrDefault("tag_id", "").split(",")) {
            switch (tag.trim()) {
                case "1":
                    shops.removeIf(shop -> ShopApi.deliRange(shop, latitude, longitude) == 0);
                    break;
                case "2":
                    shops.removeIf(shop -> shop.full_reductions.isEmpty());
                    break;
                case "3":
                    shops.removeIf(shop -> shop.coupons.isEmpty());
                    break;
                case "4":
                    shops.removeIf(shop -> !"1".equals(shop.is_take));
                    break;
                case "5":
                    shops.removeIf(shop -> !seed.brand_shops.contains(shop.id));
                    break;
                case "6":
                    shops.removeIf(shop -> !seed.new_shops.contains(shop.id));
                    break;
                default:
                    break;
            }
        }
        Comparator<ShopApi.Shop> nearest = Comparator.comparingDouble(shop -> ShopApi.distanceKm(shop, latitude, longitude));
        Comparator<ShopApi.Shop> bestRated = Comparator.comparingDouble(HomeApi::score).reversed();
        Comparator<ShopApi.Shop> order;
        switch (form.getOrDefault("sort_type", "1").trim()) {
            case "2":
                order = bestRated.thenComparing(nearest);
                break;
            case "3":
                order = Comparator.<ShopApi.Shop>comparingLong(shop -> shop.deli_time).thenComparing(nearest);
                break;
            case "4":
                order = Comparator.comparingDouble(HomeApi::avgPrice).reversed().thenComparing(nearest);
                break;
            case "5":
                order = Comparator.comparingDouble(HomeApi::avgPrice).thenComparing(nearest);
                break;
            case "6":
                order = Comparator.comparingInt(HomeApi::sales).reversed().thenComparing(nearest);
                break;
            case "7":
                order = nearest;
                break;
            default:
                order = Comparator.<ShopApi.Shop>comparingInt(shop -> -shop.is_work).thenComparing(bestRated).thenComparing(nearest);
                break;
        }
        shops.sort(order);
        return shops;
    }

    /** {"rows": [...]} with the page of shops the form asks for, in the app's row shape. */
    private static JsonObject page(List<ShopApi.Shop> shops, Map<String, String> form) {
        String latitude = form.get("latitude");
        String longitude = form.get("longitude");
        int size = Math.max(1, number(form.get("pagesize"), 20));
        int from = (Math.max(1, number(form.get("page"), 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < shops.size() && i < from + size; i++) {
            ShopApi.Shop shop = shops.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(shop.id));
            row.addProperty("name", shop.name);
            row.addProperty("logo", shop.logo);
            row.addProperty("score", text(score(shop)));
            row.addProperty("sale_num", String.valueOf(sales(shop)));
            row.addProperty("deli_price_start", text(shop.deli_price_start));
            row.addProperty("deli_price", text(shop.deli_price));
            row.addProperty("avg_price", text(avgPrice(shop)));
            row.addProperty("deli_time", String.valueOf(shop.deli_time / 60));
            row.addProperty("distance", String.format(java.util.Locale.US, "%.2f", ShopApi.distanceKm(shop, latitude, longitude)));
            row.addProperty("is_pref", shop.full_reductions.isEmpty() ? "0" : "1");
            row.addProperty("is_coupons", shop.coupons.isEmpty() ? "0" : "1");
            row.addProperty("is_eat", "1".equals(shop.is_eat) ? "1" : "0");
            row.addProperty("is_take", "1".equals(shop.is_take) ? "1" : "0");
            row.addProperty("is_deli", String.valueOf(ShopApi.deliRange(shop, latitude, longitude)));
            row.addProperty("is_work", shop.is_work);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return data;
    }

    private static boolean matches(ShopApi.Shop shop, String word) {
        if (shop.name.contains(word)) {
            return true;
        }
        for (ShopApi.Cat cat : shop.cats) {
            if (cat.name.contains(word)) {
                return true;
            }
            for (ShopApi.Goods goods : cat.goods) {
                if (goods.name.contains(word)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The average score of the shop's reviews, to one decimal; 0 without reviews. */
    private static double score(ShopApi.Shop shop) {
        double sum = 0;
        for (ShopApi.Comment comment : shop.comments) {
            sum += comment.score;
        }
        return shop.comments.isEmpty() ? 0 : Math.round(sum * 10 / shop.comments.size()) / 10.0;
    }

    private static int sales(ShopApi.Shop shop) {
        int sum = 0;
        for (ShopApi.Cat cat : shop.cats) {
            for (ShopApi.Goods goods : cat.goods) {
                sum += goods.sell_nums;
            }
        }
        return sum;
    }

    /** The average price of the shop's goods, to one decimal. */
    private static double avgPrice(ShopApi.Shop shop) {
        double sum = 0;
        int count = 0;
        for (ShopApi.Cat cat : shop.cats) {
            for (ShopApi.Goods goods : cat.goods) {
                sum += goods.price;
                count++;
            }
        }
        return count == 0 ? 0 : Math.round(sum * 10 / count) / 10.0;
    }

    private static Entry find(List<Entry> entries, String id) {
        for (Entry entry : entries) {
            if (entry.id.equals(id == null ? null : id.trim())) {
                return entry;
            }
        }
        return null;
    }

    /** 12.0 as "12", 13.5 as "13.5". */
    private static String text(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
