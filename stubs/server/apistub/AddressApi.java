// Stand-in for the app's backend: the delivery address endpoints of the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * public/address/*: each user's delivery addresses, added, edited (add with an id), listed (newest
 * first, paged, optionally filtered by a search key) and deleted. Seeded from address.json.
 * Other areas of the stand-in read a user's addresses through {@link #of(Store)}.
 */
public final class AddressApi {

    /** The fields the app sends and reads back (AddressManageBean.RowsBean), besides id and area. */
    private static final String[] TEXT_FIELDS = {"name", "sex", "mobile", "province_name", "city_name",
            "area_name", "address", "house_number", "tag_id"};

    private static final Map<Store, AddressApi> BY_STORE = new WeakHashMap<>();

    private static final class Seed {
        /** Each entry: the owner's "user_mobile" plus the address fields. */
        List<Map<String, String>> addresses = new ArrayList<>();
    }

    private final Store store;
    /** user_id to that user's addresses, oldest first. */
    private final Map<Integer, List<JsonObject>> byUser = new HashMap<>();
    private int lastId;

    AddressApi(Store store) {
        this.store = store;
        Path seedFile = store.seedFile("address.json");
        if (Files.exists(seedFile)) {
            try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
                Seed seed = new Gson().fromJson(reader, Seed.class);
                for (Map<String, String> fields : seed.addresses) {
                    Store.User user = store.user(fields.get("user_mobile"));
                    if (user != null) {
                        save(user, fields);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        synchronized (BY_STORE) {
            BY_STORE.put(store, this);
        }
    }

    /** The address endpoints serving this store, or null before the stand-in registered them. */
    public static AddressApi of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.get(store);
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put("public/address/index", this::index);
        routes.put("public/address/add", this::add);
        routes.put("public/address/delete", this::delete);
    }

    /** Copies of the user's addresses as the app reads them, newest first. */
    public synchronized List<JsonObject> addresses(Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject address : byUser.getOrDefault(user.user_id, new ArrayList<>())) {
            list.add(0, address.deepCopy());
        }
        return list;
    }

    /** Fields: token, page, pagesize, search_key (in name, mobile or address), shop_id (ignored). */
    private Reply index(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String key = form.getOrDefault("search_key", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject address : addresses(user)) {
            if (key.isEmpty() || text(address, "name").contains(key) || text(address, "mobile").contains(key)
                    || text(address, "address").contains(key)) {
                found.add(address);
            }
        }
        int size = Math.max(1, number(form.get("pagesize"), 10));
        int from = (Math.max(1, number(form.get("page"), 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            rows.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return Reply.ok("获取成功", data);
    }

    /**
     * Fields: token, id (empty for a new address), sex, name, mobile, province_name, city_name,
     * area_name, address, house_number, tag_id, longitude, latitude.
     */
    private Reply add(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        if (isEmpty(form.get("name"))) {
            return Reply.refuse("请输入姓名");
        }
        if (!SmsApi.isMobile(form.get("mobile"))) {
            return Reply.refuse("请输入正确的手机号");
        }
        if (isEmpty(form.get("address"))) {
            return Reply.refuse("请选择收货地址");
        }
        synchronized (this) {
            String id = form.get("id");
            if (!isEmpty(id) && find(user, id) == null) {
                return Reply.refuse("地址不存在");
            }
            save(user, form);
        }
        return Reply.ok(isEmpty(form.get("id")) ? "添加成功" : "修改成功");
    }

    /** Fields: id, token. */
    private Reply delete(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        synchronized (this) {
            JsonObject address = find(user, form.get("id"));
            if (address == null) {
                return Reply.refuse("地址不存在");
            }
            byUser.get(user.user_id).remove(address);
        }
        return Reply.ok("删除成功");
    }

    /** Adds the address, or replaces the fields of the user's address with the form's id. */
    private synchronized void save(Store.User user, Map<String, String> form) {
        JsonObject address = find(user, form.get("id"));
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", String.valueOf(++lastId));
            byUser.computeIfAbsent(user.user_id, k -> new ArrayList<>()).add(address);
        }
        for (String field : TEXT_FIELDS) {
            String value = form.get(field);
            address.addProperty(field, isEmpty(value) ? null : value.trim());
        }
        address.addProperty("area", form.get("area_name"));
        address.addProperty("longitude", decimal(form.get("longitude")));
        address.addProperty("latitude", decimal(form.get("latitude")));
    }

    private JsonObject find(Store.User user, String id) {
        if (isEmpty(id)) {
            return null;
        }
        for (JsonObject address : byUser.getOrDefault(user.user_id, new ArrayList<>())) {
            if (id.equals(address.get("id").getAsString())) {
                return address;
            }
        }
        return null;
    }

    private static String text(JsonObject address, String field) {
        return address.get(field).isJsonNull() ? "" : address.get(field).getAsString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double decimal(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
