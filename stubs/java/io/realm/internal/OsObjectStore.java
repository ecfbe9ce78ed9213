// Stand-in for Realm (io.realm.internal.OsObjectStore): the schema version kept per in-memory store.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public final class OsObjectStore {
    private static final Map<Long, Long> VERSIONS = new HashMap<>();

    private OsObjectStore() {
    }

    public static synchronized long nativeGetSchemaVersion(long sharedRealmPtr) {
        Long v = VERSIONS.get(sharedRealmPtr);
        return v == null ? -1 : v;
    }

    public static synchronized void nativeSetSchemaVersion(long sharedRealmPtr, long version) {
        VERSIONS.put(sharedRealmPtr, version);
    }
}
