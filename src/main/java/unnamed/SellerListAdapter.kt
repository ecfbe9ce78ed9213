package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.CheckoutSellerItem

/**
 * Seller rows of the checkout (layout sub_checkout_seller_item). Each bound row gets a new
 * CheckoutSellerViewModel, kept on its seller item, and learns its position (the index the row
 * reports its changes with); the row's actions go to the listener.
 */
class SellerListAdapter : RecyclerView.Adapter<SellerListAdapter.SellerViewHolder>() {
    val items = ArrayList<CheckoutSellerItem>()
    var listener: ActionListener.SellerItemListener<in CheckoutSellerItem>? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerViewHolder {
        val binding = DataBindingUtil.inflate<ProductCardBinding>(
            LayoutInflater.from(parent.context), R.layout.sub_checkout_seller_item, parent, false
        )
        return SellerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SellerViewHolder, position: Int) {
        val item = items[position]
        item.index = position
        // The previous view model of a recycled row stops its stock checks and observers.
        holder.viewModel?.let {
            it.cancelPendingStockRequests()
            it.release()
        }
        val viewModel = CheckoutSellerViewModel(holder.itemView.context, holder.binding, item, listener)
        holder.viewModel = viewModel
        item.viewModel = viewModel
        holder.binding.setVariable(6, viewModel)
        holder.binding.executePendingBindings()
    }

    class SellerViewHolder(val binding: ProductCardBinding) : RecyclerView.ViewHolder(binding.root) {
        var viewModel: CheckoutSellerViewModel? = null
    }
}
