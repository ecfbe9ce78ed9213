/*
 * Builds DataManager instances from two Providers, one for each helper. create wraps the providers
 * in a factory, newInstance builds directly from ready helpers, and get joins the two by asking
 * each provider for a value.
 */
package com.syrira.apps.data;

import com.syrira.apps.data.local.PreferencesHelper;
import com.syrira.apps.data.local.RealmHelper;

import javax.inject.Provider;

public final class DataManager_Factory
        implements Provider<DataManager> {
    public final Provider<PreferencesHelper> preferencesHelperProvider;
    public final Provider<RealmHelper> realmHelperProvider;

    public DataManager_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
                               Provider<RealmHelper> realmHelperProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.realmHelperProvider = realmHelperProvider;
    }

    public static DataManager_Factory create(
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<RealmHelper> realmHelperProvider) {
        return new DataManager_Factory(preferencesHelperProvider, realmHelperProvider);
    }

    public static DataManager newInstance(PreferencesHelper preferencesHelper, RealmHelper realmHelper) {
        return new DataManager(preferencesHelper, realmHelper);
    }


    @Override
    public DataManager get() {
        return newInstance(preferencesHelperProvider.get(), realmHelperProvider.get());
    }
}
