package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener

/**
 * List of a SinglePicker: one row per PickerItem showing its label; tapping a row hands the row's
 * position and item to the listener.
 */
open class PickerAdapter<T>() : RecyclerView.Adapter<PickerAdapter.ItemViewHolder>() {
    /** The rows; a list handed in (SinglePicker.showPicker's addAll) is drawn anew, not over the old rows. */
    val items: ArrayList<PickerItem<T>> = object : ArrayList<PickerItem<T>>() {
        override fun addAll(elements: Collection<PickerItem<T>>) = super.addAll(elements).also { notifyDataSetChanged() }
    }
    var listener: ActionListener.AdapterItemListener<in PickerItem<T>>? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sub_single_picker_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.labelText.text = item.label
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            if (index >= 0 && index < items.size) listener?.onClick(index, items[index])
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val labelText: TextView = view.findViewById<View>(R.id.label_text) as TextView
    }
}
