package com.syrira.apps.ui;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.ui.home.HomeNeoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.HomeFragment;

public class BrowseTest extends ShopTestBase {

    @Test
    public void homeFeedShowsTabsBannersServicesAndSections() {
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        boolean ok = waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 0);
        System.out.println("DBG " + server.requests() + " models=" + home.homePresenter.homeModels + " vp=" + home.viewPager + " tl=" + home.tabLayout + " pa=" + home.pagerAdapter);
        assertTrue(ok);
        assertNotNull(server.lastRequestTo("v1/home"));
        HomeFragment f = (HomeFragment) home.pagerAdapter.getPageItem(0).getFragment();
        assertTrue(waitFor(() -> f.homeRV != null && f.homeRV.getAdapter() != null));
        assertNotNull(server.lastRequestTo("v5/home"));
        assertEquals(View.VISIBLE, f.bannerRV.getVisibility());
        assertEquals(2, f.bannerRV.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, f.eServicesBT.getVisibility());
    }
}
