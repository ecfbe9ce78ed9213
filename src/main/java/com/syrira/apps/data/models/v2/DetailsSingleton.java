package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.v4.RegionProvince;

import java.util.List;

/**
 * Shared detail data cached for the app's lifetime: the provinces of the store search. provinces
 * stays null until the first province list is fetched. getInstance does not create the instance,
 * so initInstance must run first or callers get null.
 */
public class DetailsSingleton {

    public static DetailsSingleton instance = null;

    public List<RegionProvince> provinces;

    public static DetailsSingleton getInstance() {
        return instance;
    }

    public static void initInstance() {
        // Runs only once, so a second call keeps the provinces already cached.
        if (instance == null) {
            instance = new DetailsSingleton();
            instance.provinces = null;
        }
    }
}
