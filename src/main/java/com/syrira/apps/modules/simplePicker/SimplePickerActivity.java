/*
 * Shows a list of choices from a SimplePickerParam in a bottom sheet that slides up shortly after
 * the screen resumes, and closes the screen as cancelled once the user hides that sheet.
 * initBinding inflates the layout, creates the DetailViewModel and sets up the sheet's
 * BottomSheetBehavior. onCreate then fills the view model's title and adapter from the intent, and
 * it needs binding and viewModel to be set by then. onResume hides the sheet and posts expandTask
 * through handler. The sheetExpanded flag, shared by expandTask, onResume and the sheet callback,
 * decides whether a hidden state counts as the user dismissing the sheet.
 */
package com.syrira.apps.modules.simplePicker;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseActivity;
import unnamed.JsonConverter;
import unnamed.SimplePickerParam;
import unnamed.PickerSheetBinding;
import unnamed.ScreenBinding;
import unnamed.AddressPickerNavigator;
import unnamed.DetailViewModel;

public final class SimplePickerActivity extends BaseActivity {
    public ScreenBinding binding;
    public DetailViewModel viewModel;

    /**
     * Assigned in initBinding; every later use throws UninitializedPropertyAccessException while
     * it is still null.
     */
    public BottomSheetBehavior<View> behavior;
    /**
     * False while the sheet is hidden for its entrance, and true once expandTask has opened it;
     * only a hide seen while it is true closes the screen.
     */
    public boolean sheetExpanded;
    public final Handler handler = new Handler();
    /**
     * Opens the sheet and marks it as shown; it reads behavior, so it must not run before
     * initBinding has set that field.
     */
    public Runnable expandTask = new Runnable() {
        @Override
        public final void run() {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheetExpanded = true;
        }
    };

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initBinding() {
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_picker);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.setConte…t.activity_simple_picker)");
        ScreenBinding pickerBinding = (ScreenBinding) binding;
        this.binding = pickerBinding;
        DetailViewModel pickerViewModel = new DetailViewModel(this, pickerBinding);
        this.viewModel = pickerViewModel;
        ScreenBinding simplePickerBinding = this.binding;
        if (simplePickerBinding != null) {
            simplePickerBinding.bindViewModel(pickerViewModel);
            if (this.binding != null) {
                // BottomSheetBehavior.from takes the root view of the nested picker sheet binding,
                // so that view must sit in a CoordinatorLayout with a bottom sheet behavior
                // attached, or from throws.
                BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.<View>from(((PickerSheetBinding) this.binding.bindingHolder).rootLayout);
                Intrinsics.checkNotNullExpressionValue(sheetBehavior, "BottomSheetBehavior.from…bSimplePickerSheet.sheet)");
                this.behavior = sheetBehavior;
                if (sheetBehavior != null) {
                    // The hidden state requested next is only allowed on a hideable sheet.
                    sheetBehavior.setHideable(true);
                    BottomSheetBehavior<View> bottomSheetBehavior = this.behavior;
                    if (bottomSheetBehavior != null) {
                        // Starts hidden; the callback is registered only afterwards and
                        // sheetExpanded is still false, so this does not close the screen.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        if (this.behavior != null) {
                            this.behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                                @Override
                                public void onStateChanged(View view, int newState) {
                                    // Trace: onResume hides the sheet with sheetExpanded false, so
                                    // that STATE_HIDDEN is ignored; 500 ms later expandTask sets
                                    // the flag to true; a later swipe down reports STATE_HIDDEN
                                    // and the screen finishes with RESULT_CANCELED.
                                    SimplePickerActivity activity = SimplePickerActivity.this;
                                    // Close the picker once the already shown sheet gets hidden
                                    if (activity.sheetExpanded && newState == BottomSheetBehavior.STATE_HIDDEN) {
                                        activity.setResult(RESULT_CANCELED);
                                        SimplePickerActivity.this.finish();
                                    }
                                }

                                @Override
                                public void onSlide(View view, float slideOffset) {
                                }
                            });
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("behavior");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("behavior");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("behavior");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BottomSheetBehavior<View> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The parcelable extra is unwrapped through JsonConverter; when that gives null, the
        // screen closes before the view model is touched.
        SimplePickerParam param = (SimplePickerParam) JsonConverter.<SimplePickerParam>unwrap(getIntent().getParcelableExtra("simplePickerParam"));
        if (param == null) {
            finish();
            return;
        }
        DetailViewModel simplePickerViewModel = viewModel;
        // Throws if initBinding has not set viewModel by the time super.onCreate returns.
        if (simplePickerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        if (simplePickerViewModel != null) {
            Intrinsics.checkNotNullParameter(param, "param");
            simplePickerViewModel.title.set(param.title);
            // The item list is replaced, not appended to, so running this twice on the same
            // adapter still shows param.items only once.
            simplePickerViewModel.adapter.getItems().clear();
            simplePickerViewModel.adapter.getItems().addAll(param.items);
            simplePickerViewModel.adapter.notifyDataSetChanged();
            Context context = simplePickerViewModel.context;
            Intrinsics.checkNotNull(context);
            // The fall-down layout animation is loaded with the view model's context, which must
            // be non-null here.
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
            Intrinsics.checkNotNullExpressionValue(controller, "AnimationUtils.loadLayou…yout_animation_fall_down)");
            ViewGroup recyclerView = ((PickerSheetBinding) simplePickerViewModel.binding.bindingHolder).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.subSimplePickerSheet.recyclerView");
            recyclerView.setLayoutAnimation(controller);
            RecyclerView pickerList = ((PickerSheetBinding) simplePickerViewModel.binding.bindingHolder).recyclerView;
            Intrinsics.checkNotNullExpressionValue(pickerList, "binding.subSimplePickerSheet.recyclerView");
            // The RecyclerView's current adapter, if it has one, is notified after the animation
            // is attached, and scheduleLayoutAnimation makes the next layout pass play the
            // animation over the new items.
            RecyclerView.Adapter adapter = pickerList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ((PickerSheetBinding) simplePickerViewModel.binding.bindingHolder).recyclerView.scheduleLayoutAnimation();
            return;
        }
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending expandTask, so a destroyed screen does not try to open its sheet 500
        // ms later.
        this.handler.removeCallbacks(this.expandTask);
        AddressPickerNavigator simplePickerViewModel = this.viewModel;
        if (simplePickerViewModel != null) {
            simplePickerViewModel.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BottomSheetBehavior<View> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            // The flag is reset before hiding, so this programmatic hide never counts as a user
            // dismissal.
            this.sheetExpanded = false;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Slide the sheet up after a short delay
            this.handler.removeCallbacks(this.expandTask);
            this.handler.postDelayed(this.expandTask, 500);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("behavior");
        throw null;
    }
}
