/*
 * Builds the app's dependency graph from an AppModule. The constructor creates a context provider,
 * then wraps the PreferencesHelper, RealmHelper and DataManager factories in DoubleCheck, so each
 * object is created once per component and then reused. DataManager's factory takes the
 * preferences and realm providers, so those must exist before it, which is the order the
 * constructor follows. Callers get a component through the Builder, which must be given an
 * AppModule before build.
 */
package unnamed;

import android.content.Context;

import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.DataManager_Factory;
import com.syrira.apps.data.local.PreferencesHelper;
import com.syrira.apps.data.local.PreferencesHelper_Factory;
import com.syrira.apps.data.local.RealmHelper;
import com.syrira.apps.data.local.RealmHelper_Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {

    public Provider<Context> contextProvider;
    public Provider<RealmHelper> realmHelperProvider;
    public Provider<DataManager> dataManagerProvider;
    public Provider<PreferencesHelper> preferencesHelperProvider;

    public DaggerAppComponent(AppModule appModule, DaggerAppComponent$Marker marker) {
        this.contextProvider = new ContextModule(appModule);
        this.preferencesHelperProvider = DoubleCheck.provider(
                PreferencesHelper_Factory.create(this.contextProvider));
        this.realmHelperProvider = DoubleCheck.provider(
                RealmHelper_Factory.create());
        this.dataManagerProvider = DoubleCheck.provider(
                DataManager_Factory.create(
                        this.preferencesHelperProvider,
                        this.realmHelperProvider));
    }

    public static Builder builder() {
        return new Builder(null);
    }

    @Override
    public DataManager getDataManager()
    {
        // Each call returns the same memoized DataManager, which is created lazily on the first
        // request.
        return this.dataManagerProvider.get();
    }

    public static final class Builder
    {
        public AppModule appModule;

        public Builder(DaggerAppComponent$Marker marker) { }

        public AppComponent build()
        {
            // Throws an exception when appModule was never set, rather than building a component
            // with a null module.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule, null);
        }

        public Builder appModule(AppModule appModule)
        {
            this.appModule = appModule;
            return this;
        }
    }
}
