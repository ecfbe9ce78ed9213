package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.StorePickerItem

/** The stores of the store picker (layout sub_store_picker_item); choosing one goes to the listener. */
class StorePickerAdapter : RecyclerView.Adapter<StorePickerAdapter.StoreViewHolder>() {
    val items = ArrayList<StorePickerItem>()
    var listener: ActionListener.StorePickerItemListener<StorePickerItem>? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = DataBindingUtil.inflate<SubStorePickerItemBinding>(
            LayoutInflater.from(parent.context), R.layout.sub_store_picker_item, parent, false
        )
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val item = items[position]
        item.index = position
        item.size = items.size
        holder.binding.setItem(item)
        holder.binding.setListener(listener)
        holder.binding.executePendingBindings()
    }

    class StoreViewHolder(val binding: SubStorePickerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
