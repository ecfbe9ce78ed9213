package com.syrira.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;
import com.pritanor.android.preference.SMTPreferenceHelper;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.remote.RetrofitHelper;
import com.syrira.stub.ShopApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import unnamed.FlavorConfig;
import unnamed.SessionManager;

/**
 * Starts the shop API stand-in on this machine and points the app's endpoint setting at it, as the
 * endpoint configuration page would, and the push SDK's backend setting (SMT_BASE_URL_PUSHAMP), which
 * the stand-in also serves. Both are set before the Application starts, so its start-up events reach it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestBase.App.class)
public abstract class ShopTestBase {
    protected ShopApiServer server;
    protected Syrira app;

    /** The app, started once the stand-in runs and the settings point at it. */
    public static class App extends Syrira {
        ShopApiServer server;

        @Override
        public void onCreate() {
            try {
                server = ShopApiServer.start(0);
                String url = server.baseUrl();
                new FlavorConfig(FlavorConfig.DEFAULT_NAME, url, url, url, url).save(this);
                SMTPreferenceHelper.getAppPreferenceInstance(this, null).setString(SMTPreferenceHelper.KEY_BASE_URL_PUSHAMP, url);
                // A device names the app's process in its ApplicationInfo (WorkManager runs work only in that process)
                // and creates the manifest's providers before the Application; Robolectric does neither. androidx.startup's
                // provider sets up WorkManager, where the push SDK schedules its PushAmp poll at start; Facebook's starts its SDK.
                getApplicationInfo().processName = getPackageName();
                // Every device has an Android id, which the app sends with each request.
                android.provider.Settings.Secure.putString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e1d0c0ffee2a7b9");
                for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers)
                    ((ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance()).attachInfo(this, provider);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    @Before
    public void startShop() throws Exception {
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
        server = ((App) app).server;
        RetrofitHelper.reload();
    }

    @After
    public void stopShop() throws Exception {
        // A call still queued or running would, once the next test's application has started, write this test's
        // connectivity into it (Syrira.isConnected, which the offline client sets): it is cancelled and waited for.
        okhttp3.Dispatcher[] calls = app == null ? new okhttp3.Dispatcher[0]
                : new okhttp3.Dispatcher[]{app.getRetrofitHelper().client.dispatcher(), app.getRetrofitHelper().offlineClient.dispatcher()};
        for (okhttp3.Dispatcher d : calls) d.cancelAll();
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end
                && java.util.Arrays.stream(calls).anyMatch(d -> d.runningCallsCount() + d.queuedCallsCount() > 0); ) Thread.sleep(10);
        if (server != null) server.stop();
        // WorkManager and androidx.startup, whose provider sets it up before the Application starts, are one per
        // process: the next test's application sets them up anew. So is Material's SnackbarManager, where a snackbar
        // left by a finished test would hold back the next test's until its exit animation ends.
        for (Object[] f : new Object[][]{{AppInitializer.class, "sInstance"}, {WorkManagerImpl.class, "sDefaultInstance"}, {WorkManagerImpl.class, "sDelegatedInstance"},
                {Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager"}}) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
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

    /** Whether some TextView under root shows text containing s (snackbars included). */
    protected static boolean shows(android.view.View root, String s) {
        if (root instanceof android.widget.TextView && String.valueOf(((android.widget.TextView) root).getText()).contains(s)) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), s)) return true;
        }
        return false;
    }

    /** Puts a product in the cart of the user whose token this is, on the shop (as the product page's add does). */
    protected void addToCart(String token, long productId, int qty) throws Exception {
        post(token, "v4/cart/add", "{\"productId\":" + productId + ",\"quantity\":" + qty + "}");
    }

    /** Posts a JSON body to the shop as the user whose token this is; the shop must accept it. */
    protected void post(String token, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(2, c.getResponseCode() / 100);
        c.getInputStream().close();
    }

    /** A finger's tap at the middle of v, sent to the window as a device sends it. */
    protected static void tap(Activity screen, android.view.View v) {
        android.view.View root = screen.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The next screen of this class the app started (earlier starts are skipped). */
    protected static Intent started(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        assertTrue(screen.getName(), waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        }));
        return delivered(found[0]);
    }

    /** The intent as a device hands it to the screen it starts: written to a Parcel and read back. */
    protected static Intent delivered(Intent sent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        sent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return read;
    }

    /** Budi signed in as the login page leaves it: the token and user of the shop's login answer. */
    protected void signInAsBudi() {
        OauthAuthorizeResponse r = new Gson().fromJson("{\"token\":\"" + server.issueUserToken("budi@example.com")
                + "\",\"user\":{\"userId\":\"7001\",\"firstName\":\"Budi\",\"lastName\":\"Santoso\",\"email\":\"budi@example.com\",\"groupId\":[1]}}",
                OauthAuthorizeResponse.class);
        SessionManager.saveOauthResponse(r);
        SessionManager.saveUser((Gson) null, r.getUser());
    }
}
