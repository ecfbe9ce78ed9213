/*
 * Holds one PreferencesHelper and one RealmHelper, both fixed at construction, and hands them out
 * both as public final fields and through getters.
 */
package com.syrira.apps.data;

import com.syrira.apps.data.local.PreferencesHelper;
import com.syrira.apps.data.local.RealmHelper;

public class DataManager {

    public final PreferencesHelper preferencesHelper;
    public final RealmHelper realmHelper;

    public DataManager(PreferencesHelper preferencesHelper, RealmHelper realmHelper) {
        this.preferencesHelper = preferencesHelper;
        this.realmHelper = realmHelper;
    }


    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    public RealmHelper getRealmHelper() {
        return realmHelper;
    }
}
