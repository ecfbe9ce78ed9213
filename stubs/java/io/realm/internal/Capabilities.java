// Stand-in for Realm (io.realm.internal.Capabilities): what the current thread can do (deliver
// change notifications needs a Looper).
package io.realm.internal;

public interface Capabilities {
    void checkCanDeliverNotification(String exceptionMessage);

    boolean isMainThread();
}
