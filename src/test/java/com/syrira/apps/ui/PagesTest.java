package com.syrira.apps.ui;

import static com.syrira.apps.ui.ServicesTest.signIn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.syrira.apps.ShopTestBase;
import com.syrira.apps.modules.browser.BrowserActivity;
import com.syrira.apps.modules.staticLoader.StaticLoaderActivity;
import com.syrira.apps.ui.home.HomeNeoActivity;
import com.syrira.apps.ui.sellerStore.SellerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.DeepLinkRouter;

/** Landing pages opened by deep links, and the in-app browser of the PAPA order page. */
public class PagesTest extends ShopTestBase {

    @Test
    public void dealsLinkOnTheHomeOpensThePartnerDealsPage() {
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        DeepLinkRouter.route(home, "storeapp://deals");       // as a home banner carrying the link does
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StaticLoaderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("extraId", 0));

        StaticLoaderActivity page = Robolectric.buildActivity(StaticLoaderActivity.class, next).setup().get();
        assertTrue(waitFor(() -> page.viewModel.pageState.get() == 1));
        assertNotNull(server.lastRequestTo("gomapi/v1/landing/partner-deals"));
        assertEquals("Partner Deals", page.viewModel.title.get());
        String html = shadowOf(page.binding.webview).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Beli 2 gratis 1") && html.contains("shopapp://seller/1"));   // the one partner deal
        shadowOf(page.binding.webview).getWebViewClient().shouldOverrideUrlLoading(page.binding.webview, "shopapp://seller/1");   // tapped
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(SellerActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("extraSellerId", 0));

        page.binding.executePendingBindings();
        View back = null;                                     // the toolbar's back arrow closes the page
        for (int n = 0; n < page.binding.toolbar.getChildCount(); n++)
            if (page.binding.toolbar.getChildAt(n) instanceof ImageButton) back = page.binding.toolbar.getChildAt(n);
        assertNotNull(back);
        back.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void papaButtonOpensTheStoresOrderPageInTheBrowserAndBackClosesIt() throws Exception {
        signIn(server, "sari@example.com", "tokosari1");   // store staff of S001
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        assertTrue(waitFor(() -> home.papaResponse != null));
        assertEquals(View.VISIBLE, home.papaButton.getVisibility());
        while (shadowOf(home).getNextStartedActivity() != null) { }   // whatever the home load opened before
        home.papaButton.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());

        BrowserActivity b = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        String url = home.papaResponse.getPapaUrl();
        assertTrue(url.startsWith(server.baseUrl()) && url.endsWith("pages/papa-S001"));   // the stand-in's page of the staff's store
        assertEquals(url, shadowOf(b.binding.webView).getLastLoadedUrl());
        assertEquals("Order PAPA", b.viewModel.getTitle().get());
        assertEquals(View.GONE, b.binding.mainContent.getVisibility());   // no toolbar in PAPA mode
        b.onBackPressed();                                                // back ends the session and closes
        assertTrue(waitFor(b::isFinishing));
    }
}
