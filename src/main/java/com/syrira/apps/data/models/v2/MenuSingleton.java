/*
 * Shares one menu state for the app: drawer entries, banners, "more" entries and a login flag.
 * getInstance creates the instance on first use, unlike HomeSingleton. initInstance sets up only
 * drawerMenu and moreMenu, so banners stays null until it is assigned.
 */
package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.response.BannerModel;

import java.util.ArrayList;
import java.util.List;

public class MenuSingleton {

    public static MenuSingleton instance;

    public List<MenuModel>     drawerMenu;
    public List<BannerModel>     banners;
    public List<MenuMoreModel> moreMenu;

    public boolean isLogin;

    public static MenuSingleton getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public static void initInstance() {
        if (instance == null) {
            instance = new MenuSingleton();
            instance.drawerMenu = new ArrayList<>();
            instance.moreMenu   = new ArrayList<>();
        }
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isSideMenuEmpty() {
        // Fewer than two drawer entries count as empty, e.g. one entry gives true and two give
        // false. drawerMenu must not be set to null, or this throws.
        if (drawerMenu.size() < 2) {
            return true;
        }
        return false;
    }
}
