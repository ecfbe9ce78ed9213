package com.syrira.apps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syrira.apps.data.remote.RetrofitHelper;
import com.syrira.stub.ShopApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import unnamed.FlavorConfig;

/**
 * Starts the shop API stand-in on this machine and points the app's endpoint setting at it, as the
 * endpoint configuration page would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected ShopApiServer server;
    protected Syrira app;

    @Before
    public void startShop() throws Exception {
        server = ShopApiServer.start(0);
        // SessionManager caches the session preferences and the signed-in state in static fields,
        // which outlive the application of an earlier test: read them afresh from this test's.
        for (String f : new String[]{"session", "loggedIn"}) {
            java.lang.reflect.Field field = unnamed.SessionManager.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The Realm stand-in keeps its stores in memory for the whole run: start each test empty.
        java.lang.reflect.Field stores = io.realm.internal.OsSharedRealm.class.getDeclaredField("STORES");
        stores.setAccessible(true);
        ((java.util.Map<?, ?>) stores.get(null)).clear();
        app = (Syrira) RuntimeEnvironment.getApplication();
        String url = server.baseUrl();
        new FlavorConfig(FlavorConfig.DEFAULT_NAME, url, url, url, url).save(app);
        RetrofitHelper.reload();
    }

    @After
    public void stopShop() {
        if (server != null) server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
