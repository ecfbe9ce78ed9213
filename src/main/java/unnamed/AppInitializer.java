package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * Start-up initialisation of the Firebase default app, which the messaging and analytics calls made
 * right after it in Application.onCreate need.
 */
public final class AppInitializer {
    private static volatile boolean initialized;

    /**
     * Options of the default app when the build carries no google-services values (a local build):
     * a local project, so the Firebase calls made at start-up find their app. Nothing is reached
     * with them; the key only has the form Firebase checks.
     */
    static FirebaseOptions localOptions() {
        return new FirebaseOptions.Builder()
                .setApplicationId("1:000000000000:android:0000000000000000")
                .setApiKey("Alocal-build-without-google-services-00")
                .setProjectId("syrira-local")
                .setGcmSenderId("000000000000")
                .build();
    }

    private AppInitializer() {
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        try {
            if (FirebaseApp.getApps(context).isEmpty()) {
                if (FirebaseApp.initializeApp(context) == null) {
                    FirebaseApp.initializeApp(context, localOptions());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
