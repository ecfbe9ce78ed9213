package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.models.response.checkout.ItemResponse;

/**
 * Binding of layout sub_checkout_product_item: the product's texts, its out-of-stock message
 * (shown while item.oos is set) and the delete button, which reports the item to the listener.
 * Dirty bits: 0x1 oos, 0x2 oosMessage, 0x4 item, 0x8 listener, 0x10 all.
 */
public class ItemCheckoutBinding extends SubCheckoutProductItemBinding {
    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    private DeleteClickListener deleteListener;
    private ItemClickListener itemListener;

    public ItemCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (View) bindings[6], (TextView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.qtyText.setTag(null);
        this.oosText.setTag(null);
        this.deleteButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(ItemResponse item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setListener(ActionListener.CheckoutItemListener<ItemResponse> listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setItem((ItemResponse) variable);
            return true;
        }
        if (2 == variableId) {
            setListener((ActionListener.CheckoutItemListener<ItemResponse>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        ItemResponse item = this.item;
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setText(nameText, item != null ? item.getNameText() : null);
            BindingAdapters.setText(priceText, item != null ? item.getPriceText() : null);
            BindingAdapters.setText(qtyText, item != null ? item.getQtyText() : null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ObservableBoolean oos = item != null ? item.oos : null;
            updateRegistration(0, oos);
            oosText.setVisibility(oos != null && oos.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ObservableField<String> oosMessage = item != null ? item.oosMessage : null;
            updateRegistration(1, oosMessage);
            BindingAdapters.setText(oosText, oosMessage != null ? oosMessage.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            DeleteClickListener delete = null;
            ItemClickListener click = null;
            if (item != null && listener != null) {
                if (deleteListener == null) {
                    deleteListener = new DeleteClickListener();
                }
                deleteListener.item = item;
                deleteListener.listener = listener;
                delete = deleteListener;
                if (itemListener == null) {
                    itemListener = new ItemClickListener();
                }
                itemListener.item = item;
                itemListener.listener = listener;
                click = itemListener;
            }
            deleteButton.setOnClickListener(delete);
            rootLayout.setOnClickListener(click);
        }
    }

    public static class DeleteClickListener implements View.OnClickListener {
        public ItemResponse item;
        public ActionListener.CheckoutItemListener<ItemResponse> listener;

        @Override
        public void onClick(View view) {
            listener.onDelete(item.index, item);
        }
    }

    public static class ItemClickListener implements View.OnClickListener {
        public ItemResponse item;
        public ActionListener.CheckoutItemListener<ItemResponse> listener;

        @Override
        public void onClick(View view) {
            listener.onClick(item.index, item);
        }
    }
}
