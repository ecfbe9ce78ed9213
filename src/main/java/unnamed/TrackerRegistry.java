/*
 * Lazily creates one shared holder of four stores: user, session, menu and settings. Each store is
 * built with the same StoreOptions. getInstance is synchronized, so concurrent first calls build
 * the registry once; later calls return the existing instance and ignore their arguments.
 */
package unnamed;

import android.content.Context;

public class TrackerRegistry {
   public static TrackerRegistry instance;

   public UserStore userStore;
   public SessionStore sessionStore;
   public MenuStore menuStore;
   public SettingsStore settingsStore;

   public TrackerRegistry(Context context, StoreOptions storeOptions) {
      // The application context keeps the stores from holding on to the passed-in activity or
      // service.
      Context appContext = context.getApplicationContext();
      userStore = new UserStore(appContext, storeOptions);
      sessionStore = new SessionStore(appContext, storeOptions);
      menuStore = new MenuStore(appContext, storeOptions);
      settingsStore = new SettingsStore(appContext, storeOptions);
   }

   public static synchronized TrackerRegistry getInstance(Context context, StoreOptions storeOptions) {
      if (instance == null) {
         instance = new TrackerRegistry(context, storeOptions);
      }

      return instance;
   }
}
