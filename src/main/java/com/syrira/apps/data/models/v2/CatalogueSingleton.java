package com.syrira.apps.data.models.v2;

/**
 * Shared catalogue state, made once at application start; getInstance does not create it, so
 * initInstance must run first or callers get null.
 */
public class CatalogueSingleton {

    public static CatalogueSingleton instance = null;

    public static CatalogueSingleton getInstance() {
        return instance;
    }

    public static void initInstance() {
        // Runs only once, so a second call keeps the instance already made.
        if (instance == null) {
            instance = new CatalogueSingleton();
        }
    }
}
