// Stand-in for the app's backend: the result shape every endpoint answers with.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/**
 * The app's result shape: {"status": int, "message": String, "data": ...}.
 */
public final class Reply {

    public static final int SUCCESS = 200;
    public static final int REFUSED = -1;
    /** The third-party account is not bound to a user yet (the app then opens its bind screen). */
    public static final int NOT_BOUND = -200;
    /** The answer module has no task left to answer here (the app then closes its answer screen). */
    public static final int NO_TASK = 110;
    /** The token is not valid (logged in elsewhere). */
    public static final int TOKEN_INVALID = 401;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final int status;
    private final String message;
    private final JsonElement data;

    private Reply(int status, String message, JsonElement data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public static Reply ok(String message, JsonElement data) {
        return new Reply(SUCCESS, message, data);
    }

    public static Reply ok(String message) {
        return new Reply(SUCCESS, message, null);
    }

    public static Reply refuse(String message) {
        return new Reply(REFUSED, message, null);
    }

    public static Reply notBound(String message) {
        return new Reply(NOT_BOUND, message, null);
    }

    public static Reply noTask(String message) {
        return new Reply(NO_TASK, message, null);
    }

    public static Reply tokenInvalid() {
        return new Reply(TOKEN_INVALID, "您的账号已在其他设备登录，请重新登录", null);
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }

    public String toJson() {
        return GSON.toJson(this);
    }
}
