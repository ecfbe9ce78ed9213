package com.syrira.apps.modules.simplePicker;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import unnamed.BaseActivity;
import unnamed.JsonConverter;
import unnamed.SimplePickerParam;
import unnamed.SimplePickerBinding;
import unnamed.AddressPickerNavigator;
import unnamed.SimplePickerViewModel;
import unnamed.DataBindingUtil;
import unnamed.Intrinsics;

/**
 * A bottom-sheet list picker that returns result code 0 when the sheet is hidden after having been
 * expanded; the items and title come from the "simplePickerParam" extra.
 */
public final class SimplePickerActivity extends BaseActivity {
    public SimplePickerBinding binding;
    public SimplePickerViewModel viewModel;

    public BottomSheetBehavior<View> behavior;
    public boolean sheetExpanded;
    public final Handler handler = new Handler();
    /**
     * Expands the sheet and sets sheetExpanded, which arms the close-on-hide check in the sheet
     * callback.
     */
    public Runnable expandTask = new Runnable() {
        @Override
        public final void run() {
            behavior.L(BottomSheetBehavior.STATE_EXPANDED);
            sheetExpanded = true;
        }
    };

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initBinding() {
        // initBinding creates the binding, view model and sheet behavior; onCreate reads viewModel
        // right after super.onCreate, so this must have run by then or onCreate throws.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_picker);
        Intrinsics.d(binding, "DataBindingUtil.setConte…t.activity_simple_picker)");
        SimplePickerBinding pickerBinding = (SimplePickerBinding) binding;
        this.binding = pickerBinding;
        SimplePickerViewModel pickerViewModel = new SimplePickerViewModel(this, pickerBinding);
        this.viewModel = pickerViewModel;
        SimplePickerBinding simplePickerBinding = this.binding;
        if (simplePickerBinding != null) {
            simplePickerBinding.setViewModel(pickerViewModel);
            SimplePickerBinding simplePickerBinding2 = this.binding;
            if (simplePickerBinding2 != null) {
                BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(simplePickerBinding2.subSimplePickerSheet.sheet);
                Intrinsics.d(sheetBehavior, "BottomSheetBehavior.from…bSimplePickerSheet.sheet)");
                this.behavior = sheetBehavior;
                if (sheetBehavior != null) {
                    sheetBehavior.J(true);
                    BottomSheetBehavior<View> bottomSheetBehavior = this.behavior;
                    if (bottomSheetBehavior != null) {
                        // Starts hidden (state 5), which makes onResume's delayed expand show as
                        // the sheet sliding up.
                        bottomSheetBehavior.L(5);
                        BottomSheetBehavior<View> bottomSheetBehavior2 = this.behavior;
                        if (bottomSheetBehavior2 != null) {
                            // Clearing first keeps exactly one callback registered if initBinding
                            // runs again.
                            bottomSheetBehavior2.J.clear();
                            bottomSheetBehavior2.J.add(new BottomSheetBehavior.BottomSheetCallback() {
                                @Override
                                public void onStateChanged(View view, int newState) {
                                    SimplePickerActivity activity = SimplePickerActivity.this;
                                    // Close the picker once the already shown sheet gets hidden
                                    if (activity.sheetExpanded && newState == 5) {
                                        activity.setResult(0);
                                        SimplePickerActivity.this.finish();
                                    }
                                }

                                @Override
                                public void onSlide(View view, float slideOffset) {
                                }
                            });
                            return;
                        }
                        Intrinsics.l("behavior");
                        throw null;
                    }
                    Intrinsics.l("behavior");
                    throw null;
                }
                Intrinsics.l("behavior");
                throw null;
            }
            Intrinsics.l("binding");
            throw null;
        }
        Intrinsics.l("binding");
        throw null;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before the sheet is hidden, so hiding it happens while the
        // activity is already finishing.
        super.onBackPressed();
        BottomSheetBehavior<View> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.L(5);
        } else {
            Intrinsics.l("behavior");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SimplePickerParam param = (SimplePickerParam) JsonConverter.unwrap(getIntent().getParcelableExtra("simplePickerParam"));
        // A missing or unreadable param closes the picker with no result set.
        if (param == null) {
            finish();
            return;
        }
        SimplePickerViewModel simplePickerViewModel = viewModel;
        if (simplePickerViewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        if (simplePickerViewModel != null) {
            Intrinsics.e(param, "param");
            simplePickerViewModel.title.set(param.title);
            // Replaces rather than appends, so re-entering onCreate never duplicates items.
            simplePickerViewModel.adapter.items.clear();
            simplePickerViewModel.adapter.items.addAll(param.items);
            simplePickerViewModel.adapter.notifyDataSetChanged();
            Context context = simplePickerViewModel.context;
            Intrinsics.c(context);
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
            Intrinsics.d(controller, "AnimationUtils.loadLayou…yout_animation_fall_down)");
            ViewGroup recyclerView = simplePickerViewModel.binding.subSimplePickerSheet.recyclerView;
            Intrinsics.d(recyclerView, "binding.subSimplePickerSheet.recyclerView");
            recyclerView.setLayoutAnimation(controller);
            RecyclerView recyclerView2 = simplePickerViewModel.binding.subSimplePickerSheet.recyclerView;
            Intrinsics.d(recyclerView2, "binding.subSimplePickerSheet.recyclerView");
            RecyclerView.Adapter adapter = recyclerView2.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Replays the fall-down animation over the freshly filled list.
            simplePickerViewModel.binding.subSimplePickerSheet.recyclerView.scheduleLayoutAnimation();
            return;
        }
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AddressPickerNavigator simplePickerViewModel = this.viewModel;
        if (simplePickerViewModel != null) {
            simplePickerViewModel.onDestroy();
        } else {
            Intrinsics.l("viewModel");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BottomSheetBehavior<View> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            // Every resume re-hides the sheet and shows it again 500 ms later; removing any
            // pending task first keeps one expansion per resume.
            bottomSheetBehavior.L(5);
            // Slide the sheet up after a short delay
            this.handler.removeCallbacks(this.expandTask);
            this.handler.postDelayed(this.expandTask, 500);
            return;
        }
        Intrinsics.l("behavior");
        throw null;
    }
}
