/*
 * Holds one process-wide, thread-safe map from string keys to JSON objects.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class JsonCache {

  public static final ConcurrentHashMap<String, JSONObject> cache = new ConcurrentHashMap<>();
}
