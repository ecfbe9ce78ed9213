package com.syrira.apps.modules.storePicker;

import android.content.Intent;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;

import com.syrira.apps.R;
import com.syrira.apps.data.local.StorePickerParams;
import com.syrira.apps.data.models.v4.StoreModelV4;

import unnamed.BaseActivity;
import unnamed.JsonConverter;
import unnamed.StorePickerFormBinding;
import unnamed.StorePickerViewModel;

/**
 * Store picker of the checkout (opened for result 1083 with the seller's StorePickerParams under
 * "inputParameter"): finds stores by name or by area and returns the chosen one as
 * "selectedStore" (wrapped StoreModelV4) together with the seller's "uniqueId".
 */
public final class StorePickerActivity extends BaseActivity {
    public StorePickerFormBinding binding;
    public StorePickerViewModel viewModel;

    @Override
    public void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_picker);
        StorePickerParams params = null;
        Parcelable input = getIntent().getParcelableExtra("inputParameter");
        if (input != null) {
            params = JsonConverter.unwrap(input);
        }
        viewModel = new StorePickerViewModel(this, binding, params);
        binding.setViewModel(viewModel);
    }

    /** The chosen store goes back to the checkout. */
    public void finishWithStore(String uniqueId, StoreModelV4 store) {
        Intent data = new Intent();
        data.putExtra("uniqueId", uniqueId);
        data.putExtra("selectedStore", JsonConverter.wrap(store));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            viewModel.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** Leaves the picker without a choice. */
    public void close() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.release();
        }
        super.onDestroy();
    }
}
