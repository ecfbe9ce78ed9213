/*
 * Data binding for a picker sheet whose root CoordinatorLayout holds a click target and an
 * included sub-layout binding. dirtyFlags records what changed: bit 1 for a field change, bit 2
 * for a new view model and bit 4 for a full invalidation. Setters and invalidateAll only mark bits
 * and request a rebind. executeBindings later reads and clears the bits under the lock and pushes
 * the view model to the click handler and the included binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.R;

public class SimplePickerSheetBinding extends ScreenBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final CoordinatorLayout rootLayout;
    public final View clickTarget;
    public ClickHandler clickHandler;
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES = includes;
        // Slot 2 of the three mapped bindings is filled by the sub_simple_picker_sheet layout,
        // which is included in the view at slot 0.
        includes.setIncludes(0, new String[]{"sub_simple_picker_sheet"}, new int[]{2}, new int[]{R.layout.sub_simple_picker_sheet});
        VIEWS_WITH_IDS = null;
    }

    public SimplePickerSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once so the included binding can be handed to the super constructor
    private SimplePickerSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ViewDataBinding) bindings[2]);
        // The field starts with every bit set, and invalidateAll below then replaces it with bit
        // 4.
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The tags are cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.clickTarget = (View) bindings[1];
        this.clickTarget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DetailViewModel detailViewModel = this.viewModel;
        ClickHandler clickHandler = null;
        // Mask 6 covers bits 2 and 4. After bindViewModel, dirty is 2 and the views are rebound. A
        // field change alone gives 1 & 6 = 0 and skips this work.
        long viewModelDirty = 6 & dirty;
        if (viewModelDirty != 0L && detailViewModel != null) {
                // One ClickHandler is reused across rebinds, and only its view model is swapped.
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler.viewModel = detailViewModel;
        }
        if (viewModelDirty != 0L) {
            // With a null view model the handler stays null, so the listener is cleared and the
            // included binding also receives null.
            this.clickTarget.setOnClickListener(clickHandler);
            ((PickerSheetBinding) this.bindingHolder).setViewModel(detailViewModel);
        }
        // The included binding is executed every time, even when nothing in this binding changed.
        executeBindingsOn(bindingHolder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return bindingHolder.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.bindingHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int viewDataBindingId) {
        // Only local field 0 with binding id 0 sets bit 1. Anything else returns false as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }
        if (viewDataBindingId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 6 is accepted, the same id that bindViewModel announces.
        if (6 == variableId) {
            bindViewModel((DetailViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void bindViewModel(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // The views are not touched here; they update when the requested rebind runs
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public static class ClickHandler implements View.OnClickListener {
        public DetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            // viewModel is assigned in executeBindings before the handler is attached to the view.
            this.viewModel.handleClick(view);
        }
    }
}
