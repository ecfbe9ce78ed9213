/*
 * Hands a layout's nine step views to the superclass and keeps the root ConstraintLayout. It has
 * no binding expressions and registers no observables, so executeBindings only clears dirtyFlags
 * and field changes are never tracked.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.R;

public class ProgressStepsBinding extends IconLabelTripleBinding {
    /**
     * Lists every view except the root. The superclass receives them as slots 8, 9, 7, then 5, 6,
     * 4, then 2, 3, 1, one icon, label and frame per group.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.sending_wp, 1);
        sViewsWithIds.put(R.id.sending_iv, 2);
        sViewsWithIds.put(R.id.sending_tv, 3);
        sViewsWithIds.put(R.id.payment_wp, 4);
        sViewsWithIds.put(R.id.payment_iv, 5);
        sViewsWithIds.put(R.id.payment_tv, 6);
        sViewsWithIds.put(R.id.complete_wp, 7);
        sViewsWithIds.put(R.id.complete_iv, 8);
        sViewsWithIds.put(R.id.complete_tv, 9);
    }

    public ProgressStepsBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private ProgressStepsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[8], (TextView) bindings[9], (FrameLayout) bindings[7], (AppCompatImageView) bindings[5], (TextView) bindings[6], (FrameLayout) bindings[4], (AppCompatImageView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is accepted, and returning false for others tells the caller this binding
        // lacks that variable.
        if (5 != variableId) {
            return false;
        }
        // the variable is only type-checked, nothing is bound to it
        CheckoutStepView model = (CheckoutStepView) variable;
        return true;
    }
}
