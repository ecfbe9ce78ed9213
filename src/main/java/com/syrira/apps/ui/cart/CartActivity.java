/*
 * Runs the shopping cart screen. onCreate gets the presenter, binds the views and wires the list
 * adapter. Each onResume asks the presenter for the cart. Signed-in users get the remote cart,
 * sent with session and device identifiers, once phone and storage permissions are granted;
 * signed-out users get the cart stored in Realm. The presenter answers through the CartView
 * callbacks, which render totals, voucher state, the shipping and promo progress rings and any
 * errors. Checkout runs preCheckout and then navigateToCheckout. The methods share the products
 * list with the adapter, plus cartResponse, couponCode and the one-shot skipNextRefresh flag.
 */
package com.syrira.apps.ui.cart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.customs.animatingCircularSeekBar.AnimCircularSeekBar;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.v2.PulsaSingleton;
import com.syrira.apps.data.models.v2.WishlistSingleton;
import com.syrira.apps.data.models.v4.CartModel;
import com.syrira.apps.data.models.v4.CartResponse;
import com.syrira.apps.data.models.v4.CheckVoucherResponse;
import com.syrira.apps.data.models.v4.PCRSingleton;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.models.v4.PromoResponse;
import com.syrira.apps.data.models.v5.local.Promotions;
import com.syrira.apps.modules.checkoutNeo.CheckoutNeoActivity;
import com.syrira.apps.modules.createAddress.CreateAddressActivity;
import com.syrira.apps.ui.authentication.AuthActivity;
import com.syrira.apps.utils.DeviceHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoHelper;
import unnamed.AppSessionHelper;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ApplicationComponentImpl;
import unnamed.ApplyVoucherListener;
import unnamed.BannerTracker;
import unnamed.BaseActivity;
import unnamed.CartAdapter;
import unnamed.CartPresenter;
import unnamed.CartView;
import unnamed.CheckoutNavigator;
import unnamed.CheckoutPayloadBuilder;
import unnamed.AlertDialogBuilder;
import unnamed.DialogHelper;
import unnamed.RealmDatabase;
import unnamed.RealmQueryBuilder;
import unnamed.RealmResultList;
import unnamed.RemoveVoucherListener;
import unnamed.SessionUtils;
import unnamed.ApiCallback;

/**
 * Acts as the presenter's view and as the adapter's item callback, so cart rows and presenter
 * responses both come back into this activity.
 */
public class CartActivity extends BaseActivity implements CartView, CartAdapter.CartItemCallback {

    public static final String TAG6 = CartActivity.class.getCanonicalName();
    /**
     * Progress rings for the free-shipping and promo thresholds; displayCart sets their maximum to
     * 100 before animating.
     */
    public AnimCircularSeekBar ongkirSeekBar, promoSeekBar;
    /**
     * Created on first use and reused; confirmDeleteProduct sets its buttons again on every call.
     */
    public AlertDialogBuilder deleteAlert;
    /**
     * Shared by onError and getErrorDialog. The re-login branch gives it a session-clearing OK
     * button, and getErrorDialog resets that button to a plain dismiss.
     */
    public AlertDialogBuilder errorDialog;
    /**
     * Holds the shipping info dialog now on screen, so a new one can dismiss the old one first.
     */
    public AlertDialog infoDialog;
    public Button failedRefreshButton;
    public View ongkirButton, promoButton;
    public EditText voucherEditText;
    public FrameLayout cartEmptyWrapper, failedWrapper, voucherDrawerWrapper, voucherDrawerAuthWrapper, promoViewWrapper;
    public LinearLayout voucherDrawerButton, checkoutButtonWrapper, voucherDrawerRootWrapper;
    public LinearLayout loadingWrapper, localLoadingWrapper, getPromoView, promoView, ongkirView, freeOngkirView;
    public RecyclerView cartRecycler;
    public TextView checkoutButton, grandTotalText, subtotalAwalText, subtotalText, voucherDiscountText;
    public TextView applyVoucherButton, ongkirAmountText, savingPriceText, promoInfoText, ongkirInfoText, seeAllPromoButton;
    public Toolbar toolbar;
    public View voucherDrawerFacade;

    /**
     * The same list object that setupViews hands to cartAdapter. Methods that change it in place
     * must call notifyDataSetChanged for the rows to update.
     */
    public List<ProductCartModelRealm> products;
    public AppCompatImageView voucherDrawerArrow;
    public CartAdapter cartAdapter;
    public CartPresenter presenter;
    /**
     * The latest remote cart. Voucher apply and remove, preCheckout and navigateToCheckout all
     * read its cart, so it must be set before those run.
     */
    public CartResponse cartResponse;
    /**
     * False when any cart line carries a non-blank message. onCheckoutClick then shows an error
     * dialog and does not start checkout.
     */
    public boolean canCheckout = true;

    /***
     * Whether we should really refresh the Banner Data
     * upon returning from some activities.
     */
    public boolean skipNextRefresh = true;

    /** Whether the promo screen has already been opened automatically for this screen. */
    private boolean promotionBannerShown = false;

    /*
     * Info Dialog text
     * */
    public String ongkirInfoTitle = "Informasi <b>Free Ongkir*</b>";
    /**
     * HTML text shown by showOngkirInfoDialog; displayCart overwrites it, and the title, with the
     * cart's shipment promo.
     */
    public String ongkirInfoContent="";

    public int promoIndex = 0;

    /**
     * Voucher code of the first promo returned when a voucher is applied. Removing the voucher
     * resets it to empty, and navigateToCheckout sends it as the "coupon" value.
     */
    public String couponCode = "";


    // 1 = load cart, 2 = apply voucher, 3 = remove voucher
    public static void requestCartAction(CartActivity activity, int methodRequest) {
        // Builds a fresh checkout payload and reads the session id, both IMEI slots, model,
        // serial, MAC address, IMSI and app info on every call. The permission listeners call this
        // only after all permissions are granted.
        if (methodRequest == 1) {
            activity.presenter.loadRemoteCart(activity.userToken, new CheckoutPayloadBuilder(activity).build(), AppSessionHelper.getSessionId(), DeviceHelper.getImei(activity, 0), DeviceHelper.getImei(activity, 1), Build.MODEL, DeviceHelper.getSerial(), DeviceHelper.getMacAddress(), DeviceHelper.getImsi(activity), AppInfoHelper.getAppInfo());
        } else if (methodRequest == 2) {
            // Needs cartResponse with a cart to read the cart id. The voucher code is the trimmed
            // text in the voucher field, which the AllCaps filter has already upper-cased.
            activity.presenter.applyVoucher(activity.voucherEditText.getText().toString().trim(), activity.cartResponse.getCart().getCartId(), new CheckoutPayloadBuilder(activity).build(), AppSessionHelper.getSessionId(), DeviceHelper.getImei(activity, 0), DeviceHelper.getImei(activity, 1), Build.MODEL, DeviceHelper.getSerial(), DeviceHelper.getMacAddress(), DeviceHelper.getImsi(activity), AppInfoHelper.getAppInfo());
        } else if (methodRequest == 3) {
            // Sends the code still shown in the disabled voucher field, which displayCart filled
            // from the cart's voucher code.
            activity.presenter.removeVoucher(activity.voucherEditText.getText().toString().trim(), activity.cartResponse.getCart().getCartId(), new CheckoutPayloadBuilder(activity).build(), AppSessionHelper.getSessionId(), DeviceHelper.getImei(activity, 0), DeviceHelper.getImei(activity, 1), Build.MODEL, DeviceHelper.getSerial(), DeviceHelper.getMacAddress(), DeviceHelper.getImsi(activity), AppInfoHelper.getAppInfo());
        }
    }

    /**
     * Signs the user out in two stages: the flags below are reset right away, and the rest waits
     * for a new public token.
     */
    public void clearSession() {
        SharedPreferences SP = getSharedPreferences("com.syrira.apps.26000", Context.MODE_PRIVATE);
        //clear session
        SessionUtils.setLoggedIn(false);
        SP.edit().putBoolean("is_o2o_user", false)
                .remove("ACCOUNT_GROUP_ID").apply();
        // Drops the analytics user id and the search token before the token request, so both are
        // cleared whether or not it succeeds.
        Syrira.getInstance().getGtmServices().userId = null;
        Syrira.getInstance().setSearchToken(null);
        // The device id is sent with the request. Only onSuccess changes anything; every other
        // callback leaves the stored state as it is.
        Syrira.getInstance().getAuthController().getPublicToken(AppUtils.getDeviceId(this), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                OauthAuthorizeResponse response = (OauthAuthorizeResponse) result;
                // The stored user fields and cached singletons are cleared only after a new public
                // token arrives. When the token request fails, the user fields stay and only the
                // sign-in flag, o2o flag and group id above are reset.
                SP.edit().putString("OAUTH_TOKEN_STRING_MY_PUBLIC_TOKEN", response.getToken())
                        .putString("OAUTH_TOKEN_STRING_PUBLIC_REQUEST_ID", response.getRequestId())
                        .putInt("OAUTH_TOKEN_INT_PUBLIC_UNIQUE_ID", response.getRefreshUniqueID())
                        .putString("OAUTH_TOKEN_STRING_PUBLIC_REFRESH_TOKEN_URL", response.getRefreshUrl()).apply();
                // Written with a second editor after the token fields. The remembered-login flag
                // and email are removed along with the user fields, so the login form will not be
                // prefilled.
                SP.edit().remove("AUTH_REMEMBER_LOGIN_IS_REMEMBER").remove("AUTH_REMEMBER_LOGIN_EMAIL").remove("ACCOUNT_USER_NAME")
                        .remove("ACCOUNT_GENDER").remove("ACCOUNT_USER_ID").apply();
                // Each singleton is checked for null before its cached data is dropped, so
                // clearing works even if a singleton was never created.
                if (WishlistSingleton.getInstance() != null) {
                    WishlistSingleton.getInstance().wishlistModel = null;
                }

                if (PulsaSingleton.getInstance() != null) {
                    PulsaSingleton.getInstance().phoneNumberResponse = null;
                    PulsaSingleton.getInstance().pulsaResponse = null;
                }
            }

            @Override
            public void onNullResponse() {

            }

            @Override
            public void onResponseNotSuccessful(String message) {
            }

            @Override
            public void onFailure(Throwable t) {
                String log = "getPublicToken onFailure " + t;
            }

            @Override
            public void onNetNotConnected() {
            }

            @Override
            public void onDone() {
            }
        });
    }

    @Override
    public void showPromotions(Promotions promotions) {
        // A null promotions object from the presenter is ignored. showPromotionBanner also rejects
        // a missing or empty package list.
        if(promotions==null) {
            return;
        }
        showPromotionBanner(promotions);
    }

    @Override
    public void showVoucherApplied(CheckVoucherResponse response) {
        // The voucher button's text doubles as its state: showing the cancel label makes the next
        // tap remove the voucher instead of applying one.
        applyVoucherButton.setText(getString(R.string.batalkan));
        // The discount amount is shown as returned, without the formatPrice step that displayCart
        // applies.
        voucherDiscountText.setText(String.format("Rp %s", response.getPromoVoucher().getDiscountAmount()));

        try {
            // Only the first promo's code is kept. A missing voucher, promo list or first element
            // leaves couponCode unchanged.
            PromoResponse promoResponse = response.getPromoVoucher().getListPromo().get(0);
            couponCode = promoResponse.getVoucherCode();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // no promo returned, keep the current coupon code
        }
    }

    @SuppressLint("InflateParams")
    public void showOngkirInfoDialog() {
        // Dismisses any earlier info dialog so that repeated taps never stack dialogs.
        if (infoDialog != null){
            infoDialog.dismiss();
        }
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_information, null, false);

            TextView titleText = view.findViewById(R.id.title_text);
            TextView contentText = view.findViewById(R.id.content_text);
            Button close = view.findViewById(R.id.close_button);

            // Both texts go through Html.fromHtml, so markup such as the <b> in the default title
            // renders as styling.
            titleText.setText(Html.fromHtml(ongkirInfoTitle));
            contentText.setText(Html.fromHtml(ongkirInfoContent));

            close.setOnClickListener(v -> {
                if (infoDialog != null) {
                    infoDialog.dismiss();
                }
            });

            DialogHelper dh = new DialogHelper(this);
            dh.cancelable = true;
            dh.delayMillis = 0L;
            dh.customView = view;
            // The dialog is kept in infoDialog so the close button and the next call can dismiss
            // it. Any exception during inflation or setup is only printed.
            infoDialog = dh.show2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void displayCart(CartResponse cartResponse) {
        // Clears the list and shows placeholder totals first. If any cart field is null, the
        // NullPointerException is caught and the screen keeps the "Rp. " placeholders and an empty
        // or partly filled list.
        products.clear();
        cartEmptyWrapper.setVisibility(View.GONE);
        checkoutButtonWrapper.setVisibility(View.VISIBLE);
        voucherDrawerRootWrapper.setVisibility(View.VISIBLE);
        subtotalAwalText.setText("Rp. ");
        grandTotalText.setText("Rp. ");
        subtotalText.setText("Rp. ");
        savingPriceText.setText("Rp. ");
        ongkirAmountText.setText("Rp 0");

        this.cartResponse = cartResponse;

        try {
            subtotalAwalText.setText(String.format("Rp %s", AppUtils.formatPrice(cartResponse.getCart().getSubtotalAwal())));
            grandTotalText.setText(String.format("Rp %s", AppUtils.formatPrice(cartResponse.getCart().getGrandTotal())));
            subtotalText.setText(String.format("Rp %s", AppUtils.formatPrice(cartResponse.getCart().getSubtotal())));
            savingPriceText.setText(String.format("Rp %s", AppUtils.formatPrice(cartResponse.getCart().getSavingPrice())));
            ongkirAmountText.setText("Rp 0");
            // Computed locally and written to the field only after the loop. Example: messages of
            // null, "   " and "Out of stock" give false, because only the third is non-blank after
            // trimming.
            boolean canCheckout = true;
            for (ProductCartModelRealm m : cartResponse.getCart().getProductCart()) {
                if (m.getMessage() != null) {
                    if (m.getMessage().trim().length() > 0) {
                        canCheckout = false;
                    }
                }
                this.products.add(m);
            }
            this.canCheckout = canCheckout;


            // The title counts cart lines, not units: two lines with quantity 3 each show "Cart
            // (2)".
            if (cartResponse.getCart() != null && cartResponse.getCart().getProductCart() != null) {
                toolbar.setTitle("Cart (" + cartResponse.getCart().getProductCart().size() + ")");
            }

            if (cartResponse.getCart().hasVoucher()) {
                applyVoucherButton.setText(getString(R.string.batalkan));
            } else {
                applyVoucherButton.setText(getString(R.string.apply));
            }

            // A cart voucher locks the field and shows the code in upper case with its formatped
            // discount. Without a voucher the field is unlocked and emptied.
            if (cartResponse.getCart().hasVoucher()) {
                voucherEditText.setEnabled(false);
                voucherEditText.setText(cartResponse.getCart().getVoucherCode().toUpperCase().trim());
                voucherDiscountText.setText(String.format("Rp %s", AppUtils.formatPrice(cartResponse.getCart().getDiscountVoucher())));
                applyVoucherButton.setText(getString(R.string.batalkan));
            } else {
                voucherEditText.setEnabled(true);
                voucherEditText.setText(null);
                voucherDiscountText.setText(null);
                applyVoucherButton.setText(getString(R.string.apply));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the adapter reflects the list even when filling it stopped part
            // way on a null field.
            cartAdapter.notifyDataSetChanged();
        }

        /**
         * Retrieve offline cart from Realm and synchronize with the products
         * loaded from the cart response.
         */
        List<ProductCartModelRealm> cartProducts = this.products;
        // The transaction lambda gets the same products list the adapter shows, so Realm receives
        // the lines just rendered.
        RealmDatabase realm = presenter.realm;
        realm.checkIfValid();
        // Reads every locally stored cart product before the transaction; the presenter's copy
        // helper gets both the old local rows and the new server lines.
        RealmResultList offlineProducts = new RealmQueryBuilder<>(realm, ProductCartModelRealm.class).findAll();
        presenter.realm.executeTransaction(r -> CartPresenter.copyCartItemsToRealm(offlineProducts, cartProducts, r));

        // The shipping and promo block runs only when the response has a cart, a promo and a
        // shipment promo. Otherwise the promo views keep their earlier state.
        if (cartResponse != null && cartResponse.getPromo() != null && cartResponse.getCart() != null
                && cartResponse.getPromo().getShipmentPromo() != null) {
            // Consumes the one-shot skip flag: when it is false, it is set back to true and the
            // promo views, info texts and auto banner are left untouched for this response.
            if (!this.skipNextRefresh) {
                this.skipNextRefresh =true;
                return;
            }
            ongkirInfoTitle = cartResponse.getPromo().getShipmentPromo().getTitle();
            ongkirInfoContent = cartResponse.getPromo().getShipmentPromo().getContent();

            float ongkirProgress = cartResponse.getOngkirProgress();
            float promoProgress = cartResponse.getPromoProgress();

            String free = cartResponse.getOngkirText();
            String promo = cartResponse.getPromoText();

            boolean ongkirBool = cartResponse.isFreeOngkirDeficiency();
            boolean promoBool = cartResponse.isPromoDeficiency();

            promoViewWrapper.setVisibility(View.GONE);
            // The progress area appears only when the adapter has at least one row. Maximum 100
            // means a progress value of 40 fills 40 of 100 steps.
            if (cartAdapter.getItemCount() >= 1) {
                promoViewWrapper.setVisibility(View.VISIBLE);
                ongkirSeekBar.setMax(100);
                promoSeekBar.setMax(100);
                ongkirSeekBar.animateProgress(ongkirProgress);
                promoSeekBar.animateProgress(promoProgress);

                ongkirInfoText.setText(free);
                promoInfoText.setText(promo);

                // Exactly one view of each pair is visible. When the shipping deficiency flag is
                // true, the progress view shows; otherwise the already-free view shows. The promo
                // pair works the same way.
                freeOngkirView.setVisibility(!ongkirBool ? View.VISIBLE : View.GONE);
                ongkirView.setVisibility(ongkirBool ? View.VISIBLE : View.GONE);

                getPromoView.setVisibility(!promoBool ? View.VISIBLE : View.GONE);
                 promoView.setVisibility(promoBool ? View.VISIBLE : View.GONE);


            }

            /** Banner Related */
            Promotions promotions = cartResponse.getPromotions();
            // Opens the promo screen automatically at most once per activity instance, and only
            // when there is at least one promotion package.
            if (!promotionBannerShown && promotions != null && promotions.getPromotionPackages() != null
                    && !promotions.getPromotionPackages().isEmpty()) {
                promotionBannerShown = true;
                showPromotionBanner(promotions);
            }
        }
    }

    public void showPromoInfo() {
        // Returns quietly unless a presenter exists, reports its view as attached and has a
        // non-null view.
        if(presenter==null) {
            return;
        }
        if(!presenter.isViewAttached()) {
            return;
        }
        if(presenter.view==null) {
            return;
        }

        // Without cached cart promos it asks the presenter to load them; otherwise it shows the
        // cached promotions through the view callback, which opens the promo screen.
        if(presenter.cartPromo==null) {
            presenter.loadCartPromo();
        } else {
            ((CartView) presenter.view).showPromotions(presenter.cartPromo.getPromotions());
        }
    }

    /** Opens the promotion packages of the cart on the promo screen. */
    public void showPromotionBanner(Promotions promotions) {
        // The promo screen is not opened for a null object, a null package list or an empty list.
        if (promotions == null || promotions.getPromotionPackages() == null || promotions.getPromotionPackages().isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, com.syrira.apps.ui.promos.PromoActivity.class);
        // The promotions travel as a JSON string made with the app's shared Gson, so the receiving
        // screen must parse them with a matching model.
        intent.putExtra("promotions", Syrira.getInstance().getGson().toJson(promotions));
        startActivity(intent);
    }

    public void showAllPromotions() {
        // Does nothing before the first remote cart arrives or when that cart has no promotions.
        if(cartResponse==null) {
            return;
        }
        Promotions promotions = cartResponse.getPromotions();
        if(promotions==null) {
            return;
        }
        showPromotionBanner(promotions);
    }

    @Override
    public void openCreateAddress() {
        Intent intent = new Intent(this, CreateAddressActivity.class);
        // Started for a result under its own request code; onActivityResult first passes every
        // result to CheckoutNavigator.
        startActivityForResult(intent, 1918);
    }

    public void confirmDeleteProduct(ProductCartModelRealm productCart) {
        // Only the positive button acts. Signed-in users get a server-side delete; signed-out
        // users get the line removed from the local cart.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (refreshLoginState()) {
                        presenter.deleteCartItem(productCart);
                    } else {
                        presenter.removeCartItemLocally(productCart);
                    }
                    break;
            }
        };
        // The dialog is built once, but both buttons are set again on each call, so the listener
        // always refers to the product from the latest tap.
        if (deleteAlert == null) {
            deleteAlert = AlertDialogBuilder.create(this, false);
        }
        deleteAlert.setMessage(getString(R.string.warning_delete));
        deleteAlert.builder.setNegativeButton(getString(R.string.tidak), (dialog, which) -> dialog.dismiss());
        deleteAlert.builder.setPositiveButton(getString(R.string.ya), listener);
        deleteAlert.show();
    }

    public void refreshCart() {
        // Runs the whole resume path again, which reloads the cart through requestPhonePermissions
        // unless the skip flag is currently false.
        onResume();
    }

    public void showPermissionRationale(final PermissionToken token) {
        new AlertDialog.Builder(this).setMessage(R.string.text_permission_rationale)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel ends the pending Dexter request, so the permission listener gets
                        // its result without the cart being loaded. OK lets the system prompt go
                        // ahead.
                        token.cancelPermissionRequest();
                    }
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    token.continuePermissionRequest();
                })
                .show();
    }

    public void updateTotalPrice() {
        // Asks the presenter to reload the local cart, then sums the subtotals of the list as it
        // stands. Example: lines of 10000 and 25000 show "Rp " plus the formatted 35000.
        presenter.loadCartFromRealm();
        double grandTotalPrice = 0;
        for (ProductCartModelRealm p : products) {
            grandTotalPrice += p.getSubtotal();
        }
        cartAdapter.notifyDataSetChanged();
        if (grandTotalText != null) {
            grandTotalText.setText(String.format("Rp %s", AppUtils.formatPrice(grandTotalPrice)));
        }
    }

    @Override
    public void navigateToCheckout(PreCheckoutResponse response) {
        // Stores the pre-checkout response in a singleton before launch; the checkout screen is
        // not given it through the intent.
        PCRSingleton.getInstance().pcr = response;
        CartResponse cr = cartResponse;
        CartModel c = cr.getCart();
        String couponName = this.couponCode;

        Intent intent = new Intent(this, CheckoutNeoActivity.class);
        Bundle cartBundle = null;
        // Builds the item bundle only for a cart with at least one line. Each line gets a product
        // bundle plus its quantity, and the currency is set to IDR.
        if (c != null
                && c.getProductCart() != null
                && !c.getProductCart().isEmpty()) {
            ArrayList<Bundle> items = new ArrayList<>();
            for (ProductCartModelRealm r : c.getProductCart()) {
                Bundle b = BannerTracker.buildProductBundle(r);
                b.putLong("quantity", r.getQty());
                items.add(b);
            }
            cartBundle = new Bundle();
            cartBundle.putParcelableArrayList("items", items);
            cartBundle.putString("currency", "IDR");
        }

        // The coupon is attached only when the item bundle exists; with an empty cart the "cart"
        // extra is null.
        if(cartBundle!=null) {
            cartBundle.putString("coupon", couponName);
        }

        intent.putExtra("cart", cartBundle);
        startActivityForResult(intent, 1101);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Toggles only the full-screen loading panel; the failed and local-loading panels keep
        // their state.
        loadingWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFailed() {
        // Shows the retry panel and hides both loading panels, so a failure is never covered by a
        // spinner.
        failedWrapper.setVisibility(View.VISIBLE);
        localLoadingWrapper.setVisibility(View.GONE);
        loadingWrapper.setVisibility(View.GONE);
    }

    @Override
    public void showVoucherRemoved(CheckVoucherResponse response) {
        // Switches the button back to apply mode and forgets the coupon, so a later checkout sends
        // an empty coupon value.
        applyVoucherButton.setText(getString(R.string.apply));
        voucherDiscountText.setText(String.format("Rp %s", response.getPromoVoucher().getDiscountAmount()));
        this.couponCode="";
    }

    /**
     * Must run after setContentView and before setupViews, which uses cartRecycler, toolbar and
     * the voucher views found here.
     */
    public void bindViews() {
        localLoadingWrapper = findViewById(R.id.local_loading_wrapper);
        loadingWrapper = findViewById(R.id.loading_wrapper);
        grandTotalText = findViewById(R.id.grandtotal_text);
        FrameLayout checkoutLayout = findViewById(R.id.checkout_button_background);
        checkoutButton = findViewById(R.id.checkout_button);
        toolbar = findViewById(R.id.toolbar);
        failedWrapper = findViewById(R.id.failed_wrapper);
        cartRecycler = findViewById(R.id.cart_recycler);
        cartEmptyWrapper = findViewById(R.id.cart_empty);
        subtotalAwalText = findViewById(R.id.tv_subtotal_awal);
        savingPriceText = findViewById(R.id.tv_saving_price);
        subtotalText = findViewById(R.id.tv_subtotal);
        ongkirAmountText = findViewById(R.id.tv_ongkir);

        voucherEditText = findViewById(R.id.voucher_text);
        voucherDiscountText = findViewById(R.id.tv_voucher_discount);
        applyVoucherButton = findViewById(R.id.apply_voucher_button);
        voucherDrawerButton = findViewById(R.id.voucher_drawer_button);
        voucherDrawerArrow = findViewById(R.id.voucher_drawer_button_arrow);
        voucherDrawerWrapper = findViewById(R.id.voucher_drawer_wrapper);
        voucherDrawerAuthWrapper = findViewById(R.id.voucher_drawer_auth_wrapper);
        voucherDrawerFacade = findViewById(R.id.voucher_drawer_facade);
        checkoutButtonWrapper = findViewById(R.id.checkout_button_wrapper);
        voucherDrawerRootWrapper = findViewById(R.id.voucher_drawer_root_wrapper);
        promoViewWrapper = findViewById(R.id.promo_view_wrapper);

        failedRefreshButton = findViewById(R.id.failed_refresh);

        // Retry and checkout are wired here; the voucher controls are wired later in setupViews.
        failedRefreshButton.setOnClickListener(v -> refreshCart());
        checkoutButton.setOnClickListener(v -> onCheckoutClick());

        /* Promo text*/
        freeOngkirView = findViewById(R.id.free_ongkir_view);
        ongkirView = findViewById(R.id.ongkir_view);
        ongkirSeekBar = findViewById(R.id.ongkir_seekbar);
        ongkirInfoText = findViewById(R.id.ongkir_text);

        getPromoView = findViewById(R.id.get_promo_view);
        promoView = findViewById(R.id.promo_view);
        promoSeekBar = findViewById(R.id.promo_seekbar);
        promoInfoText = findViewById(R.id.promo_text);

        FrameLayout promoBannerSpace = findViewById(R.id.promo_banner_space_wrapper);
        FrameLayout promoBanner = findViewById(R.id.promo_banner_wrapper);
        seeAllPromoButton = findViewById(R.id.see_all_promo_button);

        ongkirButton = findViewById(R.id.ongkir_button);
        promoButton = findViewById(R.id.promo_button);

        // The three promo entry points open the whole promotions screen, the shipping info dialog,
        // and the promo info from the presenter.
        seeAllPromoButton.setOnClickListener((v) -> showAllPromotions());
        ongkirButton.setOnClickListener((v) -> showOngkirInfoDialog());
        promoButton.setOnClickListener((v) -> showPromoInfo());

    }

    @Override
    public void hideLoading() {
        // Clears every status panel, including a failure shown earlier.
        failedWrapper.setVisibility(View.GONE);
        localLoadingWrapper.setVisibility(View.GONE);
        loadingWrapper.setVisibility(View.GONE);
    }

    public void onCheckoutClick() {
        // An open voucher drawer is collapsed first, whatever the outcome of the tap.
        if (voucherDrawerWrapper.getVisibility() == View.VISIBLE) {
            AppUtils.collapse(voucherDrawerWrapper);
            voucherDrawerFacade.setVisibility(View.INVISIBLE);
        }
        if (canCheckout) {
            if (refreshLoginState()) {
                try {
                    // A cartResponse or cart that is still null throws here. The catch shows a
                    // server-problem dialog whose OK button closes the screen.
                    presenter.preCheckout(cartResponse.getCart(), userToken);
                } catch (NullPointerException e) {
                    AlertDialogBuilder adb = AlertDialogBuilder.create(this, true);
                    adb.setTitleAndMessage(getString(R.string.warning_error_title), getString(R.string.problem_with_server));
                    adb.builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> finish());
                    adb.show();
                }
            } else {
                // Signed-out users are sent to the auth flow with its own request code instead of
                // starting checkout.
                CheckoutNavigator.openAuthPage(this, 1203, 0);
            }
        } else {
            // Reached when a cart line has a non-blank message; the dialog has no title and OK
            // only dismisses it.
            AlertDialogBuilder adb = AlertDialogBuilder.create(this, true);
            adb.setTitleAndMessage("", getString(R.string.message_error_product));
            adb.builder.setPositiveButton(getString(R.string.ok), null);
            adb.show();
        }
    }

    @Override
    public void showEmptyCart() {
        // Hides checkout, the voucher drawer and the promo rings, and resets the title to drop the
        // line count.
        cartEmptyWrapper.setVisibility(View.VISIBLE);
        checkoutButtonWrapper.setVisibility(View.GONE);
        voucherDrawerRootWrapper.setVisibility(View.GONE);
        promoViewWrapper.setVisibility(View.GONE);
        toolbar.setTitle("Cart");
    }

    @SuppressLint("HardwareIds")
    public final void requestPhonePermissions() {
        // Consumes the one-shot flag set by onActivityResult: one resume after a cancelled result
        // skips the reload, and the next resume loads normally again.
        if (!this.skipNextRefresh) {
            this.skipNextRefresh = true;
            return;
        }

        if (refreshLoginState()) {
            // Below Android M, permissions are granted at install, so the remote cart is loaded
            // directly, using Build.SERIAL as the serial.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                presenter.loadRemoteCart(userToken, new CheckoutPayloadBuilder(this).build(), AppSessionHelper.getSessionId(), DeviceHelper.getImei(this, 0), DeviceHelper.getImei(this, 1), Build.MODEL, Build.SERIAL, DeviceHelper.getMacAddress(), DeviceHelper.getImsi(this), AppInfoHelper.getAppInfo());
            } else {
                // On M and later the cart loads only if all three permissions are granted. A
                // denied permission leaves the screen without a fresh remote cart.
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    requestCartAction(CartActivity.this, 1);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                showPermissionRationale(token);
                            }
                        }).check();
            }
        } else {
            // Signed-out users see only the cart stored in Realm; the presenter answers through
            // showProducts.
            presenter.loadCartFromRealm();
        }
    }

    @Override
    public void showProducts(List<ProductCartModelRealm> products) {
        this.products.clear();
        // Totals come from local data. Example: price 50000 and quantity 2 with a subtotal of
        // 90000 give an original 100000, a grand total and subtotal of 90000 and savings of 10000.
        // Shipping always shows Rp 0 here.
        double grandTotalPrice = 0, subtotalAwal = 0;
        for (ProductCartModelRealm p : products) {
            this.products.add(p);
            grandTotalPrice += p.getSubtotal();
            subtotalAwal += p.getPrice() * p.getQty();
        }
        cartAdapter.notifyDataSetChanged();
        grandTotalText.setText(String.format("Rp %s", AppUtils.formatPrice(grandTotalPrice)));
        subtotalAwalText.setText(String.format("Rp %s", AppUtils.formatPrice(subtotalAwal)));
        savingPriceText.setText(String.format("Rp %s", AppUtils.formatPrice(subtotalAwal - grandTotalPrice)));
        subtotalText.setText(String.format("Rp %s", AppUtils.formatPrice(grandTotalPrice)));
        ongkirAmountText.setText("Rp 0");
        setLocalLoading(false);
        // The size check uses the parameter list, which at this point holds the same lines as the
        // field.
        if (products.size() > 0) {
            cartEmptyWrapper.setVisibility(View.GONE);
            checkoutButtonWrapper.setVisibility(View.VISIBLE);
        } else {
            cartEmptyWrapper.setVisibility(View.VISIBLE);
            checkoutButtonWrapper.setVisibility(View.GONE);
        }
    }

    public final AlertDialogBuilder getErrorDialog() {
        // The dialog is created once and its OK button is reset to a plain dismiss on each call,
        // undoing the session-clearing button set by the re-login branch of onError.
        if (errorDialog == null) {
            errorDialog = AlertDialogBuilder.create(this, true);
        }
        errorDialog.builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss());
        return errorDialog;
    }

    @SuppressLint("HardwareIds")
    public final void setupViews() {
        if (toolbar != null) {
            toolbar.setTitle(R.string.menu_cart);
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
        // The list is created here, so products stays null until setupViews runs, and displayCart
        // and showProducts depend on that order.
        products = new ArrayList<>();
        cartAdapter = new CartAdapter(this, products);
        cartAdapter.listener = this;

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        cartRecycler.setLayoutManager(mLayoutManager);
        cartRecycler.setNestedScrollingEnabled(false);
        cartRecycler.setAdapter(cartAdapter);

        // Tapping the dim overlay closes an open drawer the same way the back key does.
        voucherDrawerFacade.setOnClickListener(v -> {
            if (voucherDrawerWrapper.getVisibility() == View.VISIBLE) {
                AppUtils.collapse(voucherDrawerWrapper);
                voucherDrawerFacade.setVisibility(View.INVISIBLE);
            }
        });



        // The sign-in prompt inside the voucher drawer shows only to signed-out users.
        // onActivityResult updates it after a successful result.
        if (refreshLoginState()) {
            voucherDrawerAuthWrapper.setVisibility(View.GONE);
        } else {
            voucherDrawerAuthWrapper.setVisibility(View.VISIBLE);
        }

        // Visible collapses and sets the up arrow, gone expands and sets the down arrow; any other
        // visibility, such as invisible, leaves the drawer as it is.
        voucherDrawerButton.setOnClickListener(v -> {
            if (voucherDrawerWrapper.getVisibility() == View.VISIBLE) {
                AppUtils.collapse(voucherDrawerWrapper);
                voucherDrawerFacade.setVisibility(View.INVISIBLE);
                voucherDrawerArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_white_24dp);
            } else if (voucherDrawerWrapper.getVisibility() == View.GONE) {
                AppUtils.expand(voucherDrawerWrapper);
                voucherDrawerFacade.setVisibility(View.VISIBLE);
                voucherDrawerArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp);
            }
        });
        applyVoucherButton.setOnClickListener(v -> {
            // The button's label decides the action: the apply label, compared ignoring case,
            // applies the typed code, and any other label removes the voucher.
            if (applyVoucherButton.getText().toString().trim().equalsIgnoreCase(getString(R.string.apply))) {
                // An empty voucher field makes the tap do nothing, with no request and no message.
                if (AppUtils2.getTextLength(voucherEditText) == 0) return;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    presenter.applyVoucher(voucherEditText.getText().toString().trim(), cartResponse.getCart().getCartId(), new CheckoutPayloadBuilder(this).build(), AppSessionHelper.getSessionId(), DeviceHelper.getImei(this, 0), DeviceHelper.getImei(this, 1), Build.MODEL, Build.SERIAL, DeviceHelper.getMacAddress(), DeviceHelper.getImsi(this), AppInfoHelper.getAppInfo());
                } else {
                    // On M and later the voucher call runs inside the Dexter listener, and the
                    // listener's result decides whether it goes out.
                    Dexter.withActivity(this)
                            .withPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new ApplyVoucherListener(this)).check();
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    presenter.removeVoucher(voucherEditText.getText().toString().trim(), cartResponse.getCart().getCartId(), new CheckoutPayloadBuilder(this).build(), AppSessionHelper.getSessionId(), DeviceHelper.getImei(this, 0), DeviceHelper.getImei(this, 1), Build.MODEL, Build.SERIAL, DeviceHelper.getMacAddress(), DeviceHelper.getImsi(this), AppInfoHelper.getAppInfo());
                } else {
                    Dexter.withActivity(this)
                            .withPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new RemoveVoucherListener(this)).check();
                }
            }
        });

        // Every typed letter is upper-cased, so the code sent matches the upper-cased code
        // displayCart shows.
        voucherEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    @Override
    public void setLoading(boolean loading) {
        // Checkout is disabled while loading. The local-loading panel is hidden either way, the
        // failed panel when a load starts (a failure shown before the load ends stays).
        checkoutButton.setEnabled(!loading);
        // The failed panel is hidden only when loading starts.
        localLoadingWrapper.setVisibility(View.GONE);
        if (loading) {
            failedWrapper.setVisibility(View.GONE);
            loadingWrapper.setVisibility(View.VISIBLE);
        } else {
            loadingWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public String getCouponCode() {
        if (!refreshLoginState()) return "";
        return this.userToken;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CheckoutNavigator.handleActivityResult(this, requestCode, resultCode, data);
        if (requestCode == 1001) {
            // For this request code, a cancelled result clears the skip flag and any other result
            // sets it. A cleared flag makes the next resume skip the cart reload.
            this.skipNextRefresh = resultCode!=RESULT_CANCELED;
        }
        else if (resultCode == RESULT_OK) {
            // Any other successful result checks sign-in again. Signed-in users get the voucher
            // drawer opened with the down arrow and the sign-in prompt hidden.
            if (refreshLoginState()) {
                voucherDrawerAuthWrapper.setVisibility(View.GONE);
                AppUtils.expand(voucherDrawerWrapper);
                voucherDrawerFacade.setVisibility(View.VISIBLE);
                voucherDrawerArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp);
            } else {
                voucherDrawerAuthWrapper.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open voucher drawer; the next one goes on to the
        // checks below.
        if (voucherDrawerWrapper != null) {
            if (voucherDrawerWrapper.getVisibility() == View.VISIBLE) {
                AppUtils.collapse(voucherDrawerWrapper);
                voucherDrawerFacade.setVisibility(View.INVISIBLE);
                return;
            }
        }
        // While pre-checkout runs, leaving needs confirmation, and confirming cancels every call
        // of the checkout controller before finishing.
        if (presenter.preCheckoutInProgress) {
            AlertDialogBuilder adb = AlertDialogBuilder.create(this, true);
            adb.setTitleAndMessage(getString(R.string.warning_exit_title), getString(R.string.warning_exit));
            adb.builder.setPositiveButton(getString(R.string.ya), (dialog, which) -> {
                Syrira.getInstance().getCheckoutController().cancelingAllCall();
                finish();
            });
            adb.builder.setNegativeButton(getString(R.string.tidak), (dialog, which) -> dialog.dismiss());
            adb.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The presenter comes from the screen component, so activityComponent must be ready
            // after super.onCreate.
            presenter = ((ApplicationComponentImpl.ScreenComponentImpl) activityComponent).getCartPresenter();
            setContentView(R.layout.activity_cart);
            bindViews();
            // The view is attached before the promo load starts, so the presenter has a view to
            // report to.
            presenter.view = this;
            presenter.tracker.trackScreen("Cart");
            presenter.loadCartPromo();
            setupViews();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            System.gc();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the framework teardown.
        presenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is fetched again on every resume, including returns from the promo, address and
        // checkout screens, unless the skip flag says otherwise.
        requestPhonePermissions();
    }

    @Override
    public void setGrandTotal(String grandTotal) {
        // Shows the given string as is, with no price formatting.
        grandTotalText.setText(grandTotal);
    }

    @Override
    public void onError(String message) {
        // A null message falls back to the timeout text. A known prefix is cut off by its length:
        // "RELOGIN_REQUIRED" is 16 characters, so "RELOGIN_REQUIREDSession ended" shows "Session
        // ended".
        if (message == null) {
            message = getString(R.string.hint_timeout_error);
        }
        if (message.startsWith("RELOGIN_REQUIRED")) {
            message = message.substring(16);
            if (errorDialog == null) {
                errorDialog = AlertDialogBuilder.create(this, true);
            }
            // In this branch OK signs the user out, opens the auth screen on its first page and
            // closes the cart.
            errorDialog.builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                clearSession();
                dialogInterface.dismiss();
                Intent intent = new Intent(this, AuthActivity.class);
                intent.putExtra("AUTH_SELECTED_PAGE", 0);
                startActivity(intent);
                finish();
            });
            errorDialog.setMessage(message);
            errorDialog.show();
        } else if (message.startsWith("REQ_ERR")) {
            // "REQ_ERR" is 7 characters. The prefixes below are "MINIMUM_ORDER_ERROR" with 19,
            // "500" with 3, "OA_UNAUTH" with 9 and "ERR_VALIDATION" with 14. Each shows the rest
            // of the message in the shared error dialog.
            message = message.substring(7);
            AlertDialogBuilder ad = getErrorDialog();
            ad.setMessage(message);
            ad.show();
        } else if (message.startsWith("MINIMUM_ORDER_ERROR")) {
            message = message.substring(19);
            AlertDialogBuilder ad = getErrorDialog();
            ad.setMessage(message);
            ad.show();
        } else if (message.startsWith("500")) {
            message = message.substring(3);
            AlertDialogBuilder ad = getErrorDialog();
            ad.setMessage(message);
            ad.show();
        } else if (message.startsWith("OA_UNAUTH")) {
            message = message.substring(9);
            AlertDialogBuilder ad = getErrorDialog();
            ad.setMessage(message);
            ad.show();
        } else if (message.startsWith("ERR_VALIDATION")) {
            message = message.substring(14);
            AlertDialogBuilder ad = getErrorDialog();
            ad.setMessage(message);
            ad.show();
        } else {
            // A message with no known prefix is shown whole.
            AlertDialogBuilder ad = getErrorDialog();
            ad.setMessage(message);
            ad.show();
        }
    }

    @Override
    public void setLocalLoading(boolean loading) {
        // The failed and full-screen loading panels are always hidden, and only the local spinner
        // follows the flag.
        failedWrapper.setVisibility(View.GONE);

        if (loading) {
            localLoadingWrapper.setVisibility(View.VISIBLE);
        } else {
            localLoadingWrapper.setVisibility(View.GONE);
        }
        loadingWrapper.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
