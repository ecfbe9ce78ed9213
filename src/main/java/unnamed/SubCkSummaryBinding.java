package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout sub_ck_summary: writes the SummaryViewModel's six amounts into their texts.
 * Dirty bits: 0x1 view model, 0x2 all.
 */
public class SubCkSummaryBinding extends SummaryBinding {
    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public SubCkSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private SubCkSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtotalText.setTag(null);
        this.shippingFeeText.setTag(null);
        this.discountText.setTag(null);
        this.discountVoucherText.setTag(null);
        this.discountShippingFeeText.setTag(null);
        this.grandTotalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(SummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setViewModel((SummaryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummaryViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            BindingAdapters.setText(subtotalText, viewModel.getSubtotal().get());
            BindingAdapters.setText(shippingFeeText, viewModel.getShippingFee().get());
            BindingAdapters.setText(discountText, viewModel.getDiscount().get());
            BindingAdapters.setText(discountVoucherText, viewModel.getDiscountVoucher().get());
            BindingAdapters.setText(discountShippingFeeText, viewModel.getDiscountShippingFee().get());
            BindingAdapters.setText(grandTotalText, viewModel.getGrandTotal().get());
        }
    }
}
