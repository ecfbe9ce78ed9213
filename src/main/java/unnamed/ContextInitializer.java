/*
 * The constructor first reads the client key, then checks that the options have not been deleted,
 * and then builds a ContextClient from the options' application context.
 */
package unnamed;

import android.content.Context;

public final class ContextInitializer extends BaseInitializer {

  public ContextInitializer(FirebaseAppOptions firebaseOptions, AnalyticsProvider analytics) {
    super();
    // reading the key initialises the client class
    Object clientKey = ContextClient.CLIENT_KEY;
    firebaseOptions.checkNotDeleted();
    final Context applicationContext = firebaseOptions.applicationContext;
    new ContextClient(applicationContext);
  }
}
