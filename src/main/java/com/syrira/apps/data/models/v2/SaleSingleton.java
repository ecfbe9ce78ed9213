/*
 * Shares one static list of PagerBaseModel items, created by initInstance.
 */
package com.syrira.apps.data.models.v2;

import java.util.ArrayList;
import java.util.List;

public class SaleSingleton {

    public static SaleSingleton instance;

    public static SaleSingleton getInstance() {
        return instance;
    }

    /**
     * Repeated calls keep the first instance and its list; before the first call, getInstance
     * returns null.
     */
    public static void initInstance() {
        if (instance == null) {
            instance = new SaleSingleton();
            instance.homePageCollection = new ArrayList<>();
        }
    }

    public List<PagerBaseModel> homePageCollection;
}
