package unnamed;

import android.os.Parcelable;

import com.google.gson.Gson;

import org.parceler.Parcels;

/**
 * Puts models into intents and bundles and takes them out again, through their Parceler
 * wrappers (the generated X$$Parcelable classes): toJson, wrap and toParcelable wrap a model,
 * unwrap, fromParcelable and convert give the model back (null for a null parcelable);
 * fromJson reads a model from JSON text.
 */
public final class JsonConverter {

    public JsonConverter() {
    }

    /** Reads a model from its JSON text. */
    public <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static Parcelable wrap(Object model) {
        return Parcels.wrap(model);
    }

    public static Parcelable toJson(Object model) {
        return Parcels.wrap(model);
    }

    public static Parcelable toParcelable(Object model) {
        return Parcels.wrap(model);
    }

    public static <T> T unwrap(Parcelable parcelable) {
        return Parcels.unwrap(parcelable);
    }

    public static Object fromParcelable(Parcelable parcelable) {
        return Parcels.unwrap(parcelable);
    }

    public static Object convert(Parcelable parcelable) {
        return Parcels.unwrap(parcelable);
    }
}
