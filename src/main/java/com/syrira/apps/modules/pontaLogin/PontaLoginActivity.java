package com.syrira.apps.modules.pontaLogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.syrira.apps.R;
import com.syrira.apps.data.models.response.PontaResponse;

import unnamed.ActivityPontaLoginBinding;
import unnamed.BaseActivity;
import unnamed.JsonConverter;
import unnamed.LoadingViewModel;
import unnamed.LoginSheetCallback;
import unnamed.SellerViewModel;

/**
 * Ponta login of the checkout (opened for result 1010): a bottom sheet where the customer links
 * a Ponta account. A linked account comes back as the "responsePontaConnect" extra (the
 * PontaResponse, wrapped); hiding the sheet while nothing is loading closes the screen.
 */
public final class PontaLoginActivity extends BaseActivity {
    public ActivityPontaLoginBinding binding;
    public SellerViewModel viewModel;
    public LoadingViewModel loadingViewModel;
    public BottomSheetBehavior<View> sheetBehavior;
    public final ObservableBoolean sheetShown = new ObservableBoolean(false);
    public final Handler handler = new Handler();

    @Override
    public void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ponta_login);
        loadingViewModel = new LoadingViewModel(this);
        viewModel = new SellerViewModel(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View sheet = binding.loginSheet.getRoot();
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
            sheetBehavior = BottomSheetBehavior.from(sheet);
        } else {
            // The sheet becomes a bottom sheet here when its layout does not declare one.
            sheetBehavior = new BottomSheetBehavior<>();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) params).setBehavior(sheetBehavior);
                sheet.setLayoutParams(params);
            }
        }
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.addBottomSheetCallback(new LoginSheetCallback(this));
        // The sheet slides up once the screen is laid out; only then does hiding it close the screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetShown.set(true);
            }
        }, 100L);
    }

    /** Slides the sheet away; the sheet callback then closes the screen. */
    public void hideSheet() {
        if (sheetBehavior != null && sheetShown.get()) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            finish();
        }
    }

    /** The account is linked: the answer goes back to the checkout. */
    public void finishConnected(PontaResponse response) {
        Intent data = new Intent();
        data.putExtra("responsePontaConnect", JsonConverter.wrap(response));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (loadingViewModel != null && loadingViewModel.isLoading()) {
            return;
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (viewModel != null) {
            viewModel.release();
        }
        super.onDestroy();
    }
}
