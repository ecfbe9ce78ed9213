package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.response.FragmentHomeModel;
import com.syrira.apps.data.models.v5.local.PromoPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared home-screen data; getInstance does not create it, so initInstance must run first or
 * callers get null.
 */
public class HomeSingleton {

    public static HomeSingleton instance    = null;

    public PromoPage promoPage;

    public List<FragmentHomeModel>     fragmentHomeModels;
    public List<PagerBaseModel>        homePageCollection;
    public List<ProductModel>          homeProductModels;

    public BannerModel                 exitBanner;

    public static HomeSingleton getInstance() {
        return instance;
    }

    public static void initInstance() {
        // Runs only once, so a second call keeps the lists already filled.
        if (instance == null) {
            instance = new HomeSingleton();
            instance.homePageCollection = new ArrayList<>();
            instance.homeProductModels  = new ArrayList<>();
            instance.fragmentHomeModels = new ArrayList<>();
            instance.promoPage          = null;

        }
    }
}
