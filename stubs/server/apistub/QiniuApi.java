// Stand-in for the app's backend: the upload token endpoint of the local HTTP API.
package apistub;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * public/qiniu/*: hands out an upload token and the address uploaded files are served under.
 */
final class QiniuApi {

    private final String fileBaseUrl;

    QiniuApi(String fileBaseUrl) {
        this.fileBaseUrl = fileBaseUrl;
    }

    void register(Map<String, Handler> routes) {
        routes.put("public/qiniu/getToken", this::getToken);
    }

    /** No fields: a fresh token for each request. */
    private Reply getToken(Map<String, String> form) {
        JsonObject data = new JsonObject();
        // Random hex, unlike a signed Qiniu upload token that Qiniu's upload hosts verify.
        data.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("url", fileBaseUrl);
        return Reply.ok("获取成功", data);
    }
}
