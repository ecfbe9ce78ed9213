/*
 * Runs the checkout screen in the checkoutNeo package; isLoginRequired returns false for it.
 * setupBinding builds the binding, a CheckoutPresenter held in the viewModel field, and a step
 * indicator. onCreate either seeds and loads the checkout from the two shared singletons and the
 * "cart" bundle, or reports missing data. onActivityResult passes each result to CheckoutNavigator
 * first, then applies recognised request codes to the presenter or to matching seller items.
 */
package com.syrira.apps.modules.checkoutNeo;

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

import unnamed.BaseActivity;
import unnamed.CheckoutNavigator;
import unnamed.CheckoutNeoBinding;
import unnamed.CheckoutPresenter;
import unnamed.CheckoutStepView;
import unnamed.JsonConverter;

public final class CheckoutNeoActivity extends BaseActivity
{
    /**
     * All three are set in setupBinding. The callbacks below use viewModel with no null check, so
     * setupBinding must have run before any of them.
     */
    public CheckoutNeoBinding binding;
    public CheckoutPresenter viewModel;
    public CheckoutStepView stepViewModel;

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public void setupBinding() {
        binding = (CheckoutNeoBinding) DataBindingUtil.setContentView(
                this, R.layout.activity_checkout_neo);
        viewModel = new CheckoutPresenter(
                this, binding);
        stepViewModel = new CheckoutStepView(
                this, 1, binding.subCheckoutStep);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The blocks below are separate ifs, not else-ifs, so every result is tested against each
        // code after the shared navigator has handled it.
        CheckoutNavigator.handleActivityResult(this, requestCode, resultCode, data);

        // result of the Ponta connect screen
        if(requestCode == 1010){
            if(resultCode == RESULT_OK){
                if(data.hasExtra("responsePontaConnect")){
                    PontaResponse pontaResponse = JsonConverter.unwrap(
                            data.getParcelableExtra(
                                    "responsePontaConnect"));
                    if(!TextUtils.isEmpty(pontaResponse.getPontaId())){
                        // The pre-checkout and its customer info are both checked, so a result
                        // arriving with no checkout loaded is ignored. Otherwise the id is stored,
                        // with null turned into an empty string, and refreshCheckout follows.
                        if(viewModel.getPreCheckout() != null && viewModel.getPreCheckout().getCustomerInfo() != null){
                            CustomerInfoResponse customerInfo = viewModel.getPreCheckout().getCustomerInfo();
                            String pontaId = pontaResponse.getPontaId();
                            customerInfo.setPontaId(pontaId == null ? "" : pontaId);
                            viewModel.refreshCheckout();
                        }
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
                    viewModel.refreshAddress(uniqueId, addressId);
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
                        if(viewModel.getPreCheckout() != null){
                            // Every seller item whose uniqueId matches gets the store, so items
                            // sharing an id all change. A null uniqueId matches only a null item
                            // id, and items without a view model are skipped.
                            for(CheckoutSellerItem item : viewModel.getSellerItems()){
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
                // The item and the address both come from the presenter's own state, not from the
                // Intent. The result is dropped if either is missing or the item's uniqueId is
                // empty.
                if(viewModel.getSelectedItem() != null && viewModel.getSelectedAddress() != null){
                    if(!TextUtils.isEmpty(viewModel.getSelectedItem().getUniqueId())){
                        viewModel.refreshAddress(viewModel.getSelectedItem().getUniqueId(), viewModel.getSelectedAddress().getId());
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
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        Bundle cart = (Bundle) getIntent().getParcelableExtra("cart");
        // If any of the three is missing, handleMissingData takes over. Only when all three are
        // present are the saved bundle, the quote and the pre-checkout set, in that order, with
        // loadCheckout called after them.
        if(PQRSingleton.instance == null || PCRSingleton.instance == null || cart == null){
            viewModel.handleMissingData();
        } else {
            viewModel.setSavedState(cart);
            viewModel.setPrepareQuote(PQRSingleton.instance.pqr);
            viewModel.setPreCheckout(PCRSingleton.instance.pcr);
            viewModel.loadCheckout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.clear();
    }
}
