/*
 * Binds a SellerViewModel to a login screen made of a coordinator layout, a clickable sheet
 * container and an included login sheet binding. Changes are recorded as bits in mDirtyFlags under
 * a lock: 1 for a change reported by the included sheet, 2 for a new view model and 4 for a full
 * invalidation. executeBindings takes and clears those bits, routes container clicks to the view
 * model through a reused listener, passes the view model into the included binding and then runs
 * that binding's own pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.R;

public class ActivityPontaLoginBinding extends ActivityPontaLoginBindingBase {

    /**
     * Three binding slots; the include rule places the sub_ponta_login_sheet layout in slot 2,
     * nested under the view in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinator;
    public ActivityPontaLoginBinding.OnClickListenerImpl clickListener;
    public final View sheetContainer;

    static {
        sIncludes.setIncludes(
            0,
            new String[]{"sub_ponta_login_sheet"},
            new int[]{2},
            new int[]{R.layout.sub_ponta_login_sheet}
        );

        sViewsWithIds = null;
    }

    public ActivityPontaLoginBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(
            bindingComponent,
            view,
            3,
            sIncludes,
            sViewsWithIds
        ));
    }

    private ActivityPontaLoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of locally observed fields; local field 0 is the included sheet,
        // handled in onFieldChange.
        super(bindingComponent, view, 1, (ItemEditBinding) bindings[2]);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.sheetContainer = (View) bindings[1];
        this.sheetContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which executeBindings treats like a view model change, so
            // construction alone still pushes the current view model, even a null one, and its
            // listener.
            this.mDirtyFlags = 4L;
        }
        this.loginSheet.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are clear here, so pending work can only come from the included binding.
        return this.loginSheet.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean setVariable = true;
        // Only variable id 6 is accepted; any other id returns false so the caller knows this
        // binding ignores it.
        if (6 == variableId) {
            this.setViewModel((SellerViewModel) variable);
        } else {
            setVariable = false;
        }
        return setVariable;
    }

    @Override
    public void setViewModel(SellerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginSheet((ItemEditBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoginSheet(ItemEditBinding loginSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock so a change arriving while bindings run sets fresh
            // bits and triggers another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        ActivityPontaLoginBinding.OnClickListenerImpl viewModelClickListener = null;
        SellerViewModel viewModel = this.viewModel;
        // Example: after construction the flags are 4, and 4 & 6 = 4, so the view model is bound;
        // a change from only the sheet sets 1, and 1 & 6 = 0, so the listener and the sheet's view
        // model are left alone.
        long viewModelChanged = dirtyFlags & 0x6L;

        if (viewModelChanged != 0 && viewModel != null) {
            viewModelClickListener = this.clickListener;
            if (viewModelClickListener == null) {
                viewModelClickListener = new ActivityPontaLoginBinding.OnClickListenerImpl();
                this.clickListener = viewModelClickListener;
            }
            viewModelClickListener.viewModel = viewModel;
        }
        if (viewModelChanged != 0) {
            // With a null view model the listener stays null, which clears the container's click
            // handling.
            this.sheetContainer.setOnClickListener(viewModelClickListener);
            this.loginSheet.setViewModel(viewModel);
        }

        // Runs the included binding on every pass, whatever bits were set.
        executeBindingsOn(this.loginSheet);
    }

    /**
     * One instance is kept in clickListener and reused across rebinds; only its viewModel is
     * replaced.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {

        public SellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
}
