package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.R

/**
 * A strip of endpoint suggestions on the configuration page: each chip shows a name and its URL;
 * tapping one hands it to the click listener.
 */
class ConfigItemAdapter : RecyclerView.Adapter<ConfigItemAdapter.ItemViewHolder>() {
    val items = ArrayList<Pair<String, String>>()
    var clickListener: ClickListener? = null

    fun interface ClickListener {
        fun onClick(item: Pair<String, String>)
    }

    fun setItems(list: List<Pair<String, String>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_config_suggestion_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.nameText.text = item.first
        holder.urlText.text = item.second
        holder.itemView.setOnClickListener { clickListener?.onClick(item) }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById<View>(R.id.config_name_text) as TextView
        val urlText: TextView = view.findViewById<View>(R.id.config_url_text) as TextView
    }
}
