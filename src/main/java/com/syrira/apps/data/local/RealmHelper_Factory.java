/*
 * Provider for RealmHelper: create() returns one shared factory held in InstanceHolder, but get()
 * and newInstance() build a new RealmHelper, and with it a new database configuration, on every
 * call.
 */
package com.syrira.apps.data.local;

import javax.inject.Provider;

public final class RealmHelper_Factory implements Provider {
    public static RealmHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RealmHelper newInstance() {
        return new RealmHelper();
    }

    @Override
    public RealmHelper get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        public static final RealmHelper_Factory INSTANCE = new RealmHelper_Factory();
    }
}
