// Stand-in for the app's backend: the discover tab's endpoints of the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * user/news/index, news_list, quality_comment, quality_comment_detail, game_circle_list and
 * user/welfare_activity/lists: the banner and categories of the discover tab, its articles by
 * category, the quality reviews of the shops of {@link ShopApi}, charity activities and the
 * entertainment list, seeded from find.json. None of them takes a token. Lists are paged by the
 * fields page (from 1) and pagesize.
 */
final class FindApi {

    static final class Cat {
        String id;
        String name;
    }

    static final class Article {
        String cat_id;
        String title;
        String icon;
        String show_url;
        String createtime;
    }

    static final class Review {
        String id;
        String shop_id;
        String nickname;
        String portrait;
        String createtime;
        String content;
        List<String> images = new ArrayList<>();
    }

    /** A charity activity (show_url_con set) or an entertainment item. */
    static final class Entry {
        String title;
        String subtitle;
        String icon;
        String show_url;
        String show_url_con;
    }

    private static final class Seed {
        String picurl;
        List<Cat> categories = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
        List<Entry> benefits = new ArrayList<>();
        List<Entry> recreations = new ArrayList<>();
    }

    private final Store store;
    private final Seed seed;

    FindApi(Store store) {
        this.store = store;
        try (Reader reader = Files.newBufferedReader(store.seedFile("find.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException("find.json could not be read", e);
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put("user/news/index", form -> index());
        routes.put("user/news/news_list", this::newsList);
        routes.put("user/news/quality_comment", this::qualityComment);
        routes.put("user/news/quality_comment_detail", this::qualityCommentDetail);
        routes.put("user/welfare_activity/lists", form -> rows(seed.benefits, form, FindApi::entryJson));
        routes.put("user/news/game_circle_list", form -> rows(seed.recreations, form, FindApi::entryJson));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** {"rows": [...]} of the page asked for by the fields page and pagesize. */
    private static <T> Reply rows(List<T> all, Map<String, String> form, Function<T, JsonElement> toJson) {
        int size = Math.max(1, number(form.get("pagesize"), 10));
        int from = (Math.max(1, number(form.get("page"), 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            rows.add(toJson.apply(all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return Reply.ok("获取成功", data);
    }

    private static JsonObject entryJson(Entry e) {
        JsonObject json = new JsonObject();
        json.addProperty("title", e.title);
        json.addProperty("subtitle", e.subtitle);
        json.addProperty("icon", e.icon);
        json.addProperty("show_url", e.show_url);
        if (e.show_url_con != null) {
            json.addProperty("show_url_con", e.show_url_con);
        }
        return json;
    }

    private ShopApi.Shop shop(String id) {
        return ShopApi.of(store).shop(id);
    }

    /** What one person spends at the shop: the mean price of its goods. */
    private static String avgPrice(ShopApi.Shop shop) {
        double sum = 0;
        int n = 0;
        for (ShopApi.Cat cat : shop.cats) {
            for (ShopApi.Goods goods : cat.goods) {
                sum += goods.price;
                n++;
            }
        }
        return String.format(Locale.ROOT, "%.2f", n == 0 ? 0 : sum / n);
    }

    /** No fields. The banner and the categories. */
    private Reply index() {
        JsonArray cats = new JsonArray();
        for (Cat c : seed.categories) {
            JsonObject json = new JsonObject();
            json.addProperty("id", c.id);
            json.addProperty("name", c.name);
            cats.add(json);
        }
        JsonObject data = new JsonObject();
        data.addProperty("picurl", seed.picurl);
        data.add("cat_list", cats);
        return Reply.ok("获取成功", data);
    }

    /** Fields: page, pagesize, cat_id. Refused for a category that does not exist. */
    private Reply newsList(Map<String, String> form) {
        String cat = form.get("cat_id");
        if (seed.categories.stream().noneMatch(c -> c.id.equals(cat))) {
            return Reply.refuse("该分类不存在");
        }
        List<Article> articles = new ArrayList<>();
        for (Article a : seed.articles) {
            if (a.cat_id.equals(cat)) {
                articles.add(a);
            }
        }
        return rows(articles, form, a -> {
            JsonObject json = new JsonObject();
            json.addProperty("title", a.title);
            json.addProperty("icon", a.icon);
            json.addProperty("show_url", a.show_url);
            json.addProperty("createtime", a.createtime);
            return json;
        });
    }

    /** The reviews whose shop exists. */
    private List<Review> reviews() {
        List<Review> list = new ArrayList<>();
        for (Review r : seed.reviews) {
            if (shop(r.shop_id) != null) {
                list.add(r);
            }
        }
        return list;
    }

    /** Fields: page, pagesize. Each review under its shop's name and logo. */
    private Reply qualityComment(Map<String, String> form) {
        return rows(reviews(), form, r -> {
            ShopApi.Shop shop = shop(r.shop_id);
            JsonObject json = new JsonObject();
            json.addProperty("id", r.id);
            json.addProperty("name", shop.name);
            json.addProperty("logo", shop.logo);
            json.addProperty("createtime", r.createtime);
            return json;
        });
    }

    /** Fields: id. Refused for a review that does not exist. */
    private Reply qualityCommentDetail(Map<String, String> form) {
        for (Review r : reviews()) {
            if (r.id.equals(form.get("id"))) {
                ShopApi.Shop shop = shop(r.shop_id);
                JsonArray images = new JsonArray();
                r.images.forEach(url -> images.add(new JsonPrimitive(url)));
                JsonObject data = new JsonObject();
                data.addProperty("nickname", r.nickname);
                data.addProperty("portrait", r.portrait);
                data.addProperty("createtime", r.createtime);
                data.addProperty("content", r.content);
                data.add("images", images);
                data.addProperty("shop_id", String.valueOf(shop.id));
                data.addProperty("name", shop.name);
                data.addProperty("logo", shop.logo);
                data.addProperty("avg_price", avgPrice(shop));
                return Reply.ok("获取成功", data);
            }
        }
        return Reply.refuse("该评论不存在");
    }
}
