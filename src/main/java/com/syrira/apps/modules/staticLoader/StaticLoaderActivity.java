/*
 * Toolbar screen whose content is chosen by the integer intent extra "extraId". Value 1 asks the
 * view model to load a store page. Value 2 fetches a partner landing page on an IO thread and
 * delivers it on the main thread. Any other value, or no extra at all, sets pageState to 0.
 * initBinding installs the toolbar and creates the StaticLoaderViewModel that every later callback
 * reads. The options menu adds search and home entries and a cart button whose badge shows the
 * number of cart rows stored in Realm when the menu is built.
 */
package com.syrira.apps.modules.staticLoader;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.StaticLandingPageResponse;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;

import unnamed.StaticLoaderViewModelListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.StaticLoaderErrorHandler;
import io.reactivex.Observable;
import unnamed.CheckoutNavigator;
import unnamed.RealmQuery;
import unnamed.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BaseViewModel;
import unnamed.ApiResponse;
import unnamed.RealmResultList;
import unnamed.WebViewLayoutBinding;
import unnamed.RealmDatabase;
import unnamed.StaticLoaderViewModel;

public final class StaticLoaderActivity extends BaseActivity {
    public WebViewLayoutBinding binding;
    public StaticLoaderViewModel viewModel;

    @Override
    public boolean hasToolbar() {
        // The layout supplies a toolbar, which initBinding installs as the action bar.
        return true;
    }

    @Override
    public void initBinding() {
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_static_loader);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.setConte…t.activity_static_loader)");
        WebViewLayoutBinding inflatedBinding = (WebViewLayoutBinding) binding;
        this.binding = inflatedBinding;
        if (inflatedBinding != null) {
            setSupportActionBar(inflatedBinding.toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                // The action bar's own title is turned off; onCreate keeps the page title in the
                // view model's title field instead.
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
            WebViewLayoutBinding currentBinding = this.binding;
            if (currentBinding != null) {
                StaticLoaderViewModel newViewModel = new StaticLoaderViewModel(this, currentBinding);
                this.viewModel = newViewModel;
                WebViewLayoutBinding staticLoaderBinding = this.binding;
                if (staticLoaderBinding != null) {
                    if (newViewModel != null) {
                        staticLoaderBinding.setViewModel(newViewModel);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StaticLoaderViewModel staticLoaderViewModel = this.viewModel;
        // Throws if initBinding has not set viewModel by the time super.onCreate returns.
        if (staticLoaderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intent intent = getIntent();
        // "extraId" selects the page: 1 is the official store, 2 the partner deals
        if (intent == null) {
            staticLoaderViewModel.pageState.set(0);
        } else if (!intent.hasExtra("extraId")) {
            staticLoaderViewModel.pageState.set(0);
        } else {
            // getIntExtra returns the default 0 when the extra is present but not an int, so such
            // an intent takes the same pageState 0 path as a missing extra; for example, an
            // extraId of 5 also ends at pageState 0 below.
            int pageId = intent.getIntExtra("extraId", 0);
            if (pageId == 0) {
                staticLoaderViewModel.pageState.set(0);
            } else if (pageId == 1) {
                staticLoaderViewModel.loadOfficialStore();
                staticLoaderViewModel.title.set("Official Store");
                // notifyChange pushes the title to bound views even when it equals the value
                // already held.
                staticLoaderViewModel.title.notifyChange();
            } else if (pageId == 2) {
                // The loading flag is raised before the request is subscribed.
                staticLoaderViewModel.loadingState.isLoading.set(true);
                // The request runs on Schedulers.io() and its result is observed on the Android
                // main thread, so the listener receives it on the UI thread.
                Observable<ApiResponse<StaticLandingPageResponse>> landingPageRequest = staticLoaderViewModel.servicePair.second.getPartnerDealsLandingPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The same view model is passed twice and also wrapped in a
                // StaticLoaderErrorHandler; the listener is subscribed and then handed to the view
                // model's addDisposable.
                StaticLoaderViewModelListener listener = new StaticLoaderViewModelListener(staticLoaderViewModel, staticLoaderViewModel, new StaticLoaderErrorHandler(staticLoaderViewModel));
                landingPageRequest.subscribe(listener);
                Intrinsics.checkNotNullExpressionValue(listener, "servicePair.second.getPa…         }\n            })");
                staticLoaderViewModel.addDisposable(listener);
                staticLoaderViewModel.title.set("Partner Deals");
                staticLoaderViewModel.title.notifyChange();
            } else {
                staticLoaderViewModel.pageState.set(0);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A null menu skips all setup and returns the default result.
        if (menu == null) {
            return super.onCreateOptionsMenu(menu);
        }
        // Both menus inflate into the same Menu, search entries first; the cart item is then given
        // the menu_cart action view, and its count text and root frame are looked up inside that
        // view.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        getMenuInflater().inflate(R.menu.menu_home, menu);
        MenuItem item = menu.findItem(R.id.action_cart);
        Intrinsics.checkNotNullExpressionValue(item, "menu.findItem(R.id.action_cart)");
        item.setActionView(R.layout.menu_cart);
        View view = item.getActionView().findViewById(R.id.cart_black_text);
        Intrinsics.checkNotNullExpressionValue(view, "item.actionView.findViewById(R.id.cart_black_text)");
        TextView cartCountText = (TextView) view;
        View cartRootView = item.getActionView().findViewById(R.id.action_cart_root);
        Intrinsics.checkNotNullExpressionValue(cartRootView, "item.actionView.findView…Id(R.id.action_cart_root)");
        FrameLayout layout = (FrameLayout) cartRootView;
        StaticLoaderViewModel staticLoaderViewModel = this.viewModel;
        if (staticLoaderViewModel != null) {
            if (staticLoaderViewModel != null) {
                int size;
                // Count the products stored in the cart
                RealmDatabase realm = RealmDatabase.getDefaultInstance();
                realm.checkIfValid();
                // findAll over ProductCartModelRealm returns every stored cart row, and both
                // branches give the plain row count; for example, 3 rows show "3", while 0 rows
                // set "0" but keep it hidden.
                RealmResultList cartItems = new RealmQuery(realm, ProductCartModelRealm.class).findAll();
                if (cartItems.size() > 0) {
                    size = cartItems.size();
                } else {
                    size = 0;
                }
                // The count is read only when the menu is built, so the badge changes only when
                // this method runs again.
                cartCountText.setText(String.valueOf(size));
                // Hidden first and shown only for a positive count, so an empty cart shows no
                // badge.
                cartCountText.setVisibility(View.GONE);
                if (size > 0) {
                    cartCountText.setVisibility(View.VISIBLE);
                }
                // Clicks land on the action view's frame, so opening the cart does not pass
                // through onOptionsItemSelected.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        CheckoutNavigator.openCart(StaticLoaderActivity.this);
                    }
                });
            } else {
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseViewModel staticLoaderViewModel = viewModel;
        if (staticLoaderViewModel != null) {
            staticLoaderViewModel.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            return super.onOptionsItemSelected(menuItem);
        }
        if (menuItem.getItemId() == R.id.action_search) {
            // Opens the barcode search with an empty string argument.
            CheckoutNavigator.openBarcodeSearch(this, "");
        }
        // True is returned for every non-null item, so no item reaches super.onOptionsItemSelected
        // and only search triggers any action here.
        return true;
    }
}
