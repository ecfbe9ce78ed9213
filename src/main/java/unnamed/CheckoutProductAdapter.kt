/*
 * Drives the checkout item list. Each row's ItemResponse comes from models, and getItem stamps its
 * position into index before handing it to the base binding adapter. Clicks and deletes reach
 * itemListener, which passes them on to the listener set at that moment.
 */
package unnamed

import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.models.response.checkout.ItemResponse

class CheckoutProductAdapter : BaseBindingAdapter() {
    /**
     * Created once and handed out by getItemListener, so it reads listener at event time. Setting
     * or clearing listener later takes effect without rebinding, and events are dropped while it
     * is null.
     */
    val itemListener = object : ActionListener.CheckoutItemListener<ItemResponse> {
        override fun onClick(index: Int, obj: ItemResponse) {
            if (listener != null) {
                listener!!.onClick(index, obj)
            }
        }

        override fun onDelete(index: Int, obj: ItemResponse) {
            if (listener != null) {
                listener!!.onDelete(index, obj)
            }
        }
    }

    var listener: ActionListener.CheckoutItemListener<in ItemResponse>? = null

    val models = ArrayList<ItemResponse>()

    override fun getItem(position: Int): Any {
        val item = models[position]
        // Overwritten on every lookup, so after rows shift the index reflects the latest position
        // asked for.
        item.index = position
        return item
    }

    override fun getItemListener(): Any {
        return this.itemListener
    }

    override fun onBindViewHolder(holder: BaseBindingAdapter.BindingHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // If the holder's binding is not SubCheckoutProductItemBinding, the cast throws and the
        // row keeps its bound data but no image is loaded.
        try {
            val binding = holder.binding as SubCheckoutProductItemBinding
            ImageLoader.load(binding.productImage, models[position].image, ImageOptions.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemLayout(position: Int): Int {
        return R.layout.sub_checkout_product_item
    }
}
