/*
 * Presenter for the home screen. It reads login state and stored preferences, and it loads the
 * home pages and the papa info through the app's home controller. It also counts cart rows in the
 * Realm database and fills the side menu, then pushes the results to the attached HomeView. Most
 * methods return early when no view is attached, and the callbacks check the view again when they
 * run because it may have been detached in the meantime.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.local.PreferencesHelper;
import com.syrira.apps.data.models.neo.local.NeoMenuItem;
import com.syrira.apps.data.models.response.FragmentHomeModel;
import com.syrira.apps.data.models.response.HomeResponse;
import com.syrira.apps.data.models.v2.PagerBaseModel;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.models.v5.remote.GetPapaResponse;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> implements ItemClickCallback {

    public PreferencesHelper mPreferencesHelper;
    public MenuAdapter mMenuAdapter = null;
    public List<FragmentHomeModel> homeModels = null;
    public Handler mHandler;
    public PromoPopup promoPopup = null;

    public HomePresenter(DataManager dataManager) {
        mPreferencesHelper = dataManager.getPreferencesHelper();
        // The no-argument Handler binds to the constructing thread's looper, so the presenter must
        // be built on a thread that has one.
        mHandler = new Handler();
    }

    public final void refreshView() {
        if (view == null) {
            return;
        }
        view.onRefresh();
    }

    public void loadPapaInfo() {
        if (view == null) {
            return;
        }

        // For logged-out users, and for users whose stored ACCOUNT_IS_PAPA flag is false or
        // missing, the papa section is hidden and its response cleared.
        if (!this.mPreferencesHelper.isLogin()) {
            view.setPapaVisible(false);
            view.setPapaResponse(null);
            return;
        }

        SharedPreferences sharedPreferences = Syrira.getInstance().getSharedPreferences("com.syrira.apps.26000", Context.MODE_PRIVATE);
        boolean isPapa = sharedPreferences != null ?
                sharedPreferences.getBoolean("ACCOUNT_IS_PAPA", false) : false;

        if (!isPapa) {
            view.setPapaVisible(false);
            view.setPapaResponse(null);
            return;
        }

        // From here on the section stays visible. With no stored PAPA_STORE the method stops
        // without a request and leaves whatever response the view already has.
        view.setPapaVisible(true);

        sharedPreferences = Syrira.getInstance().getSharedPreferences("com.syrira.apps.26000", Context.MODE_PRIVATE);
        String papaStore = (sharedPreferences != null ? sharedPreferences.getString("PAPA_STORE", "") : "");
        if (papaStore == null) {
            papaStore = "";
        }
        if (papaStore.isEmpty()) {
            return;
        }
        Syrira.getInstance().getHomeController().getPapa(view.getContext(), papaStore, new ResponseCallback() {

            @Override
            public void onDone() {

            }

            @Override
            public void onError(int responseCode, String message) {
                // An error clears the shown response but leaves the section visible.
                if (view != null) {
                    view.setPapaResponse(null);
                }

            }

            @Override
            public void onResponse(Object responseObject) {
                GetPapaResponse papaResponse = (GetPapaResponse) responseObject;

                // The attachment check comes first. A null response is then ignored, which keeps
                // the response the view already shows.
                if (!isViewAttached()) {
                    return;
                }

                if (papaResponse == null) {
                    return;
                }

                view.setPapaResponse(papaResponse);

            }
        });
    }

    /**
     * Returns the number of stored ProductCartModelRealm rows, or 0 when there are none.
     */
    public final int getCartItemCount() {
        int cartCount = 0;
        RealmDatabase mRealm = RealmDatabase.getInstance();
        mRealm.beginTransaction();
        RealmQuery<ProductCartModelRealm> cartModelRealmRealmQuery = new RealmQuery<>(mRealm, ProductCartModelRealm.class);
        List<ProductCartModelRealm> carts = cartModelRealmRealmQuery.findAll();

        if (carts.isEmpty()) {
            cartCount = 0;
        } else {
            cartCount = carts.size();
        }
        // The results read the open Realm, so it is closed only once they are counted.
        mRealm.close();

        return cartCount;
    }

    public void loadHomeFragments(final boolean refresh) {
        if (view == null) {
            return;
        }

        // Results go only to the view. Load failures, null bodies and unsuccessful responses hide
        // the loading helper, while a missing connection shows the no-internet state instead.
        Syrira.getInstance().getHomeController().loadHomeData(view.getContext(), new HomeLdCallback() {
            @Override
            public void onDone() {

            }

            @Override
            public void onNullResponse() {
                if (view != null) {
                    view.getLoadingHelper().hide();
                }
            }

            @Override
            public void onNetNotConnected() {
                if (view != null) {
                    view.showNoInternet();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (view != null) {
                    view.getLoadingHelper().hide();
                }
            }

            @Override
            public void onHomeDataLoaded(HomeResponse response, boolean fromCache) {

                if (view == null) {
                    return;
                }

                // A null response returns before refreshView, so the screen is not refreshed in
                // that case; a null or empty data list still leads to a refresh.
                if (response == null) {
                    return;
                }

                // homeModels keeps the loaded pages. Each page i gets a new HomeFragment whose
                // FRG_POS argument is i, which pairs it with homeModels.get(i), and refresh is
                // passed on to setHomePages.
                homeModels = response.getData();
                if (homeModels != null && !homeModels.isEmpty()) {
                    ArrayList<PagerBaseModel> fragmentModels = new ArrayList<>();
                    for (int i = 0; i < homeModels.size(); i++) {
                        FragmentHomeModel pageModel = homeModels.get(i);
                        HomeFragment fragment = new HomeFragment();
                        Bundle args = new Bundle();
                        args.putInt("FRG_POS", i);
                        fragment.setArguments(args);
                        fragmentModels.add(new PagerBaseModel(pageModel, fragment));
                    }
                    view.setHomePages(fragmentModels, refresh);
                }
                // The pages are there: the screen refreshes (and carries out a pending deep link).
                refreshView();
            }

            @Override
            public void onResponseNotSuccessful(String message) {
                if (view != null) {
                    view.getLoadingHelper().hide();
                }
            }
        });

    }

    public void updateMenu() {
        if (view == null) {
            return;
        }
        // The adapter is built once and then reused. Each call replaces its items with the menu
        // for the current login state and passes the user name and login email as a pair.
        if (this.mMenuAdapter == null) {
            this.mMenuAdapter = new MenuAdapter(this);
        }
        this.mMenuAdapter.items.clear();
        this.mMenuAdapter.items.addAll(NeoMenuItem.getMenuItem(this.mPreferencesHelper.isLogin()));
        view.setMenuContent(this.mPreferencesHelper.isLogin(), new Pair<String, String>(this.mPreferencesHelper.getUserName(), this.mPreferencesHelper.getLoginEmail()), this.mMenuAdapter);
    }

    /**
     * A count of 0 or less gives an empty badge, 7 gives "7", and 100 or more gives "99+".
     */
    public final void showCartBadge(int cartCount) {
        String cartBadgeText = "";
        if (cartCount > 0) {
            cartBadgeText = "" + cartCount;
        }
        if (cartCount > 99) {
            cartBadgeText = "99+";
        }

        if (view != null) {
            view.setCartCount(cartBadgeText);
        }
    }

    @Override
    public void onClickItem(int position, Object obj) {
        // obj is cast to NeoMenuItem; any other type throws ClassCastException before the view
        // check runs.
        NeoMenuItem item = (NeoMenuItem) obj;
        if (view != null) {
            view.onMenuItemClick(item);
        }
    }
}
