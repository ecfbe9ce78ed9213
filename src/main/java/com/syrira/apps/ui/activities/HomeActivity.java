package com.syrira.apps.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.customs.SyriraSlidingPaneLayout;
import com.syrira.apps.data.models.response.FragmentHomeModel;
import com.syrira.apps.data.models.response.HomeResponse;
import com.syrira.apps.data.models.v2.HomeSingleton;
import com.syrira.apps.data.models.v2.PagerBaseModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BannerActionHandler2;
import unnamed.DrawerActivity;
import unnamed.HomeFragment;
import unnamed.HomeLdCallback;
import unnamed.HomePagerAdapter;

/**
 * The drawer home: the category drawer of DrawerActivity beside a pager of home pages, one
 * HomeFragment per page of the home data, with a tab per page. The pages read their data from
 * HomeSingleton (homePageCollection, fragmentHomeModels), which requestHomeData fills; a page can
 * ask for the data again (requestHomeData) or for the tabs to be rebuilt (populateTabs). Banner
 * taps on the pages go through bannerNavigator.
 */
public class HomeActivity extends DrawerActivity {

    public ViewPager homePager;
    public TabLayout homeTabs;
    public FrameLayout failedFrame;
    public TextView retryButton;
    public ProgressBar loadingBar;
    /** The drawer pane, under the name the navigator uses to close it. */
    public SyriraSlidingPaneLayout slidingPaneLayout;

    public List<PagerBaseModel> pagerModels = new ArrayList<>();
    public HomePagerAdapter pagerAdapter;
    public BannerActionHandler2 bannerNavigator;

    /** True while a home data request is under way, so pages asking again do not stack requests. */
    public boolean loadingHome = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bindViews();
        slidingPaneLayout = slideLayout;

        homePager = (ViewPager) findViewById(R.id.home_pager);
        homeTabs = (TabLayout) findViewById(R.id.home_tabs);
        failedFrame = (FrameLayout) findViewById(R.id.home_failed);
        retryButton = (TextView) findViewById(R.id.home_retry_button);
        loadingBar = (ProgressBar) findViewById(R.id.home_loading);
        findViewById(R.id.home_menu_button).setOnClickListener(v -> {
            if (slideLayout == null) return;
            if (slideLayout.isOpen()) slideLayout.closePane();
            else slideLayout.openPane();
        });
        retryButton.setOnClickListener(v -> requestHomeData());

        bannerNavigator = new BannerActionHandler2(this);

        refreshUserInfo();
        setupMenuList();
        requestHomeData();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /** Loads the home pages; their data goes to HomeSingleton and the tabs are rebuilt. */
    public void requestHomeData() {
        if (loadingHome) return;
        loadingHome = true;
        failedFrame.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        Syrira.getInstance().getHomeController().loadHomeData(this, new HomeLdCallback() {
            @Override
            public void onHomeDataLoaded(HomeResponse response, boolean fromCache) {
                if (isFinishing()) return;
                List<FragmentHomeModel> pages = response == null ? null : response.getData();
                if (pages == null || pages.isEmpty()) {
                    showFailedState();
                    return;
                }
                HomeSingleton.getInstance().fragmentHomeModels = pages;
                pagerModels = new ArrayList<>();
                for (int i = 0; i < pages.size(); i++) {
                    HomeFragment fragment = new HomeFragment();
                    Bundle arguments = new Bundle();
                    arguments.putInt("FRG_POS", i);
                    fragment.setArguments(arguments);
                    pagerModels.add(new PagerBaseModel(pages.get(i), fragment));
                }
                populateTabs();
            }

            @Override
            public void onResponseNotSuccessful(String errorBody) {
                showFailedState();
            }

            @Override
            public void onFailure(Throwable t) {
                showFailedState();
            }

            @Override
            public void onNullResponse() {
                showFailedState();
            }

            @Override
            public void onNetNotConnected() {
                showNoInternet();
                showFailedState();
            }

            @Override
            public void onDone() {
                loadingHome = false;
                loadingBar.setVisibility(View.GONE);
            }
        });
    }

    /** Rebuilds the pager and its tabs from pagerModels; without pages the failed state shows. */
    public void populateTabs() {
        if (isFinishing()) return;
        if (pagerModels == null || pagerModels.isEmpty()) {
            showFailedState();
            return;
        }
        HomeSingleton.getInstance().homePageCollection = pagerModels;
        failedFrame.setVisibility(View.GONE);
        homePager.setVisibility(View.VISIBLE);

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        pagerAdapter.pages.addAll(pagerModels);
        homePager.setAdapter(pagerAdapter);
        homePager.setOffscreenPageLimit(1);
        pagerAdapter.notifyPagesChanged();

        // With a single page there is nothing to switch to, so the tabs stay hidden.
        if (pagerModels.size() > 1) {
            homeTabs.setVisibility(View.VISIBLE);
            homeTabs.setupWithViewPager(homePager);
            for (int i = 0; i < homeTabs.getTabCount(); i++) {
                TabLayout.Tab tab = homeTabs.getTabAt(i);
                if (tab != null && pagerModels.get(i).getData() != null) {
                    tab.setText(AppUtils.capitalizeWords(pagerModels.get(i).getData().getName()));
                }
            }
        } else {
            homeTabs.setVisibility(View.GONE);
        }
    }

    /** The pages could not be loaded: the retry frame replaces the pager. */
    public void showFailedState() {
        if (isFinishing()) return;
        loadingBar.setVisibility(View.GONE);
        homePager.setVisibility(View.GONE);
        homeTabs.setVisibility(View.GONE);
        failedFrame.setVisibility(View.VISIBLE);
    }

    public void selectFirstPage() {
        if (homePager != null && homePager.getAdapter() != null) {
            homePager.setCurrentItem(0, true);
        }
    }

    @Override
    public void onBackPressed() {
        // The open drawer closes first, then back returns to the first page, and only then leaves.
        if (slideLayout != null && slideLayout.isOpen()) {
            slideLayout.closePane();
            return;
        }
        if (homePager != null && homePager.getCurrentItem() != 0) {
            selectFirstPage();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        // A listing or search screen that followed a "home" banner names the page to show.
        if ((requestCode == 101 || requestCode == 102) && data != null && data.hasExtra("BAC_SEQ")
                && homePager != null && homePager.getAdapter() != null) {
            homePager.setCurrentItem(data.getIntExtra("BAC_SEQ", 0), false);
        }
        // Back from login, register or the account page: the header and the menu follow the
        // session.
        if (requestCode == 3313) {
            refreshUserInfo();
            reloadMenu();
        }
    }
}
