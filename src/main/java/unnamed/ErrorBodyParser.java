package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrira.apps.data.models.response.ErrorReturnBody;

import okhttp3.ResponseBody;

/**
 * Reads the error bodies the API sends with a failing status. They are JSON objects carrying
 * "message" (text to show), "error" (short name of the failure), "code" (application error code)
 * and "status". Every method tolerates a missing or malformed body and then returns null.
 */
public final class ErrorBodyParser {
    private static final Gson GSON = new Gson();

    private ErrorBodyParser() {
    }

    /** Parses an error body into the common error shape; null when it is not JSON. */
    public static ErrorReturnBody parse(String json) {
        return parse(json, ErrorReturnBody.class);
    }

    public static <T> T parse(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Reads the whole error body as text; it can be read only once. Null when absent. */
    public static String read(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            return errorBody.string();
        } catch (Exception e) {
            return null;
        } finally {
            errorBody.close();
        }
    }

    /** The text to show for an error body: its message, else its error, else its description. */
    public static String message(String json) {
        JsonObject object = object(json);
        if (object == null) {
            return null;
        }
        for (String key : new String[]{"message", "error", "description", "statusMessage"}) {
            String value = string(object, key);
            if (value != null && !value.trim().isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /** The message to show for a failed answer, falling back to the HTTP reason phrase. */
    public static String message(ApiResponse<?> response) {
        if (response == null) {
            return null;
        }
        String message = message(read(response.errorBody));
        return message != null ? message : response.message();
    }

    /** The application error code of an error body, when it has one. */
    public static String code(String json) {
        JsonObject object = object(json);
        return object == null ? null : string(object, "code");
    }

    private static JsonObject object(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
