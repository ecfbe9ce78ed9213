/*
 * Builds an android.os.Bundle from a JSONObject by walking its keys and copying each value under
 * the same key. toBundle picks a Converter from the static converters map by the value's exact
 * runtime class. Nested JSONObjects become nested Bundles through recursion, and null or
 * JSONObject.NULL values are skipped, so those keys are missing from the result. Any other value
 * whose class has no entry stops the conversion with an IllegalArgumentException.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for constructions {@code android.os.Bundle} out of JSON.
 */
public class JsonBundleConverter {
  /**
   * Lookup is by exact class (value.getClass()), so a subclass of a registered type finds no
   * entry. The map is public and mutable, so entries added here also change what toBundle accepts.
   */
  public static final Map<Class<?>, Converter> converters;
  static {
    converters = new HashMap<>();
    converters.put(Boolean.class, new Converter() {
      @Override
      public void putValue(Bundle bundle, String key, Object value) throws JSONException {
        bundle.putBoolean(key, (Boolean)value);
      }
    });
    converters.put(Integer.class, new Converter() {
      @Override
      public void putValue(Bundle bundle, String key, Object value) throws JSONException {
        bundle.putInt(key, (Integer) value);
      }
    });
    converters.put(Long.class, new Converter() {
      @Override
      public void putValue(Bundle bundle, String key, Object value) throws JSONException {
        bundle.putLong(key, (Long) value);
      }
    });
    converters.put(Double.class, new Converter() {
      @Override
      public void putValue(Bundle bundle, String key, Object value) throws JSONException {
        bundle.putDouble(key, (Double) value);
      }
    });
    converters.put(String.class, new Converter() {
      @Override
      public void putValue(Bundle bundle, String key, Object value) throws JSONException {
        bundle.putString(key, (String) value);
      }
    });
    // A String[] value has an entry, but that entry always throws, so it is rejected with this
    // message rather than with the generic "Unsupported type" one.
    converters.put(String[].class, new Converter() {
      @Override
      public void putValue(Bundle bundle, String key, Object value) throws JSONException {
        throw new IllegalArgumentException("Unexpected type from JSON");
      }
    });
    // Arrays become a String ArrayList, so every element must be a String. For example ["a","b"]
    // stores [a, b], while ["a",1] throws "Unexpected type in an array: class java.lang.Integer"
    // after "a" was already added to the local list. An empty array still stores an empty list
    // rather than leaving the key out.
    converters.put(JSONArray.class, new Converter() {
      @Override
      public void putValue(Bundle bundle, String key, Object value) throws JSONException {
        JSONArray arr = (JSONArray)value;
        ArrayList<String> arrayList = new ArrayList<>();
        if (arr.length() == 0) {
          bundle.putStringArrayList(key, arrayList);
          return;
        }
        for (int i = 0; i < arr.length(); i++) {
          Object element = arr.get(i);
          if (!(element instanceof String)) {
            throw new IllegalArgumentException(
                    new StringBuilder("Unexpected type in an array: ").append(element.getClass()).toString());
          }
          arrayList.add((String) element);
        }
        bundle.putStringArrayList(key, arrayList);
      }
    });
  }

  public static Bundle toBundle(JSONObject json) throws JSONException {
    Bundle bundle = new Bundle();
    for (Iterator<String> iter = json.keys(); iter.hasNext();) {
      String key = iter.next();
      Object value = json.get(key);
      // A null-valued key is left out of the Bundle instead of being stored as null.
      if (null == value || JSONObject.NULL == value) {
        // Just ignore.
        continue;
      } else if (value instanceof JSONObject) {
        // Recursion: {"b":{"c":"x"}} stores a Bundle under "b" that holds the String "x" under
        // "c".
        bundle.putBundle(key, toBundle((JSONObject)value));
        continue;
      }

      Converter conv = converters.get(value.getClass());
      if (conv == null) {
        // The partially filled bundle is discarded with the exception.
        throw new IllegalArgumentException(new StringBuilder("Unsupported type: ").append(value.getClass()).toString());
      }
      conv.putValue(bundle, key, value);
    }
    return bundle;
  }

  /**
   * Strategy for storing one already-typed JSON value into a Bundle under the given key.
   */
  public interface Converter {
    void putValue(Bundle b, String key, Object value) throws JSONException;
  }
}
