package com.syrira.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.syrira.apps.modules.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.SessionManager;

public class AppStartTest extends ShopTestBase {

    @Test
    public void applicationStartsAndSplashShowsItsLayout() {
        assertSame(app, Syrira.getInstance());
        // The last steps of onCreate: the install/version bookkeeping and the Gson hand-over.
        assertEquals(26100, SessionManager.getSavedVersion());
        assertNotNull(Syrira.uniqueId);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertNotNull(splash.binding);
        assertNotNull(splash.viewModel);
        assertNotNull(splash.findViewById(R.id.loading_pb));
    }
}
