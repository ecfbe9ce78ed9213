// Stand-in for Realm (io.realm.internal.NativeContext): in real Realm it tracks native objects for
// release; the in-memory stand-in keeps the handle table instead (see NativeHandles).
package io.realm.internal;

public class NativeContext {
    public static final NativeContext dummyContext = new NativeContext();
}
