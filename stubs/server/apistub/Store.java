// Stand-in for the app's backend: the in-memory state behind the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Users by mobile, tokens to users, third-party accounts bound to users and the last SMS code sent
 * to each mobile. Passwords are kept as lower-case hex MD5: the app sends the login password hashed
 * and the register, reset and bind passwords plain, so those are hashed with {@link #md5Hex}.
 */
public final class Store {

    /** A registered user; field names are the JSON keys of seed.json. */
    public static final class User {
        public int user_id;
        public String mobile;
        /** The mobile the user logs in with, as the app reads it. */
        public String username;
        public String nickname = "";
        public String pwd;
        public int paypsw;
        public int isBusiness;
        public String portrait = "";
        /** Lower-case hex MD5 of the pay password, or null while none is set (paypsw is then 0). */
        public String pay_pwd;
        public double balance;
        public int score;
    }

    private static final class Seed {
        List<User> users = new ArrayList<>();
        List<JsonObject> new_user_coupons = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByOpenId = new HashMap<>();
    private final Map<String, String> codesByMobile = new HashMap<>();
    private final Set<String> usedCodeMobiles = new HashSet<>();
    private int lastUserId;
    private List<JsonObject> newUserCoupons = new ArrayList<>();
    private final Map<User, JsonArray> grants = new HashMap<>();
    private Path seedDir;

    /** Reads the seed file (see seed.json). */
    public static Store load(Path seedFile) throws IOException {
        Seed seed;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        Store store = new Store();
        store.seedDir = seedFile.toAbsolutePath().getParent();
        if (seed != null && seed.users != null) {
            for (User user : seed.users) {
                store.put(user);
            }
            if (seed.new_user_coupons != null) {
                store.newUserCoupons = seed.new_user_coupons;
            }
        }
        return store;
    }

    /** A data file beside seed.json, for an area of the API that keeps its own seed. */
    public Path seedFile(String name) {
        return seedDir.resolve(name);
    }

    private void put(User user) {
        if (user.portrait == null) {
            user.portrait = "";
        }
        usersByMobile.put(user.mobile, user);
        lastUserId = Math.max(lastUserId, user.user_id);
    }

    /** The user registered with this mobile, or null. */
    public synchronized User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersByMobile.values());
    }

    /** Registers a new user; the username is the mobile. */
    public synchronized User addUser(String mobile, String pwd) {
        User user = new User();
        user.user_id = lastUserId + 1;
        user.mobile = mobile;
        user.username = mobile;
        user.pwd = pwd;
        put(user);
        grantNewUserCoupons(user);
        return user;
    }

    /** Registers a new user with a nickname and portrait; a null pwd means the user has no password. */
    public synchronized User addUser(String mobile, String pwd, String nickname, String portrait) {
        User user = addUser(mobile, pwd);
        if (nickname != null) {
            user.nickname = nickname;
        }
        user.portrait = portrait == null ? "" : portrait;
        return user;
    }

    /** Grants a new user the new-user coupons of the seed, valid from now for their days. */
    private void grantNewUserCoupons(User user) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray granted = new JsonArray();
        for (JsonObject coupon : newUserCoupons) {
            JsonObject copy = coupon.deepCopy();
            copy.remove("days");
            copy.addProperty("start_time", now);
            copy.addProperty("end_time", now + coupon.get("days").getAsLong() * 24 * 3600);
            granted.add(copy);
        }
        grants.put(user, granted);
    }

    /** The coupons granted to the user and not yet told to the app; telling empties them. */
    public synchronized JsonArray takeGrants(User user) {
        JsonArray granted = grants.remove(user);
        return granted == null ? new JsonArray() : granted;
    }

    /** Replaces the user's password (lower-case hex MD5). */
    public synchronized void changePwd(User user, String pwd) {
        user.pwd = pwd;
    }

    /** Moves the user to a new mobile, which is also the username the app reads. */
    public synchronized void changeMobile(User user, String mobile) {
        usersByMobile.remove(user.mobile);
        user.mobile = mobile;
        user.username = mobile;
        usersByMobile.put(mobile, user);
    }

    /** The user this third-party account (auth_type, open_id) is bound to, or null. */
    public synchronized User userByOpenId(String authType, String openId) {
        return usersByOpenId.get(authType + "/" + openId);
    }

    /** Binds the third-party account (auth_type, open_id) to the user. */
    public synchronized void bindOpenId(String authType, String openId, User user) {
        usersByOpenId.put(authType + "/" + openId, user);
    }

    /** Logs the user in with a new token; the user's earlier tokens stop being valid. */
    public synchronized String newToken(User user) {
        usersByToken.values().removeIf(u -> u == user);
        String token = randomHex(16);
        usersByToken.put(token, user);
        return token;
    }

    /** The user this token is valid for, or null. */
    public synchronized User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** A new random 6-digit code, replacing any earlier code of this mobile. */
    public synchronized String newCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codesByMobile.put(mobile, code);
        usedCodeMobiles.remove(mobile);
        return code;
    }

    /** The last code sent to this mobile (even if used up), or null. */
    public synchronized String lastCode(String mobile) {
        return codesByMobile.get(mobile);
    }

    /** Whether the code is the last one sent to this mobile and not used up. */
    public synchronized boolean codeMatches(String mobile, String code) {
        String last = codesByMobile.get(mobile);
        return last != null && last.equals(code) && !usedCodeMobiles.contains(mobile);
    }

    /** Uses up the mobile's code (after a login or a registration). */
    public synchronized void useCode(String mobile) {
        usedCodeMobiles.add(mobile);
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes, as the app's SecureUtils.md5Encode. */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int bytes) {
        byte[] buf = new byte[bytes];
        random.nextBytes(buf);
        StringBuilder sb = new StringBuilder();
        for (byte b : buf) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
