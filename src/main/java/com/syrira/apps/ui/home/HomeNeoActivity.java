/*
 * Runs the home screen: a side drawer menu, a tab strip over paged home content, toolbar buttons
 * for search, scan and cart, and a floating PAPA button with an order counter. The activity serves
 * as the HomeView of a HomePresenter taken from its component in onCreate. The presenter is
 * attached by setting its view field and detached in onDestroy, and callbacks such as
 * setHomePages, setCartCount, setMenuContent and setPapaResponse render what the presenter
 * delivers. Results of the screens it starts come back through onActivityResult, keyed by request
 * code, and lead to page selection, menu refresh, profile sync or opening a promo. Views are
 * looked up in onCreate, so the render methods that use views without null checks need onCreate to
 * have run first.
 */
package com.syrira.apps.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.customs.HackyViewPager;
import com.syrira.apps.customs.fab.FloatingFrameLayout;
import com.syrira.apps.data.models.neo.local.NeoMenuItem;
import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.v2.BannerActionModel;
import com.syrira.apps.data.models.v2.HomeSingleton;
import com.syrira.apps.data.models.v2.NotificationModel;
import com.syrira.apps.data.models.v2.PagerBaseModel;
import com.syrira.apps.data.models.v2.UserModel;
import com.syrira.apps.data.models.v5.remote.GetPapaResponse;
import com.syrira.apps.modules.netcore.NetcoreHelper;
import com.syrira.apps.ui.account.AccountActivity;
import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.logout.LogoutNeoActivity;
import com.syrira.apps.ui.productListing.ProductListActivity;
import com.syrira.apps.ui.productReview.ProductReviewActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import io.realm.Realm;
import unnamed.ConfigurationHandler;
import unnamed.ApplicationComponentImpl;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Campaign;
import unnamed.CampaignInfo;
import unnamed.DeepLinkParser;
import unnamed.CartTotalCallback;
import unnamed.BarcodeIntentIntegrator;
import unnamed.CheckoutNavigator;
import unnamed.ScanResult;
import unnamed.DialogHelper;
import unnamed.HomeActivityHost;
import unnamed.HomeFragment;
import unnamed.HomeHost;
import unnamed.HomePagerAdapter;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.MenuAdapter;
import unnamed.LoadingHelper;
import unnamed.MessageHelper;
import unnamed.BannerActionHandler2;
import unnamed.OnFinishCallback;
import unnamed.PreferencesStore;
import unnamed.PromoPopup;
import unnamed.SessionManager;
import unnamed.ShoppingListOpener;

public class HomeNeoActivity extends BaseActivity implements HomeView {

    /**
     * Stays null until setHomePages builds an adapter. showNoInternet, onBackPressed and
     * showPendingNotifications each treat a null or empty adapter as "no home pages loaded".
     */
    public HomePagerAdapter pagerAdapter  = null;
    public HomeHost         menuController= null;

    /**
     * Set from the component's provider in onCreate. Its view field points at this activity from
     * onCreate until onDestroy, and the presenter-driven paths below check that field before
     * touching the view.
     */
    public HomePresenter homePresenter;
    public MessageHelper messageHelper = new MessageHelper();

    public DrawerLayout    drawerLayout    = null;
    public RecyclerView    menuRecyclerView= null;
    public ConstraintLayout nonLoginHeader = null;
    public ConstraintLayout loginHeader    = null;

    public TabLayout  tabLayout= null;
    public HackyViewPager viewPager= null;

    public TextView cartCountText  = null;
    public TextView versionText    = null;
    public TextView userNameText   = null;
    public TextView userEmailText  = null;

    public AppCompatImageView cartCountBadge = null;
    /**
     * Created in onCreate from the application instance. The shopping-list menu entry resets it,
     * then fetches configurations through it.
     */
    public PreferencesStore preferencesStore;
    /**
     * Runs the stored deep-link and notification actions in showPendingNotifications, one
     * BannerModel at a time.
     */
    public BannerActionHandler2 toolbarHelper = null;

    public boolean startupFlag = true;

    public FloatingFrameLayout papaButton   = null;
    public TextView            papaCounterText = null;
    /**
     * Holds the last value given to setPapaResponse. A null value makes onPapaClick show the
     * unavailable toast instead of opening the browser.
     */
    public GetPapaResponse papaResponse = null;

    /**
     * Built during field initialization, before onCreate, from this activity's lifecycle. Its
     * profile is synced on every resume and whenever refreshNetcore is called.
     */
    public NetcoreHelper netcoreHelper  = new NetcoreHelper(getLifecycle());

    @Override
    public void selectPage(int index, boolean smoothScroll) {
        // Does nothing when the pager is absent, for example before onCreate has found it or when
        // the layout lacks it.
        if(viewPager==null) return;
        viewPager.setCurrentItem(index, smoothScroll);
    }

    @Override
    public void setCartCount(String count) {
        // Hides and clears the badge first, so an empty count leaves it hidden. For example, ""
        // keeps it hidden and "3" shows it with 3. A null count throws at isEmpty.
        cartCountBadge.setVisibility(View.GONE);
        cartCountText.setText("");
        if(count.isEmpty()) return;
        cartCountBadge.setVisibility(View.VISIBLE);
        cartCountText.setText(count);
    }

    @Override
    public void onMenuItemClick(NeoMenuItem item) {

        if(drawerLayout ==null) return;

        // With no drawer the click is dropped, because both this check and runAfterDrawerClose
        // return early.
        runAfterDrawerClose(x->navigateMenuItem(item,x));


    }

    @Override
    public void setMenuContent(boolean isLogin, Pair<String, String> userNameEmail, MenuAdapter menuAdapter) {

        // The two headers are toggled opposite each other and guarded separately, so a layout with
        // only one of them still works.
        if(this.loginHeader !=null)
            loginHeader.setVisibility(isLogin?View.VISIBLE:View.GONE);

        if(this.nonLoginHeader !=null)
            nonLoginHeader.setVisibility(isLogin?View.GONE:View.VISIBLE);

        // Sets a new vertical layout manager and the given adapter on every call, replacing the
        // previous ones. The recycler view and name and email views must already exist.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        menuRecyclerView.setLayoutManager(linearLayoutManager);
        menuRecyclerView.setAdapter(menuAdapter);

        userNameText.setText(userNameEmail.first);
        userEmailText.setText(userNameEmail.second);
    }

    @Override
    public void onRefresh() {
        showPendingNotifications();
    }

    @Override
    public void openPromo(Uri url, String promoId) {

        // An empty promo id stops everything: no listing opens and no campaign is saved.
        if(promoId.isEmpty()) return;

        Intent i = new Intent(this, ProductListActivity.class);
        String promoIdKey = SearchActivity.EXTRA_PROMO_ID;
        i.putExtra("promo_id", promoId);

        // The URL is wrapped in a bare Intent only so DeepLinkParser can read campaign data from
        // it. A found campaign has its UTM parameters saved before the listing starts.
        Intent qrIntent= new Intent().setData(url);
        Campaign campaign = DeepLinkParser.parseCampaign(qrIntent);
        if (campaign != null) {
            CheckoutNavigator.saveUtmParams(campaign);
        }

        startActivity(i);
    }

    /**
     * The retry calls the same loadHomeFragments(true) that the error snackbar in
     * showPendingNotifications offers. It is attached only when no pages are showing.
     */
    @Override
    public void showNoInternet() {
        // A home left without pages gets a retry of the failed load.
        boolean noPages = pagerAdapter == null || pagerAdapter.getCount() == 0;
        messageHelper.showSnackbar(getString(R.string.no_inet_connection), noPages ? view -> homePresenter.loadHomeFragments(true) : null);
    }


    @Override
    public void setPapaResponse(GetPapaResponse papaResponse) {
        this.papaResponse = papaResponse;

        // A dash is shown first, so a null response leaves "-". Counts above 99 are capped: 150
        // shows "99+", while 99 shows "99".
        papaCounterText.setText("-");
        if(papaResponse==null) return;

        String count = String.valueOf(papaResponse.getOrderCount());
        if(papaResponse.getOrderCount()>99) count = "99+";
        papaCounterText.setText(count);

    }

    @Override
    public void setPapaVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        if(visible) papaButton.setVisibility(View.VISIBLE);
        else papaButton.setVisibility(View.GONE);
    }

    /**
     * The callback runs synchronously, and only then is the drawer closed, without animation. The
     * callback always receives null. With no drawer, neither happens.
     */
    public final void runAfterDrawerClose(OnFinishCallback<Void> callback) {
        if(drawerLayout ==null) return;
        callback.accept(null);
        drawerLayout.closeDrawer(GravityCompat.START, false);
    }

    public void onScanClick(View view) {

        Intent scanIntent = new Intent(this, ProductSearchActivity.class);
        scanIntent.putExtra("scanFlag", true);
        // Request code 102 brings the result back through onActivityResult. There, on RESULT_OK, a
        // BAC_SEQ extra selects that home page.
        startActivityForResult(scanIntent, 102);
    }

    public void onPapaClick(View view) {

        if(papaResponse!=null) {
            // The session's current store code and cookies are stamped onto the cached response at
            // click time, not at load time, before the browser opens with it.
            papaResponse.setStoreCode(SessionManager.getStoreCode());
            papaResponse.setCookies(SessionManager.getCookies());

            CheckoutNavigator.openBrowserWithPapa(this,papaResponse);
        }
        else {
            messageHelper.showToast("Layanan Order PAPA sedang tidak tersedia");
        }

    }

    @Override
    public void setHomePages(ArrayList<PagerBaseModel> pageCollection, boolean isStartApp) {


        // An empty collection, or a missing tab strip or pager, leaves the current pages as they
        // are.
        if(pageCollection.size()<1) return;
        if(tabLayout== null) return;
        if(viewPager==null) return;

        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        // A new adapter is made on every call. It keeps one page on each side alive, and swiping,
        // which onCreate disabled, is turned on here.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setEnabled(true);

        // The collection is also published to the shared HomeSingleton, so other code reading it
        // sees the same list.
        HomeSingleton.getInstance().homePageCollection= pageCollection;
        try {
            tabLayout.removeAllTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tabs are rebuilt one per page. Each tag is the page index as text, so the third page's
        // tab carries "2".
        for (int i = 0; i < pageCollection.size(); i++) {
            String title = pageCollection.get(i).getData().getName();
            TabLayout.Tab tab =
                    tabLayout.newTab();

            tab.setText(AppUtils.capitalizeWords(title));
            tab.setTag(""+i);
            tabLayout.addTab(tab);
        }

        // The adapter's list is replaced in place, then notified, so the pager picks up the new
        // pages.
        pagerAdapter.pages.clear();
        pagerAdapter.pages.addAll(pageCollection);
        pagerAdapter.notifyPagesChanged();

        // The tab strip is bound to the pager only when there are at least two pages. A single
        // page keeps its manually added tab unbound.
        if (tabLayout.getTabCount() > 1 && pageCollection.size() > 1){
            tabLayout.setupWithViewPager(viewPager);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Only these five request codes are handled here; any other code goes to the superclass
        // and nothing below runs, but a barcode scanned from home (a "scan" link) is searched.
        if(  requestCode!=101 && requestCode!=102 && requestCode!=3313 && requestCode!=1000 && requestCode!=1002) {
            super.onActivityResult(requestCode, resultCode, data);
            ScanResult scanResult = BarcodeIntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null && scanResult.contents != null) {
                CheckoutNavigator.openProductSearch(this, "", scanResult.contents.trim(), "");
            }
            return;
        }

        // Results can arrive while the presenter has no view, and then every branch below is
        // skipped.
        HomePresenter presenter = homePresenter;
        if (presenter.view != null) {
            // The promo id is the URL's last path segment, or "main-promo" when the path is empty.
            // For example, a URL with path /promo/abc gives "abc".
            if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
                Uri url = (Uri) data.getParcelableExtra("url");
                String promoId = !url.getPathSegments().isEmpty() ? url.getLastPathSegment()
                        : "main-promo";
                ((HomeView) presenter.view).openPromo(url, promoId);
            }
            // A finished payment returns to the first page whatever the result code was.
            if (presenter.view != null && data != null && data.hasExtra("PaymentFinishedKey")
                    && data.getBooleanExtra("PaymentFinishedKey", false)) {
                ((HomeView) presenter.view).selectPage(0, false);
            }
            // The remaining branches need RESULT_OK. 3313 (login, registration, account) syncs the
            // Netcore profile and refreshes the menu. 1000 (logout) refreshes the menu and shows a
            // toast. 101 and 102 select the page in BAC_SEQ, defaulting to 0.
            if (resultCode == RESULT_OK) {
                if (requestCode == 3313) {
                    ((HomeView) presenter.view).refreshNetcore();
                }
                if (requestCode == 3313 || requestCode == 1000) {
                    presenter.updateMenu();
                }
                if ((requestCode == 101 || requestCode == 102) && data != null && data.hasExtra("BAC_SEQ")) {
                    ((HomeView) presenter.view).selectPage(data.getIntExtra("BAC_SEQ", 0), false);
                }
                if (requestCode == 1000) {
                    ((HomeView) presenter.view).showError("Logout Berhasil");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each step returns as soon as it acts, so one back press does at most one thing, in this
        // order: close the drawer, go to the first tab, scroll the first page up, ask to exit.
        boolean actionTaken = false;

        // close drawer
        if (drawerLayout !=null) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START, true);
                actionTaken = true;
            }
        }

        if (actionTaken) {
            return;
        }

        // switch to first tab
        if (viewPager != null) {
            if (viewPager.getCurrentItem() != 0) {
                selectPage(0, true);
                actionTaken = true;
            }
        }

        if (actionTaken) {
            return;
        }

        // scroll to top
        if (viewPager != null) {
            if (viewPager.getCurrentItem() == 0) {
                if (pagerAdapter != null && pagerAdapter.getCount() != 0 &&
                        pagerAdapter.getPageItem(0) != null && pagerAdapter.getPageItem(0).getFragment() != null) {
                    Fragment f = pagerAdapter.getPageItem(0).getFragment();
                    if (f instanceof HomeFragment) {
                        HomeFragment homeFragment = (HomeFragment) f;
                        // Only a first page scrolled beyond 100 is scrolled back. At 80 the press
                        // falls through to the exit dialog.
                        if (homeFragment.scrollY > 100) {
                            homeFragment.scrollToTop();
                            actionTaken = true;
                        }
                    }
                }
            }
        }

        if (actionTaken) {
            return;
        }

        // confirm
        try {
            // The positive button carries the cancel label and only dismisses while the activity
            // is not finishing. The negative button confirms and finishes. If building or showing
            // the dialog fails, the error is printed and the press has no effect.
            DialogHelper dialog = new DialogHelper(this);
            dialog.delayMillis = 100000L;
            dialog.cancelable = true;
            dialog.message = getString(R.string.hint_confirm_finish);
            dialog.setPositiveButton(getString(R.string.batal), (deg, wat) -> {
                if (!isFinishing())
                    deg.dismiss();
            });
            dialog.setNegativeButton(getString(R.string.ya), (deg, wat) -> finish());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // The cast needs activityComponent to be a ScreenComponentImpl, or it throws. The
        // presenter comes from the application component's provider.
        ApplicationComponentImpl appComponent = ((ApplicationComponentImpl.ScreenComponentImpl)this .activityComponent).applicationComponent;

        homePresenter = appComponent.homePresenterProvider.get();

        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_neo_home);

        drawerLayout    = (DrawerLayout)     findViewById(R.id.drawer_layout);
        findViewById(R.id.menu_btn).setOnClickListener(x->this.toggleDrawer());
        // onMenuLongClick returns false, so the long press is not consumed.
        findViewById(R.id.menu_btn).setOnLongClickListener(view1 -> onMenuLongClick(view1));
        menuRecyclerView= (RecyclerView)     findViewById(R.id.menu_rv);
        nonLoginHeader  = (ConstraintLayout) findViewById(R.id.header_non_login_wp);
        loginHeader     = (ConstraintLayout) findViewById(R.id.header_login_wp);

        // The logged-in header stays hidden until setMenuContent reports a login.
        if(loginHeader !=null)
            loginHeader.setVisibility(View.GONE);

        // Login and registration share request code 3313 and differ only in the last argument, 0
        // or 1, passed to the auth page.
        findViewById(R.id.login_btn).setOnClickListener(x->runAfterDrawerClose(y-> CheckoutNavigator.openAuthPage(   this, 3313, 0)));
        findViewById(R.id.daftar_btn).setOnClickListener(x->runAfterDrawerClose(y-> CheckoutNavigator.openAuthPage(   this, 3313, 1)));

        // Both run through runAfterDrawerClose. The method references take the null Void it
        // passes.
        findViewById(R.id.my_profile_btn).setOnClickListener(view -> runAfterDrawerClose(this::openAccount));
        findViewById(R.id.logout_btn)    .setOnClickListener(view -> runAfterDrawerClose(this::openLogout ));

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);

        findViewById(R.id.search_btn).setOnClickListener(x-> CheckoutNavigator.openProductSearch(this,"","",""));
        ((View)(findViewById(R.id.scan_btn))).setOnClickListener(x-> onScanClick(x));

        ((View)(findViewById(R.id.cart_btn))).setOnClickListener(x-> CheckoutNavigator.openCart(this));
        cartCountBadge  = findViewById(R.id.cart_count_bg);
        cartCountText= (TextView) findViewById(R.id.cart_count_tv);

        toolbarHelper     = new BannerActionHandler2(this);
        menuController    = new HomeActivityHost(this);

        versionText  = findViewById(R.id.version_tv);
        userNameText = findViewById(R.id.user_name_tv);
        userEmailText= findViewById(R.id.user_email_tv);

        papaButton       = findViewById(R.id.btnPapa);
        papaCounterText  = findViewById(R.id.tvPapaCounter);
        papaButton.setOnClickListener(this::onPapaClick);

        // The message helper and the presenter's view are set before the presenter is asked to
        // update the menu or load pages, so the view is already in place when those calls run.
        messageHelper.attach(this);
        homePresenter.view = this;

        if(versionText !=null)
            versionText.setText("2.6.1");

        // The menu is loaded only when the recycler and both headers exist, starting from the
        // logged-out header.
        if(menuRecyclerView != null && nonLoginHeader != null && loginHeader != null) {
            nonLoginHeader.setVisibility(View.VISIBLE);
            loginHeader.setVisibility(View.GONE);
            homePresenter.updateMenu();
        }

        if(viewPager != null && tabLayout != null) {
            // Swiping stays off until setHomePages turns it on. The tabs scroll and are centred.
            viewPager.setEnabled(false);
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            homePresenter.loadHomeFragments(false);
        }

        preferencesStore = new PreferencesStore(Syrira.getInstance());

        HomePresenter presenter = homePresenter;
        if (presenter.view != null) {
            boolean isLogin = SessionManager.isLoggedIn();
            String email = SessionManager.getEmail();
            UserModel user = SessionManager.getUser(Syrira.getInstance().getGson());
            // user summary, built but not shown anywhere
            String userSummary = "isLogin? " + isLogin + " ";
            // The welcome toast and the promo popup appear only for a logged-in user, on each
            // creation. The name falls back to the email when there is no user or the name is
            // empty.
            if (isLogin) {
                userSummary = userSummary + "email? " + email + " ";
                String name;
                if (user != null) {
                    userSummary = userSummary + "userId? " + user.getUserId() + " " + "name? " + user.getName() + " "
                            + "gender? " + user.getGender() + " " + "groupId? " + user.getGroupId() + " ";
                    name = user.getName();
                } else {
                    name = "";
                }
                String welcome = "Selamat datang, " + (!name.isEmpty() ? name : email) + ".";
                Toast.makeText(((HomeView) presenter.view).getContext(), welcome, Toast.LENGTH_LONG).show();
                // The popup is created once per presenter and reused on later creations.
                if (presenter.promoPopup == null) {
                    presenter.promoPopup = new PromoPopup(((HomeView) presenter.view).getContext());
                }
                presenter.promoPopup.show();
            }
        }

        // onResume also calls this, so a first start loads PAPA info twice: once here and once on
        // the resume that follows.
        homePresenter.loadPapaInfo();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the link set in onCreate, so the presenter's view checks skip this destroyed
        // activity.
        homePresenter.view = null;
    }

    @Override
    public void onPause() {
        // The drawer is shut without animation before pausing, so the screen comes back with it
        // closed.
        if(drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        HomePresenter presenter = homePresenter;
        if (presenter.view != null) {
            // For a logged-in user the cart total is fetched for the stored login email, and the
            // result goes to CartTotalCallback. A guest gets the presenter's local count.
            if (presenter.mPreferencesHelper.isLogin()) {
                if (presenter.view != null) {
                    Syrira.getInstance().getCartController().getTotalProductCart(presenter.mPreferencesHelper.getLoginEmail(),
                            new CartTotalCallback(presenter));
                }
            } else {
                presenter.showCartBadge(presenter.getCartItemCount());
            }
        }

        // The menu is refreshed now and again 500 ms later through the presenter's handler, if it
        // has one.
        homePresenter.updateMenu();

        HomePresenter delayedPresenter = homePresenter;
        Handler handler = delayedPresenter.mHandler;
        if (handler != null) {
            handler.postDelayed(() -> delayedPresenter.updateMenu(), 500L);
        }

        // PAPA info and the Netcore profile are refreshed on every resume.
        homePresenter.loadPapaInfo();


        netcoreHelper.syncProfile();

    }

    @Override
    public MessageHelper getMessageHelper() {
        return messageHelper;
    }

    @Override
    public LoadingHelper getLoadingHelper() {
        // The method reference makes hideLoading the single method of the returned LoadingHelper.
        return this::hideLoading;
    }

    @Override
    public void refreshNetcore() {
        netcoreHelper.syncProfile();
    }

    public void openAccount(Void unused) {
        int selectedPage = 0;
        Intent yac = new Intent(this, AccountActivity.class);
        yac.putExtra("ACCOUNT_SELECTED_PAGE", selectedPage);
        // Code 3313 makes a successful return sync the Netcore profile and refresh the menu.
        startActivityForResult(yac, 3313);
    }

    @Override
    public void showError(String msg) {
        messageHelper.showToast(msg);
    }

    public void openLogout(Void unused) {
        // Code 1000 makes a successful return refresh the menu and show the logout toast.
        startActivityForResult(new Intent(this, LogoutNeoActivity.class),1000);
    }

    @Override
    public void showMessage(String msg) {
        messageHelper.showSnackbar(msg,null);
    }

    public void navigateMenuItem(NeoMenuItem item, Void unused) {

        // Each check compares the item id with the first value of a NeoMenuItem pair. The first
        // match acts and returns, and an id matching none of them does nothing.
        if (item.id == NeoMenuItem.tentangSyrira.first.intValue()) {
            CheckoutNavigator.openStaticPage(this,"STATIC_PAGE_TYPE","28");
            return;
        }

        if (item.id == NeoMenuItem.pusatInformasi.first.intValue()) {
            CheckoutNavigator.openStaticPage(this,"STATIC_PAGE_TYPE","45");
            return;
        }

        if (item.id == NeoMenuItem.syaratDanKetentuan.first.intValue()) {
            CheckoutNavigator.openStaticPage(this,"STATIC_PAGE_TYPE","30");
            return;
        }

        if (item.id == NeoMenuItem.layananPelanggan.first.intValue()) {
            CheckoutNavigator.openStaticPage(this,"STATIC_PAGE_TYPE","50");
            return;
        }

        if (item.id == NeoMenuItem.faqPembayaran.first.intValue()) {
            CheckoutNavigator.openStaticPage(this,"STATIC_PAGE_TYPE","53");
            return;
        }

        if (item.id == NeoMenuItem.faqPulsa.first.intValue()) {
            CheckoutNavigator.openStaticPage(this,"STATIC_PAGE_TYPE","64");
            return;
        }

        if (item.id == NeoMenuItem.bagikanAplikasi.first.intValue()) {
            shareApp();
            return;
        }

        if (item.id == NeoMenuItem.pesananSaya.first.intValue()) {
            CheckoutNavigator.openOrderHistory(this);
            return;
        }

        if (item.id == NeoMenuItem.ulasanProduk.first.intValue()) {
            // Request code 1101 is not one of the five that onActivityResult handles itself, so
            // its result goes to the superclass path.
            startActivityForResult(new Intent(this, ProductReviewActivity.class), 1101);
            return;
        }

        if (item.id == NeoMenuItem.shoppingList.first.intValue()) {

            PreferencesStore store = this.preferencesStore;
            ShoppingListOpener opener = new ShoppingListOpener(this);
            // The store is reset before its configurations are fetched. ConfigurationHandler
            // receives both the store and the opener.
            store.reset();
            store.getService().getConfigurations(new ConfigurationHandler(store, opener));

            return;
        }
    }

    public final void toggleDrawer() {
        if(drawerLayout ==null) return;

        // Opening and closing are animated here, unlike the unanimated closes in
        // runAfterDrawerClose and onPause.
        if(drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START, true);
        }
        else {
            drawerLayout.openDrawer(GravityCompat.START, true);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }



    public boolean onMenuLongClick(View view) {

        // Returning false leaves the long press unconsumed, with no action.
        return false;
    }

    /**
     * Shares the app: a plain text with the app's store link, through the share sheet.
     */
    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser lets the user pick the target app, titled with the app name.
        startActivity(Intent.createChooser(share, getString(R.string.app_name)));
    }

    /**
     * A home load has ended. When it left the shell without pages, the user is told so, with a
     * retry that loads the pages again. Otherwise the actions the splash stored for deep links and
     * notifications that have not fired yet are carried out, each once, like a banner's action.
     */
    public void showPendingNotifications() {
        // A finishing activity returns at once, with no Realm work and no snackbar.
        if (isFinishing()) return;
        // Having pages is the test for a successful load.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            Realm realm = Realm.getDefaultInstance();
            for (NotificationModel pending : realm.where(NotificationModel.class).findAll()) {
                // Each unfired record is marked fired and committed in its own transaction before
                // its action runs, so later refreshes skip it.
                if (pending.isFired()) continue;
                realm.beginTransaction();
                pending.setFired(true);
                realm.commitTransaction();
                BannerModel banner = new BannerModel();
                // The stored JSON for the action and the campaign is parsed with the app's Gson
                // into a fresh BannerModel.
                banner.setAction(Syrira.getInstance().getGson().fromJson(pending.getBannerActionModel(), BannerActionModel.class));
                banner.setCampaign(Syrira.getInstance().getGson().fromJson(pending.getCampaign(), CampaignInfo.class));
                toolbarHelper.handleBanner(banner);
            }
            // The Realm instance is closed only after every record has been handled.
            realm.close();
            return;
        }
        // No pages after a load ends in a general error with a retry that loads the pages again.
        messageHelper.showSnackbar(getString(R.string.hint_unknown_error),
                view -> homePresenter.loadHomeFragments(true));
    }
}
