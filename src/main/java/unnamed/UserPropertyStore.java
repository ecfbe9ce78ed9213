package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Properties of the signed-in user that the app keeps for its analytics (for example the
 * "userEmail" set at login); one store per process.
 */
public final class UserPropertyStore {
    private static final UserPropertyStore INSTANCE = new UserPropertyStore();

    public final Map<String, String> properties = new ConcurrentHashMap<String, String>() {
        @Override
        public String put(String key, String value) {
            // The map holds no nulls: a null value removes the property.
            if (value == null) {
                return remove(key);
            }
            return super.put(key, value);
        }
    };

    private UserPropertyStore() {
    }

    public static UserPropertyStore getInstance() {
        return INSTANCE;
    }
}
