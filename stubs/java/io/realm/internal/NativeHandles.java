// Stand-in for Realm's native core: the "native pointers" that the Realm Java layer passes around
// (table, query and results pointers) are handles into this in-memory table of Java objects.
package io.realm.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeHandles {
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();

    private NativeHandles() {
    }

    public static long register(Object object) {
        long handle = NEXT.getAndIncrement();
        HANDLES.put(handle, object);
        return handle;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(long handle) {
        Object object = HANDLES.get(handle);
        if (object == null) {
            throw new IllegalStateException("Invalid native handle " + handle);
        }
        return (T) object;
    }
}
