// Stand-in for the app's backend: the version check of the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * public/update/checkVersion: the newest published version (seeded from version.json) when it is
 * newer than the version_code the app sends, else no data.
 */
public final class VersionApi {

    private static final Map<Store, VersionApi> BY_STORE = new WeakHashMap<>();

    /** A published version; field names are the JSON keys of version.json and CheckVersionBean. */
    static final class Version {
        int version_code;
        String version_name;
        String title;
        String desc;
        String update_type;
        String down_url;
        String createtime;
    }

    private Version newest;

    private VersionApi(Store store) {
        try (Reader reader = Files.newBufferedReader(store.seedFile("version.json"), StandardCharsets.UTF_8)) {
            newest = new Gson().fromJson(reader, Version.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized VersionApi of(Store store) {
        return BY_STORE.computeIfAbsent(store, VersionApi::new);
    }

    void register(Map<String, Handler> routes) {
        routes.put("public/update/checkVersion", this::checkVersion);
    }

    /** Publishes a newer version, as the app's maker would. */
    public synchronized void publish(int versionCode, String versionName, String downUrl) {
        Version version = new Version();
        version.version_code = versionCode;
        version.version_name = versionName;
        version.title = "发现新版本 " + versionName;
        version.desc = newest.desc;
        version.update_type = newest.update_type;
        version.down_url = downUrl;
        version.createtime = String.valueOf(System.currentTimeMillis() / 1000);
        newest = version;
    }

    /** Fields: type, client_type, from_type, version_code. */
    private synchronized Reply checkVersion(Map<String, String> form) {
        int installed;
        try {
            installed = Integer.parseInt(form.get("version_code"));
        } catch (NumberFormatException e) {
            return Reply.refuse("版本号错误");
        }
        if (newest.version_code <= installed) {
            return Reply.ok("已是最新版本");
        }
        JsonObject data = new Gson().toJsonTree(newest).getAsJsonObject();
        data.remove("version_code");
        return Reply.ok("发现新版本", data);
    }
}
