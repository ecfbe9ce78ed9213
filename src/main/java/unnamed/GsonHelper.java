package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON helper around one Gson instance: the application keeps one (Syrira.getGson()),
 * and screens, presenters and models make their own to read error bodies or write models as JSON.
 */
public class GsonHelper {

    public final Gson gson;

    public GsonHelper() {
        this(new Gson());
    }

    public GsonHelper(Gson gson) {
        this.gson = gson;
    }

    /** The wrapped Gson, for code that takes a Gson itself. */
    public Gson getGson() {
        return gson;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /** Reads json as the given (possibly generic) type; the caller casts the result. */
    public Object parse(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
