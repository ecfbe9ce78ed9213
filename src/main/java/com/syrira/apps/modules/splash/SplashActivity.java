/*
 * Entry screen that hands the launching intent to a SplashPresenter for deep link handling, saves
 * campaign data parsed from the same intent, and restarts a delayed presenter task on each resume.
 * initBinding inflates the layout and creates the presenter. onCreate, onResume and onDestroy then
 * read that presenter, and each of them throws UninitializedPropertyAccessException if it is still
 * null. Three further methods change through the PackageManager which of three launcher aliases is
 * enabled.
 */
package com.syrira.apps.modules.splash;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.R;
import com.syrira.apps.data.alias.DefaultLauncher;
import com.syrira.apps.data.alias.FutureLauncher;
import com.syrira.apps.data.alias.SpecialLauncher;

import unnamed.CheckoutNavigator;
import unnamed.BaseActivity;
import unnamed.LoadingBinding;
import unnamed.BannerTracker;
import unnamed.SplashPresenter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CampaignInfo;
import unnamed.DeepLinkParser;

public final class SplashActivity extends BaseActivity {
    public LoadingBinding binding;
    /**
     * Created in initBinding and given to the binding through setViewModel.
     */
    public SplashPresenter viewModel;

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initBinding() {
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.setConte…R.layout.activity_splash)");
        LoadingBinding inflatedBinding = (LoadingBinding) binding;
        this.binding = inflatedBinding;
        if (inflatedBinding != null) {
            SplashPresenter presenter = new SplashPresenter(this, inflatedBinding);
            this.viewModel = presenter;
            LoadingBinding splashBinding = this.binding;
            if (splashBinding != null) {
                if (presenter != null) {
                    splashBinding.setViewModel(presenter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
            throw null;
        }
    }

    // Each of these enables one launcher alias and disables the other two, unless it is already enabled
    public final void enableDefaultLauncher() {
        // Only COMPONENT_ENABLED_STATE_ENABLED counts as enabled; an alias still at its manifest
        // default reads as COMPONENT_ENABLED_STATE_DEFAULT, so the first call on such an install
        // writes all three settings.
        boolean alreadyEnabled = true;
        if (getPackageManager().getComponentEnabledSetting(new ComponentName(this, DefaultLauncher.class)) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            alreadyEnabled = false;
        }
        if (!alreadyEnabled) {
            // DONT_KILL_APP keeps the running process alive while the component settings change;
            // here the wanted alias is enabled before the other two are disabled.
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, DefaultLauncher.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, SpecialLauncher.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, FutureLauncher.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    public final void enableFutureLauncher() {
        boolean alreadyEnabled = true;
        if (getPackageManager().getComponentEnabledSetting(new ComponentName(this, FutureLauncher.class)) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            alreadyEnabled = false;
        }
        if (!alreadyEnabled) {
            // Here the other two aliases are disabled before FutureLauncher is enabled; the end
            // state is still one of the three aliases enabled and the other two disabled.
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, DefaultLauncher.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, SpecialLauncher.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, FutureLauncher.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    public final void enableSpecialLauncher() {
        boolean alreadyEnabled = true;
        if (getPackageManager().getComponentEnabledSetting(new ComponentName(this, SpecialLauncher.class)) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            alreadyEnabled = false;
        }
        if (!alreadyEnabled) {
            // These are the same three writes, with SpecialLauncher as the one left enabled.
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, DefaultLauncher.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, SpecialLauncher.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, FutureLauncher.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BannerTracker.trackOpenedFromChat();
        SplashPresenter splashPresenter = this.viewModel;
        // Throws if initBinding has not set the presenter by the time super.onCreate returns.
        if (splashPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashPresenter.handleDeepLink(getIntent());
        // The intent handed to the presenter above is parsed again for campaign data; when
        // parseCampaign returns null, nothing is saved.
        CampaignInfo campaignInfo = DeepLinkParser.parseCampaign(getIntent());
        if (campaignInfo != null) {
            CheckoutNavigator.saveUtmParams(campaignInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SplashPresenter splashPresenter = this.viewModel;
        if (splashPresenter != null) {
            splashPresenter.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SplashPresenter splashPresenter = this.viewModel;
        if (splashPresenter != null) {
            // Any pending intentRunnable is removed before posting, so each resume restarts a full
            // 10000 ms (10 second) wait instead of queuing a second run.
            splashPresenter.handler.removeCallbacks(splashPresenter.intentRunnable);
            splashPresenter.handler.postDelayed(splashPresenter.intentRunnable, 10000);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
        throw null;
    }
}
