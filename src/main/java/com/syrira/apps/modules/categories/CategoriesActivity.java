package com.syrira.apps.modules.categories;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syrira.apps.R;

import unnamed.BaseActivity;
import unnamed.CategoriesBinding;
import unnamed.CategoriesViewModel;
import unnamed.CheckoutNavigator;
import unnamed.DataBindingHelper;

/**
 * Category screen; it is open to guests, since login is not required.
 */
public final class CategoriesActivity extends BaseActivity
{
    public CategoriesBinding binding;
    public CategoriesViewModel viewModel;

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public void setupBinding() {
        this.binding = (CategoriesBinding) DataBindingHelper.setContentView(
                this, R.layout.activity_categories);
        this.viewModel = new CategoriesViewModel(this, binding);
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
        viewModel.fetchCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests and logged-in users refresh through different calls, keyed by guest id or login
        // email.
        if (!viewModel.preferenceHelper.isLogin()) {
            viewModel.refreshForGuest(viewModel.getGuestId());
        } else {
            String loginEmail = viewModel.preferenceHelper.getLoginEmail();
            viewModel.refreshForUser(loginEmail);
        }
        // reload the categories when nothing is shown yet
        if (viewModel.adapter.getItemCount() < 1) {
            viewModel.fetchCategories();
        }
    }
}
