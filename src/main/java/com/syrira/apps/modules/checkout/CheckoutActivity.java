/*
 * Runs the checkout screen, which requires a login. setupBinding builds the layout binding, the
 * CheckoutViewModel and a step indicator. onCreate then seeds the view model from the two shared
 * singletons and the "cart" bundle and requests configurations. Results from screens started here
 * come back through onActivityResult, which passes them to CheckoutNavigator first and then
 * applies each recognised request code to the view model or to a seller item's view model.
 */
package com.syrira.apps.modules.checkout;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrira.apps.R;
import com.syrira.apps.data.local.CheckoutSellerItem;
import com.syrira.apps.data.models.response.PontaResponse;
import com.syrira.apps.data.models.response.checkout.CustomerInfoResponse;
import com.syrira.apps.data.models.v2.PQRSingleton;
import com.syrira.apps.data.models.v4.PCRSingleton;
import com.syrira.apps.data.models.v4.StoreModelV4;

import java.util.Objects;

import unnamed.KeyStatusConfigCallback;
import unnamed.BaseActivity;
import unnamed.CheckoutBinding;
import unnamed.CheckoutNavigator;
import unnamed.CheckoutStepView;
import unnamed.CheckoutViewModel;
import unnamed.GoSendStatusListener;
import unnamed.JsonConverter;
import unnamed.PreferencesStore;

public final class CheckoutActivity extends BaseActivity {

    /**
     * All three are set in setupBinding. The callbacks below use checkoutViewModel with no null
     * check, so setupBinding must have run before any of them.
     */
    public CheckoutBinding checkoutBinding;
    public CheckoutViewModel checkoutViewModel;
    public CheckoutStepView stepViewModel;

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void setupBinding() {
        checkoutBinding = (CheckoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_checkout);
        checkoutViewModel = new CheckoutViewModel(this, checkoutBinding);
        // The step view starts at step 1 and draws into the nested sub-checkout-step binding.
        stepViewModel = new CheckoutStepView(this, 1, checkoutBinding.getSubCheckoutStep());
        checkoutBinding.setViewModel(checkoutViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The four blocks below are separate ifs, not else-ifs, so each result is tested against
        // every code after the shared navigator has handled it.
        CheckoutNavigator.handleActivityResult(this, requestCode, resultCode, data);

        // result of the Ponta connect screen
        if(requestCode == 1010){
            if(resultCode == RESULT_OK){
                if(data.hasExtra("responsePontaConnect")){
                    PontaResponse pontaResponse = JsonConverter.unwrap(
                            data.getParcelableExtra("responsePontaConnect"));
                    // An empty or null id leaves the customer info untouched. Otherwise the id is
                    // written into the pre-checkout's customer info before refreshCheckout is
                    // called.
                    if(!TextUtils.isEmpty(pontaResponse.getPontaId())){
                        CustomerInfoResponse customerInfo = checkoutViewModel.getPreCheckout().getCustomerInfo();
                        customerInfo.setPontaId(pontaResponse.getPontaId());
                        checkoutViewModel.refreshCheckout();
                    }
                }
            }
        }
        // address picked for a seller
        if(requestCode == 1082){
            if(resultCode == RESULT_OK){
                if(data.hasExtra("uniqueId") &&
                        data.hasExtra("selectedId")){
                    String uniqueId = data.getStringExtra("uniqueId");
                    // hasExtra has already confirmed the key, so -1 comes back only if the extra
                    // is not stored as a long.
                    long addressId  = data.getLongExtra("selectedId", -1);
                    checkoutViewModel.refreshAddress(uniqueId, addressId);
                }
            }
        }
        // store picked for a seller
        if(requestCode == 1083){
            if(resultCode == RESULT_OK){
                if(data.hasExtra("uniqueId") &&
                        data.hasExtra("selectedStore")){
                    String uniqueId = data.getStringExtra("uniqueId");
                    Parcelable parcelable = data.getParcelableExtra("selectedStore");
                    StoreModelV4 storeModel = JsonConverter.unwrap(parcelable);
                    if(storeModel != null){
                        String storeName = storeModel.getName();
                        if(checkoutViewModel.getPreCheckout() != null){
                            // Every seller item whose uniqueId matches gets the store, so items
                            // sharing an id all change. Objects.equals lets a null uniqueId match
                            // only a null item id, and items without a view model are skipped.
                            for(CheckoutSellerItem item : checkoutViewModel.getSellerAdapter().getItems()){
                                if(Objects.equals(item.getUniqueId(), uniqueId) && item.getViewModel() != null){
                                    item.getViewModel().selectStore(storeModel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // re-apply the address kept by the view model
        if(requestCode == 11){
            if(resultCode == RESULT_OK){
                // Nothing is read from the returned Intent here: both the seller item and the
                // address come from the view model's own state. If either is missing, or the
                // item's uniqueId is empty, the result is ignored.
                if(checkoutViewModel.getSelectedSellerItem() != null && checkoutViewModel.getPendingAddress() != null){
                    if(!TextUtils.isEmpty(checkoutViewModel.getSelectedSellerItem().getUniqueId())){
                        checkoutViewModel.refreshAddress(checkoutViewModel.getSelectedSellerItem().getUniqueId(), checkoutViewModel.getPendingAddress().getId());
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        String confirmText;
        confirmText = getString(R.string.hint_confirm_cancel_transaction);
        showConfirmCancelDialog(confirmText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The portrait lock is requested before super.onCreate, and only on versions below Android
        // O.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        Bundle cart = (Bundle) getIntent().getParcelableExtra("cart");
        // Both singletons must be set for anything to load; if either is null, nothing is seeded
        // or fetched. A null "cart" bundle is still passed on.
        if(PQRSingleton.instance != null && PCRSingleton.instance != null){
            checkoutViewModel.setPendingBundle(cart);
            checkoutViewModel.setPrepareQuote(PQRSingleton.instance.pqr);
            checkoutViewModel.setPreCheckout(PCRSingleton.instance.pcr);
            // The loading flag is raised and the store is reset before the configuration request
            // goes out; its answer reaches the GoSendStatusListener through
            // KeyStatusConfigCallback.
            checkoutViewModel.setLoadingState("fetchGoSendStatus", true);
            PreferencesStore preferencesStore = checkoutViewModel.getPreferencesStore();
            GoSendStatusListener goSendStatusCallback = new GoSendStatusListener(checkoutViewModel);
            preferencesStore.reset();
            preferencesStore.getApi().getConfigurations(new KeyStatusConfigCallback(preferencesStore, goSendStatusCallback));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        checkoutViewModel.clear();
    }

}
