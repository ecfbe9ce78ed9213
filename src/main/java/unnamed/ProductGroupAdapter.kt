package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.ProductGroupModel
import com.syrira.apps.data.models.response.checkout.ItemResponse

/**
 * Shipment groups of one checkout seller (layout sub_checkout_product_group). Each bound row gets
 * a new CheckoutSummaryViewModel, which is also kept on the group; product taps and deletes go to
 * the listener.
 */
class ProductGroupAdapter : RecyclerView.Adapter<ProductGroupAdapter.GroupViewHolder>() {
    val items = ArrayList<ProductGroupModel>()
    var listener: ActionListener.CheckoutItemListener<in ItemResponse>? = null

    /** Every group reports its products as out of stock, without naming the ones at fault. */
    fun markUnavailable() {
        for (group in items) {
            group.stockAvailable = false
            group.problemProducts = ArrayList()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = DataBindingUtil.inflate<BaseDataBinding>(
            LayoutInflater.from(parent.context), R.layout.sub_checkout_product_group, parent, false
        )
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = items[position]
        val viewModel = CheckoutSummaryViewModel(holder.itemView.context, holder.binding, group, itemListener)
        group.viewModel = viewModel
        holder.binding.setVariable(6, viewModel)
        holder.binding.executePendingBindings()
    }

    /** Passes product actions to whatever listener is set when they happen. */
    val itemListener = object : ActionListener.CheckoutItemListener<ItemResponse> {
        override fun onClick(position: Int, item: ItemResponse) {
            listener?.onClick(position, item)
        }

        override fun onDelete(position: Int, item: ItemResponse) {
            listener?.onDelete(position, item)
        }
    }

    class GroupViewHolder(val binding: BaseDataBinding) : RecyclerView.ViewHolder(binding.root)
}
