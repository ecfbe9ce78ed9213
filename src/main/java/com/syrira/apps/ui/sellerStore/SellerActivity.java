package com.syrira.apps.ui.sellerStore;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrira.apps.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DismissOnClickListener;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.SellerInfoPresenter;
import unnamed.SellerView;

/**
 * A seller's store. Opened with the extra "extraSellerId" (a positive seller id). The header
 * (banner, logo, name, description, rating) and the tabs (store home, product reviews, store
 * information) come from SellerInfoPresenter; a failed load is told in a dialog.
 */
public class SellerActivity extends BaseActivity implements SellerView {

    public SellerInfoPresenter presenter;

    public ProgressBar loadingBar;
    public TextView titleText;
    public ImageView bannerImage;
    public ImageView logoImage;
    public TextView nameText;
    public TextView descriptionText;
    public RatingBar ratingBar;
    public TextView reviewCountText;
    public TabLayout tabLayout;
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller);

        loadingBar = (ProgressBar) findViewById(R.id.seller_loading);
        titleText = (TextView) findViewById(R.id.seller_toolbar_title_tv);
        bannerImage = (ImageView) findViewById(R.id.seller_banner_iv);
        logoImage = (ImageView) findViewById(R.id.seller_logo_iv);
        nameText = (TextView) findViewById(R.id.seller_name_tv);
        descriptionText = (TextView) findViewById(R.id.seller_description_tv);
        ratingBar = (RatingBar) findViewById(R.id.seller_rating_bar);
        reviewCountText = (TextView) findViewById(R.id.seller_review_count_tv);
        tabLayout = (TabLayout) findViewById(R.id.seller_tabs);
        pager = (ViewPager) findViewById(R.id.seller_pager);
        findViewById(R.id.seller_back_button).setOnClickListener(v -> onBackPressed());

        presenter = new SellerInfoPresenter();
        presenter.view = this;
        presenter.loadSellerFromIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        presenter.view = null;
        super.onDestroy();
    }

    @Override
    public void setLoading(boolean loading) {
        loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title == null ? "" : title);
    }

    @Override
    public void showHeader(String name, String bannerImageUrl, String logoImageUrl, String description, Float rating, String reviewCount) {
        nameText.setText(name == null ? "" : name);
        descriptionText.setText(description == null ? "" : description);
        ratingBar.setRating(rating == null ? 0f : rating);
        reviewCountText.setText(reviewCount);
        if (bannerImageUrl != null && !bannerImageUrl.isEmpty()) {
            ImageLoader.load(bannerImage, bannerImageUrl, (ImageLoadListener) null);
        }
        if (logoImageUrl != null && !logoImageUrl.isEmpty()) {
            ImageLoader.load(logoImage, logoImageUrl, (ImageLoadListener) null);
        }
    }

    @Override
    public void setTabs(ArrayList<String> titles, ArrayList<Fragment> fragments) {
        if (isFinishing()) return;
        pager.setAdapter(new TabsAdapter(getSupportFragmentManager(), titles, fragments));
        pager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public void showError() {
        showDialog(getString(R.string.problem_with_server));
    }

    @Override
    public void showNetworkError() {
        showDialog(getString(R.string.no_inet_connection));
    }

    public final void showDialog(String message) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DismissOnClickListener(this))
                .show();
    }

    /** The store tabs, titled in order. */
    public static class TabsAdapter extends FragmentStatePagerAdapter {
        public final ArrayList<String> titles;
        public final ArrayList<Fragment> fragments;

        public TabsAdapter(FragmentManager manager, ArrayList<String> titles, ArrayList<Fragment> fragments) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
