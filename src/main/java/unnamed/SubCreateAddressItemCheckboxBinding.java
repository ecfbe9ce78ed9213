package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.local.CreateAddressItem;

/**
 * Binding of layout sub_create_address_item_checkbox (the "use as default address" row): the
 * check box is ticked while the row's value is "1"; ticking it stores "1" or "0" in the row and
 * reports the change to the form. Dirty bits: 0x1 row, 0x2 all.
 */
public class SubCreateAddressItemCheckboxBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final CheckBox checkbox;
    public CreateAddressItem item;
    public ActionListener.CreateAddressItemListener<? super CreateAddressItem> listener;
    private long mDirtyFlags = -1;
    private boolean binding;

    public SubCreateAddressItemCheckboxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SubCreateAddressItemCheckboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkbox = (CheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                CreateAddressItem item = SubCreateAddressItemCheckboxBinding.this.item;
                if (item == null || SubCreateAddressItemCheckboxBinding.this.binding) {
                    return;
                }
                item.setBooleanValue(checked);
                if (listener != null) {
                    listener.onChange(item.getIndex(), item);
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void setRow(CreateAddressItem item,
                       ActionListener.CreateAddressItemListener<? super CreateAddressItem> listener) {
        this.item = item;
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId && (variable == null || variable instanceof CreateAddressItem)) {
            setRow((CreateAddressItem) variable, listener);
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
        if ((dirtyFlags & 0x3L) != 0) {
            CreateAddressItem item = this.item;
            checkbox.setText("Jadikan alamat utama");
            binding = true;
            checkbox.setChecked(item != null && item.getBooleanValue());
            binding = false;
        }
    }
}
