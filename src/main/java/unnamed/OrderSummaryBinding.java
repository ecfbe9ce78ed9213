/*
 * Binds the checkout summary view: the view model's total text goes into titleText and its summary
 * visibility onto summaryLayout. mDirtyFlags holds one bit per input, as in the flag mapping
 * below, and executeBindings takes and clears them under the object lock, then rereads and
 * reapplies only the values whose masks match. Changes arrive through setViewModel and, once the
 * two observable fields are registered by updateRegistration, through onFieldChange; each only
 * sets bits and leaves the view updates to the next executeBindings.
 */
package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;

public class OrderSummaryBinding extends CheckoutSummaryBinding {

/**
 * Maps ids with no binding expression to their slots in the bindings array: 2 for the label and 3
 * for the list.
 */
public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.summary_lb, 2);
    sViewsWithIds.put(R.id.summary_rv, 3);
}
        public final TextView titleText;

    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 4 slots: 0 the summary layout, 1 the title text, and 2 and 3
        // taken from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable fields this binding can register, matching
        // the local field ids 0 and 1 used below.
        super(bindingComponent, root, 2
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]
        , (LinearLayout) bindings[0]
        );
        this.titleText = (TextView) bindings[1];
        // Clearing the tags once the views are captured keeps the lookup tags off the views.
        this.titleText.setTag(null);
        this.summaryLayout.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs every read and view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs; 0x8 lies in both masks 0xd and 0xe, so on its own it
                // triggers every read and view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted; any other id changes nothing and returns false.
            if (1 == variableId) {
                setViewModel((CheckoutViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model rereads the visibility and the
            // total text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the visibility field and 1 the total text, as registered in
        // executeBindings; fieldId 0 means the whole observable changed, and returning true
        // reports that a bit was set.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes that arrive during the bind set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmSubTotalVisibilityGet = 0;
        java.lang.String vmFinalTotalPaymentGet = null;
        CheckoutViewModel viewModel = this.viewModel;
        ObservableField<String> vmFinalTotalPayment = null;
        ObservableInt vmSubTotalVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // For example, a visibility-only change (0x1) runs this block but skips the next
                // one, because 0x1 & 0xe is 0.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read vm.subTotalVisibility
                            vmSubTotalVisibility = viewModel.getSummaryVisibility();
                        }
                        // With no view model this registers null, which drops any listener left on
                        // the previous model's field in slot 0.
                        updateRegistration(0, vmSubTotalVisibility);

                        // A missing model or field leaves visibility at 0, which is View.VISIBLE.
                        if (vmSubTotalVisibility != null) {
                            // read vm.subTotalVisibility.get()
                            vmSubTotalVisibilityGet = vmSubTotalVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read vm.finalTotalPayment
                            vmFinalTotalPayment = viewModel.getTotalText();
                        }
                        updateRegistration(1, vmFinalTotalPayment);

                        // A missing model or field leaves the text null when it is passed to the
                        // binding adapter.
                        if (vmFinalTotalPayment != null) {
                            // read vm.finalTotalPayment.get()
                            vmFinalTotalPaymentGet = vmFinalTotalPayment.get();
                        }
                }
        }
        // Views are updated only after all reads, using the same masks as the reads.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setText(this.titleText, vmFinalTotalPaymentGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.summaryLayout.setVisibility(vmSubTotalVisibilityGet);
        }
    }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.subTotalVisibility
        flag 1 (0x2L): vm.finalTotalPayment
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
