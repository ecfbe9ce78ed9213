package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.local.StorePickerItem;

/**
 * Binding of layout sub_store_picker_item (one store of the store picker): name, address and
 * distance, the selected mark, and the choose button, which reports the store to the listener.
 * Dirty bits: 0x1 item, 0x2 listener, 0x4 all.
 */
public class SubStorePickerItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView nameText;
    public final TextView addressText;
    public final TextView distanceText;
    public final TextView selectedText;
    public final TextView chooseButton;
    public StorePickerItem item;
    public ActionListener.StorePickerItemListener<StorePickerItem> listener;
    private long mDirtyFlags = -1;
    private ChooseClickListener chooseListener;

    public SubStorePickerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private SubStorePickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.distanceText = (TextView) bindings[3];
        this.distanceText.setTag(null);
        this.selectedText = (TextView) bindings[4];
        this.selectedText.setTag(null);
        this.chooseButton = (TextView) bindings[5];
        this.chooseButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(StorePickerItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setListener(ActionListener.StorePickerItemListener<StorePickerItem> listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setItem((StorePickerItem) variable);
            return true;
        }
        if (2 == variableId) {
            setListener((ActionListener.StorePickerItemListener<StorePickerItem>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        StorePickerItem item = this.item;
        if ((dirtyFlags & 0x4L) != 0) {
            selectedText.setText("Terpilih");
            chooseButton.setText("Pilih");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(nameText, item != null ? item.getTitleText() : null);
            BindingAdapters.setText(addressText, item != null ? item.getAddressText() : null);
            BindingAdapters.setText(distanceText, item != null ? item.getDistanceText() : null);
            boolean selected = item != null && item.getSelected();
            selectedText.setVisibility(selected ? View.VISIBLE : View.GONE);
            chooseButton.setVisibility(selected ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ChooseClickListener click = null;
            if (item != null && listener != null) {
                if (chooseListener == null) {
                    chooseListener = new ChooseClickListener();
                }
                chooseListener.item = item;
                chooseListener.listener = listener;
                click = chooseListener;
            }
            chooseButton.setOnClickListener(click);
            rootLayout.setOnClickListener(click);
        }
    }

    public static class ChooseClickListener implements View.OnClickListener {
        public StorePickerItem item;
        public ActionListener.StorePickerItemListener<StorePickerItem> listener;

        @Override
        public void onClick(View view) {
            listener.onClickChoose(item.getIndex(), item);
        }
    }
}
