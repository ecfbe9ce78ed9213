/*
 * Shows a list of address entries in a RecyclerView, with one data-bound row per entry.
 * onCreateViewHolder inflates the address row layout and wraps its binding in an
 * AddressPickerViewHolder. onBindViewHolder then builds a fresh AddressItemModel for that row's
 * item and gives it to the binding. Row clicks reach the shared itemCallback, which forwards them
 * to whichever listener is set at that moment, so a listener can be assigned or replaced after
 * rows are already bound.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.local.AddressPickerItem;

import java.util.ArrayList;

public final class AddressPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set from the parent view each time a row view is created, then passed on to the new holder.
     */
    public Context context;
    /**
     * Backing data whose size is the row count; after changing it, callers must notify the adapter
     * themselves.
     */
    public final ArrayList<AddressPickerItem> items = new ArrayList<>();
    /**
     * Outside receiver of row actions; while it is null, every click is dropped without notice.
     */
    public ActionListener.AddressPickerItemListener<? super AddressPickerItem> listener;

    /**
     * One object for the adapter's whole life, given to every presenter, so rows never hold the
     * listener directly. Each method rejects a null model, then forwards the click only if a
     * listener is set.
     */
    public ActionListener.AddressPickerItemListener<? super AddressPickerItem> itemCallback = new ActionListener.AddressPickerItemListener<AddressPickerItem>() {
        @Override
        public void onClickChangeLocation(int position, AddressPickerItem model) {
            Intrinsics.checkNotNullParameter(model, "model");
            if (listener != null) {
                Intrinsics.checkNotNull(listener);
                listener.onClickChangeLocation(position, model);
            }
        }

        @Override
        public void onClickChoose(int position, AddressPickerItem model) {
            Intrinsics.checkNotNullParameter(model, "model");
            if (listener != null) {
                Intrinsics.checkNotNull(listener);
                listener.onClickChoose(position, model);
            }
        }

        @Override
        public void onClickDelete(int position, AddressPickerItem model) {
            Intrinsics.checkNotNullParameter(model, "model");
            if (listener != null) {
                Intrinsics.checkNotNull(listener);
                listener.onClickDelete(position, model);
            }
        }

        @Override
        public void onClickEdit(int position, AddressPickerItem model) {
            Intrinsics.checkNotNullParameter(model, "model");
            if (listener != null) {
                Intrinsics.checkNotNull(listener);
                listener.onClickEdit(position, model);
            }
        }

        @Override
        public void onClickSetDefault(int position, AddressPickerItem model) {
            Intrinsics.checkNotNullParameter(model, "model");
            if (listener != null) {
                Intrinsics.checkNotNull(listener);
                listener.onClickSetDefault(position, model);
            }
        }
    };

    public static final class AddressPickerViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        public ViewBindingBase binding;
        /**
         * Replaced on every bind, so it belongs to the item last shown in this row.
         */
        public AddressItemModel presenter;

        /**
         * Throws on a null context or binding; the binding's root view becomes the holder's item
         * view.
         */
        public AddressPickerViewHolder(Context context, ViewBindingBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.context = context;
            this.binding = binding;
        }
    }

    @Override
            public int getItemCount() {
        return items.size();
    }

    @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left as they are.
        if (holder instanceof AddressPickerViewHolder) {
            AddressPickerViewHolder addressPickerViewHolder = (AddressPickerViewHolder) holder;
            // The stored item is asked for the instance to show, given its position and the list
            // size, for example position 0 of 3 rows.
            AddressPickerItem item = items.get(position).getInstance(position, getItemCount());
            ActionListener.AddressPickerItemListener<? super AddressPickerItem> callback = itemCallback;
            Intrinsics.checkNotNullParameter(item, "model");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // A new presenter on each bind, so a recycled row never keeps the previous item's
            // model or position.
            AddressItemModel presenter = new AddressItemModel(addressPickerViewHolder.context, item, callback, addressPickerViewHolder.binding);
            addressPickerViewHolder.presenter = presenter;
            ViewDataBinding binding = addressPickerViewHolder.binding;
            // Sets the presenter on the layout's binding variable. executePendingBindings applies
            // it at once rather than on the next frame, so the row is correct before it is
            // measured and drawn.
            binding.setVariable(6, presenter);
            binding.executePendingBindings();
        }
    }

    @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context,"parent.context");
        // Kept on the adapter so that this holder and later ones get the same context.
        this.context = context;


        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        Context currentContext = this.context;
        if (currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        // Not attached to the parent here, because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.sub_address_picker_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026cker_item, parent, false)");

        // The cast requires this layout's generated binding to be a ViewBindingBase; any other
        // binding fails here with a ClassCastException.
        return new AddressPickerViewHolder(currentContext, (ViewBindingBase) binding);
    }
}
