// Stand-in for the app's backend: the account, profile, feedback and message endpoints of the local HTTP API.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Logging out, editing the profile (read back through WalletApi's user/user/index), changing the
 * bound mobile, feedback and complaints, and the user's messages (seeded from account.json; a
 * message with user_id 0 goes to every user).
 */
public final class AccountApi {

    /** Messages in one page of public/message/index. */
    static final int PAGE_SIZE = 10;

    /** A message; field names are the JSON keys of account.json. */
    static final class Message {
        int id;
        int user_id;
        String title;
        String content;
    }

    /** A feedback (type 2) or a complaint (type 1) as sent by the app. */
    public static final class Feedback {
        public int user_id;
        public String type;
        public String user_phone;
        public String desc;
    }

    private static final class Seed {
        List<Message> messages = new ArrayList<>();
    }

    private static final Map<Store, AccountApi> BY_STORE = new WeakHashMap<>();

    private final Store store;
    private final String fileBaseUrl;
    private final List<Message> messages;
    private final List<Feedback> feedback = new ArrayList<>();
    /** user_id to the ids of the messages already sent to that user. */
    private final Map<Integer, Set<Integer>> seen = new HashMap<>();

    AccountApi(Store store, String fileBaseUrl) {
        this.store = store;
        this.fileBaseUrl = fileBaseUrl;
        try (Reader reader = Files.newBufferedReader(store.seedFile("account.json"), StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(reader, Seed.class);
            messages = seed == null || seed.messages == null ? new ArrayList<>() : seed.messages;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        synchronized (AccountApi.class) {
            BY_STORE.put(store, this);
        }
    }

    /** The account endpoints of this store, or null before they are made. */
    static synchronized AccountApi of(Store store) {
        return BY_STORE.get(store);
    }

    /** The user's messages not yet sent to the user. */
    public synchronized int unread(Store.User user) {
        return unsent(user.user_id).size();
    }

    void register(Map<String, Handler> routes) {
        routes.put("public/user/logout", this::logout);
        routes.put("user/user/set_user_info", this::setUserInfo);
        routes.put("user/user/update_mobile", this::updateMobile);
        routes.put("public/feedback/addFeedback", this::addFeedback);
        routes.put("public/message/index", this::messageIndex);
    }

    /** The feedback and complaints received so far, oldest first. */
    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Fields: token, client_type. Ends the session: the token stops being valid. */
    private Reply logout(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        // A new token nobody holds replaces the user's tokens, so the one sent stops being valid.
        store.newToken(user);
        return Reply.ok("退出成功");
    }

    /**
     * Fields: token, portrait (the key of an uploaded file, or an address), nickname. The key is
     * kept as the address the upload is served from.
     */
    private Reply setUserInfo(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String nickname = form.get("nickname") == null ? "" : form.get("nickname").trim();
        if (nickname.isEmpty()) {
            return Reply.refuse("请输入用户名");
        }
        String portrait = form.get("portrait");
        if (portrait == null || portrait.isEmpty()) {
            return Reply.refuse("请上传头像");
        }
        synchronized (store) {
            user.nickname = nickname;
            user.portrait = portrait.startsWith("http") ? portrait : fileBaseUrl + portrait;
        }
        return Reply.ok("修改成功");
    }

    /** Fields: token, username (the new mobile), code (sent to the current mobile). */
    private Reply updateMobile(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String mobile = form.get("username");
        if (!SmsApi.isMobile(mobile)) {
            return Reply.refuse("请输入正确的手机号");
        }
        if (!store.codeMatches(user.mobile, form.get("code"))) {
            return Reply.refuse("验证码错误");
        }
        synchronized (store) {
            if (store.user(mobile) != null) {
                return Reply.refuse("该手机号已注册");
            }
            store.useCode(user.mobile);
            store.changeMobile(user, mobile);
        }
        return Reply.ok("更换成功");
    }

    /** Fields: token, type (1: a complaint, 2: feedback), user_phone (complaints), desc. */
    private Reply addFeedback(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Feedback item = new Feedback();
        item.user_id = user.user_id;
        item.type = form.get("type");
        item.user_phone = form.get("user_phone");
        item.desc = form.get("desc");
        if (item.desc == null || item.desc.isEmpty()) {
            return Reply.refuse("请输入内容");
        }
        if ("1".equals(item.type) && !SmsApi.isMobile(item.user_phone)) {
            return Reply.refuse("请输入正确的手机号");
        }
        synchronized (this) {
            feedback.add(item);
        }
        return Reply.ok("提交成功");
    }

    /**
     * Fields: token, last_id. The user's messages not yet sent to the user, newest first, a page at
     * a time: last_id 0 gives the first page, otherwise the page after the message with that id.
     * The app keeps each message it is sent, so each is sent once.
     */
    private Reply messageIndex(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        int lastId;
        try {
            lastId = Integer.parseInt(form.getOrDefault("last_id", "0"));
        } catch (NumberFormatException e) {
            return Reply.refuse("参数错误");
        }
        JsonArray rows = new JsonArray();
        for (Message message : unsent(user.user_id)) {
            if ((lastId <= 0 || message.id < lastId) && rows.size() < PAGE_SIZE) {
                synchronized (this) {
                    seen.computeIfAbsent(user.user_id, k -> new HashSet<>()).add(message.id);
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(message.id));
                row.addProperty("title", message.title);
                row.addProperty("content", message.content);
                rows.add(row);
            }
        }
        JsonObject lists = new JsonObject();
        lists.add("rows", rows);
        JsonObject data = new JsonObject();
        data.add("lists", lists);
        return Reply.ok("获取成功", data);
    }

    /** The messages to this user not sent to the user yet, newest (highest id) first. */
    private synchronized List<Message> unsent(int userId) {
        List<Message> own = new ArrayList<>();
        for (Message message : messages) {
            if ((message.user_id == 0 || message.user_id == userId) && !seen.getOrDefault(userId, Set.of()).contains(message.id)) {
                own.add(message);
            }
        }
        own.sort((a, b) -> Integer.compare(b.id, a.id));
        return own;
    }
}
