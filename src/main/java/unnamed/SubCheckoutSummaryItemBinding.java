package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout sub_checkout_summary_item (one line of the checkout price summary): the label
 * and the amount of a SummaryListAdapter.SummaryRow. Dirty bits: 0x1 label, 0x2 value, 0x4 row,
 * 0x8 all.
 */
public class SubCheckoutSummaryItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView labelText;
    public final TextView valueText;
    public SummaryListAdapter.SummaryRow row;
    private long mDirtyFlags = -1;

    public SubCheckoutSummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SubCheckoutSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setRow(SummaryListAdapter.SummaryRow row) {
        this.row = row;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setRow((SummaryListAdapter.SummaryRow) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummaryListAdapter.SummaryRow row = this.row;
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> label = row != null ? row.getLabel() : null;
            updateRegistration(0, label);
            BindingAdapters.setText(labelText, label != null ? label.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> value = row != null ? row.getValue() : null;
            updateRegistration(1, value);
            BindingAdapters.setText(valueText, value != null ? value.get() : null);
        }
    }
}
