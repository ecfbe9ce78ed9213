package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.R

/**
 * The price summary of the checkout (layout sub_checkout_summary_item per row). It always holds
 * five rows, in this order: product amount, delivery fee, product discount, voucher and delivery
 * discount; the screen fills their values with setValueText.
 */
class SummaryListAdapter : RecyclerView.Adapter<SummaryListAdapter.RowViewHolder>() {
    val items = ArrayList<SummaryRow>()
    private var adapterContext: Context? = null

    init {
        for (label in LABELS) {
            items.add(SummaryRow(label))
        }
    }

    /** Keeps the screen's context; the rows are rebound with it. */
    fun setContext(context: Context?) {
        this.adapterContext = context
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = DataBindingUtil.inflate<SubCheckoutSummaryItemBinding>(
            LayoutInflater.from(parent.context), R.layout.sub_checkout_summary_item, parent, false
        )
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        holder.binding.setRow(items[position])
        holder.binding.executePendingBindings()
    }

    /** One line of the summary: its label and its formatted amount. */
    class SummaryRow(label: String) {
        val label = ObservableField<String>(label)
        val value = ObservableField<String>("Rp 0")

        fun setValueText(text: String) {
            value.set(text)
        }
    }

    class RowViewHolder(val binding: SubCheckoutSummaryItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val LABELS = arrayOf("Total Harga Barang", "Biaya Kirim", "Diskon Barang", "Voucher", "Diskon Biaya Kirim")
    }
}
