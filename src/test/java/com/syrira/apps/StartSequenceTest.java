package com.syrira.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Button;

import com.google.android.material.tabs.TabLayout;
import com.syrira.apps.data.alias.DefaultLauncher;
import com.syrira.apps.data.alias.SpecialLauncher;
import com.syrira.apps.data.models.v2.NotificationModel;
import com.syrira.apps.customs.BarcodeScannerActivity;
import com.syrira.apps.modules.splash.SplashActivity;
import com.syrira.apps.ui.home.HomeNeoActivity;
import com.syrira.apps.ui.onBoard.OnBoardActivity;
import com.syrira.apps.ui.productDetail.ProductDetailsActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import io.realm.Realm;
import unnamed.SessionManager;

/** The start sequence: splash -> tokens, server time, launcher alias, version gate -> onboarding / home. */
public class StartSequenceTest extends ShopTestBase {

    /**
     * Installs the app in a data folder named after its package, as on a device (Robolectric's
     * temporary folder would otherwise make the clone check flag the install and stop the launch),
     * with the Android id every device has (the search token is asked for with it).
     */
    static void installedOnDevice(Context app) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1d0c0ffee2a7b9");
        File dir = new File(app.getCacheDir().getParentFile().getParentFile(), app.getPackageName());
        dir.mkdirs();
        app.getApplicationInfo().dataDir = dir.getPath();
        SessionManager.checkClone();
    }

    @Before
    public void onboarded() {
        installedOnDevice(app);
        app.getSharedPreferences(OnBoardActivity.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(OnBoardActivity.KEY_ONBOARD, false).commit();
    }

    private SplashActivity splash(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null))
            System.out.println("nothing started; requests: " + server.requests());
        return next[0];
    }

    private static AlertDialog dialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog d) {
        return String.valueOf(shadowOf(d).getMessage());
    }

    @Test
    public void startSequenceReachesHomeWhichShowsTheFeed() {
        SplashActivity splash = splash(new Intent(app, SplashActivity.class));
        Intent home = next(splash);
        assertNotNull("splash started nothing", home);
        assertEquals(HomeNeoActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // public token, search token, server time and version, in that order
        assertNotNull(server.lastRequestTo("mapi/v2/oauth/public"));
        assertNotNull(server.lastRequestTo("search/v1/token"));
        assertNotNull(server.lastRequestTo("mapi/v1/time"));
        assertNotNull(server.lastRequestTo("mapi/v1/version"));
        assertFalse(app.getSearchToken() == null || app.getSearchToken().isEmpty());

        HomeNeoActivity screen = Robolectric.buildActivity(HomeNeoActivity.class, home).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertTrue("home feed not shown", waitFor(() -> tabs.getTabCount() > 0));
        assertEquals("Beranda", String.valueOf(tabs.getTabAt(0).getText())); // the stand-in's first home page
        assertNotNull(server.lastRequestTo("v1/home"));
    }

    @Test
    public void serverDatePicksTheLauncherAlias() {
        PackageManager pm = app.getPackageManager();
        server.setNow(ZonedDateTime.of(2020, 11, 5, 10, 0, 0, 0, ZoneId.of("Asia/Jakarta")));
        SplashActivity splash = splash(new Intent(app, SplashActivity.class));
        assertNotNull(next(splash));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, SpecialLauncher.class)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, DefaultLauncher.class)));

        server.setNow(ZonedDateTime.of(2021, 1, 5, 10, 0, 0, 0, ZoneId.of("Asia/Jakarta")));
        assertNotNull(next(splash(new Intent(app, SplashActivity.class))));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, DefaultLauncher.class)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, SpecialLauncher.class)));
    }

    @Test
    public void forcedUpdateStopsTheStart() {
        server.setVersion(26200, "2.6.2", false);
        SplashActivity splash = splash(new Intent(app, SplashActivity.class));
        AlertDialog d = dialog();
        assertNotNull("no update dialog", d);
        assertEquals(app.getString(R.string.hint_must_update), message(d));
        assertNull(shadowOf(splash).getNextStartedActivity());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateCanBePostponed() {
        server.setVersion(26200, "2.6.2", true);
        SplashActivity splash = splash(new Intent(app, SplashActivity.class));
        AlertDialog d = dialog();
        assertEquals(app.getString(R.string.hint_optional_update), message(d));
        assertNull(shadowOf(splash).getNextStartedActivity());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent home = next(splash);
        assertEquals(HomeNeoActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void versionErrorShowsRetryOrExitAndRetryGoesOn() {
        server.failPath("mapi/v1/version", 500, "Server sibuk");
        SplashActivity splash = splash(new Intent(app, SplashActivity.class));
        AlertDialog d = dialog();
        assertEquals(app.getString(R.string.warning_failed_to_load2), message(d));
        Button retry = d.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.hint_retry), retry.getText().toString());
        assertEquals(app.getString(R.string.keluar), d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        server.clearFailures();
        retry.performClick();
        Intent home = next(splash);
        assertEquals(HomeNeoActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void offlineFirstStartRetriesThePublicTokenOnceConnected() {
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = splash(new Intent(app, SplashActivity.class));
        AlertDialog d = dialog();
        Button retry = d.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.hint_retry), retry.getText().toString());
        shadowOf(cm).setActiveNetworkInfo(online);
        retry.performClick();
        Intent home = next(splash);
        assertEquals(HomeNeoActivity.class.getName(), home.getComponent().getClassName());
    }

    /** Left alone after an offline first start, the splash asks again by itself once the phone is online. */
    @Test
    public void offlineFirstStartLeftAloneGoesOnOnceConnected() {
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = splash(new Intent(app, SplashActivity.class));
        assertNotNull(dialog());
        shadowOf(cm).setActiveNetworkInfo(online);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        Intent home = next(splash);
        assertEquals(HomeNeoActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void firstRunGoesToOnboardingAndFinishingItLeadsOn() {
        app.getSharedPreferences(OnBoardActivity.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
        SplashActivity splash = splash(new Intent(app, SplashActivity.class));
        Intent onboard = next(splash);
        assertEquals(OnBoardActivity.class.getName(), onboard.getComponent().getClassName());
        assertNull("no request before onboarding", server.lastRequestTo("mapi/v1/version"));

        OnBoardActivity board = Robolectric.buildActivity(OnBoardActivity.class, onboard).setup().get();
        int last = board.pager.getAdapter().getCount() - 1;
        assertTrue(last > 0);
        board.pager.setCurrentItem(last, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        board.findViewById(R.id.onboard_shop_button).performClick();
        Intent again = next(board);
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(board.isFinishing());
        assertFalse(OnBoardActivity.needsBoarding(app));

        Intent home = next(splash(again));
        assertEquals(HomeNeoActivity.class.getName(), home.getComponent().getClassName());
    }

    /** A copy running in another app's data folder (an app cloner's) is flagged and stops at the splash. */
    @Test
    public void aClonedCopyStopsAtTheSplash() {
        app.getSharedPreferences(OnBoardActivity.PREFS, Context.MODE_PRIVATE).edit().clear().commit(); // a first run: the onboarding would open at once
        File cloner = new File(app.getCacheDir().getParentFile().getParentFile(), "com.example.cloner");
        cloner.mkdirs();
        app.getApplicationInfo().dataDir = cloner.getPath();
        SessionManager.checkClone();
        SplashActivity splash = splash(new Intent(app, SplashActivity.class));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11)); // past the splash's own retry of the start
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void deepLinkIsHandedOn() {
        SplashActivity splash = splash(new Intent(Intent.ACTION_VIEW, Uri.parse("syrira://pdp/123")));
        Intent home = next(splash);
        assertEquals(HomeNeoActivity.class.getName(), home.getComponent().getClassName());
        List<NotificationModel> stored = Realm.getDefaultInstance().where(NotificationModel.class).findAll();
        assertEquals(1, stored.size());
        assertFalse(stored.get(0).isFired());
        String action = stored.get(0).getBannerActionModel();
        assertTrue(action, action.contains("\"context\":\"pdp\"") && action.contains("{\"key\":\"id_product\",\"value\":\"123\"}"));

        // Home carries the stored action out once its pages are there: the product page opens.
        Intent product = next(Robolectric.buildActivity(HomeNeoActivity.class, home).setup().get());
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("123", product.getStringExtra("product_id"));
        assertTrue(stored.get(0).isFired());
        // a link the splash has no page for is opened outside the app, so the splash must not take it back
        assertNull(app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("syrira://cart")), 0));
    }

    @Test
    public void theBarePromoLinkListsAllPromotions() {
        Intent home = next(splash(new Intent(Intent.ACTION_VIEW, Uri.parse("syrira://promo"))));
        Intent list = next(Robolectric.buildActivity(HomeNeoActivity.class, home).setup().get());
        android.view.View screen = Robolectric.buildActivity(com.syrira.apps.ui.productListing.ProductListActivity.class, list).setup().get().getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(screen, "Semua Promo") && shows(screen, "Keripik Singkong Pedas")));
    }

    @Test
    public void theWidgetsSearchLinkOpensSearchAndItsScanLinkSearchesTheScannedBarcode() {
        Intent home = next(splash(new Intent(Intent.ACTION_VIEW, Uri.parse("examplestore://search/"))));
        Intent search = next(Robolectric.buildActivity(HomeNeoActivity.class, home).setup().get());
        assertEquals(ProductSearchActivity.class.getName(), search.getComponent().getClassName());

        home = next(splash(new Intent(Intent.ACTION_VIEW, Uri.parse("examplestore://scan/"))));
        HomeNeoActivity screen = Robolectric.buildActivity(HomeNeoActivity.class, home).setup().get();
        Intent scan = next(screen);
        assertEquals(BarcodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "8991001000095"));
        Intent found = next(screen);
        assertEquals(ProductSearchActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("8991001000095", found.getStringExtra("barcodeValue"));
    }
}
