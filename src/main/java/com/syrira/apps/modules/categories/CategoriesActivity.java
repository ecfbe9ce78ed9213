package com.syrira.apps.modules.categories;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrira.apps.R;

import unnamed.BaseActivity;
import unnamed.CategoryBinding;
import unnamed.CategoryViewModel;
import unnamed.CheckoutNavigator;

/**
 * Category screen; it is open to guests, since login is not required.
 */
public final class CategoriesActivity extends BaseActivity
{
    public CategoryBinding binding;
    public CategoryViewModel viewModel;

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public void setupBinding() {
        this.binding = (CategoryBinding) DataBindingUtil.setContentView(
                this, R.layout.activity_categories);
        this.viewModel = new CategoryViewModel(this, binding);
        this.binding.setViewModel(viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        CheckoutNavigator.handleActivityResult(
                this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model exists here only because the base onCreate is expected to call
        // setupBinding first; calling this before super would dereference a null field.
        viewModel.loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A guest's cart is kept on the device, so it is counted there, as the home screen does; a
        // logged-in user's cart is counted by the shop, keyed by login email.
        if (!viewModel.preferencesHelper.isLogin()) {
            viewModel.showCartCount(viewModel.countLocalCartItems());
        } else {
            String loginEmail = viewModel.preferencesHelper.getLoginEmail();
            viewModel.loadCartCount(loginEmail);
        }
        // reload the categories when nothing is shown yet
        if (viewModel.categoryAdapter.getItemCount() < 1) {
            viewModel.loadCategories();
        }
    }

    @Override
    public void onDestroy() {
        // The loading dialog goes with the screen (turned or closed), and so do its requests, whose
        // answers would otherwise dismiss it on a window that is gone.
        viewModel.hideLoading();
        viewModel.onDestroy();
        super.onDestroy();
    }
}
