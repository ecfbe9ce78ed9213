// Stand-in for Google Tag Manager's DataLayer (play-services-tagmanager is not served): the
// key/value model that pushes merge into, kept in memory so the app's analytics can be
// inspected. OBJECT_NOT_PRESENT removes a key, as in Tag Manager.
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataLayer {
    public static final String EVENT_KEY = "event";
    public static final Object OBJECT_NOT_PRESENT = new Object();

    private final Map<String, Object> model = new HashMap<>();

    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("expected even number of key-value pairs");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (!(keysAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + keysAndValues[i]);
            }
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static List<Object> listOf(Object... objects) {
        return new ArrayList<>(Arrays.asList(objects));
    }

    public synchronized void push(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) {
            if (e.getValue() == OBJECT_NOT_PRESENT) {
                model.remove(e.getKey());
            } else {
                model.put(e.getKey(), e.getValue());
            }
        }
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> map = new HashMap<>(update);
        map.put(EVENT_KEY, eventName);
        push(map);
    }

    public synchronized Object get(String key) {
        return model.get(key);
    }
}
