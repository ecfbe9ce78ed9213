package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrira.apps.Syrira;

/**
 * Attributes of the logged-in user (e.g. "userEmail") kept for tracking and messaging, stored in
 * their own preferences file.
 */
public class UserAttributeStore {

    private static UserAttributeStore instance;

    public final Store store = new Store();

    public static synchronized UserAttributeStore getInstance() {
        if (instance == null) {
            instance = new UserAttributeStore();
        }
        return instance;
    }

    public static class Store {
        public SharedPreferences preferences() {
            return Syrira.getInstance().getSharedPreferences("user_attributes", Context.MODE_PRIVATE);
        }

        public void setValue(String key, String value) {
            preferences().edit().putString(key, value).apply();
        }

        public String getValue(String key) {
            return preferences().getString(key, null);
        }
    }
}
