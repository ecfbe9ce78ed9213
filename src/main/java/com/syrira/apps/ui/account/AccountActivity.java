package com.syrira.apps.ui.account;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrira.apps.R;

import unnamed.AccountProfileFragment;
import unnamed.OtpInput;
import unnamed.PhoneEditClickListener;
import unnamed.PontaLoginCallback;
import unnamed.PontaLoginDialog;
import unnamed.BaseActivity;

/**
 * "My account": the profile page as a tab, opened on the page given in ACCOUNT_SELECTED_PAGE. The
 * address book is the address picker's (PickAddressActivity), the one host its address list
 * takes. loadingView covers the pages while a page saves. The screen returns
 * RESULT_OK, so the caller reloads the user's data after a visit. The pages take their presenters
 * from the screen component (BaseActivity).
 */
public class AccountActivity extends BaseActivity {

    public static final String ACCOUNT_SELECTED_PAGE = "ACCOUNT_SELECTED_PAGE";

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View loadingView;
    public AccountProfileFragment profileFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        toolbar = new Toolbar(this);
        toolbar.setTitle(R.string.account_title);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setTitleTextColor(Color.WHITE);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tabLayout = new TabLayout(this);
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(this);
        viewPager = new ViewPager(this);
        viewPager.setId(R.id.account_pager);   // a fixed id, so the page restored after a turn is found again
        content.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(this);
        FrameLayout loading = new FrameLayout(this);
        loading.setClickable(true);
        loading.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading.setVisibility(View.GONE);
        content.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = loading;
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Fragment kept = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.account_pager + ":0");
        profileFragment = kept instanceof AccountProfileFragment ? (AccountProfileFragment) kept : new AccountProfileFragment();
        android.app.Fragment phone = getFragmentManager().findFragmentByTag("phoneDialog");
        if (phone instanceof OtpInput) new PhoneEditClickListener(profileFragment).attach((OtpInput) phone);
        Fragment ponta = getSupportFragmentManager().findFragmentByTag("loginPontaDialog");
        if (ponta instanceof PontaLoginDialog) {
            profileFragment.pontaLoginDialog = (PontaLoginDialog) ponta;
            profileFragment.pontaLoginDialog.loginCallback = new PontaLoginCallback(profileFragment);
        }
        final Fragment[] pages = {profileFragment};
        final String[] titles = {getString(R.string.account_tab_profile)};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        int page = getIntent() == null ? 0 : getIntent().getIntExtra(ACCOUNT_SELECTED_PAGE, 0);
        viewPager.setCurrentItem(page < 0 || page >= pages.length ? 0 : page, false);
        setResult(RESULT_OK);
    }
}
