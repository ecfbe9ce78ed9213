package com.syrira.apps.data.remote;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link URLLoader}, which has no dependencies: each get() makes a new loader.
 */
public final class URLLoader_Factory implements Factory<URLLoader> {
    private static final URLLoader_Factory INSTANCE = new URLLoader_Factory();

    public static URLLoader_Factory create() {
        return INSTANCE;
    }

    public static URLLoader newInstance() {
        return new URLLoader();
    }

    @Override
    public URLLoader get() {
        return newInstance();
    }
}
