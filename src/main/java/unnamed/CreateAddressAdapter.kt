package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.CreateAddressItem

/**
 * Rows of the address form (CreateAddressViewModel2.populateForm): each CreateAddressItem is shown
 * with the layout of its type (spacer, divider, text input, choice, default-address check box, map
 * pin) and bound, under the layouts' variable id 6, to the row view model the item holds.
 * Changes of a row reach listener.
 */
class CreateAddressAdapter : RecyclerView.Adapter<CreateAddressAdapter.RowHolder>() {

    val items = ArrayList<CreateAddressItem>()
    var listener: ActionListener.CreateAddressItemListener<in CreateAddressItem>? = null

    class RowHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = when (viewType) {
            CreateAddressItem.TYPE_SPACE -> R.layout.sub_create_address_item_space
            CreateAddressItem.TYPE_DIVIDER -> R.layout.sub_create_address_item_divider
            CreateAddressItem.TYPE_AS_DEFAULT_ADDRESS -> R.layout.sub_create_address_item_checkbox
            CreateAddressItem.TYPE_PROVINSI, CreateAddressItem.TYPE_KOTA,
            CreateAddressItem.TYPE_KECAMATAN, CreateAddressItem.TYPE_KELURAHAN -> R.layout.sub_create_address_item_select
            CreateAddressItem.TYPE_LOCATION -> R.layout.sub_create_address_item_location
            else -> R.layout.sub_create_address_item_input
        }
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        return RowHolder(binding)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        item.index = position
        val binding = holder.binding
        val rowListener = listener
        // Text rows get their view model here, on the row's own input view.
        if (binding is BaseInputBinding && rowListener != null) {
            val current = item.viewModel
            if (current !is CreateAddressViewModel3 || current.binding !== binding) {
                item.viewModel = CreateAddressViewModel3(binding.root.context, item, binding, rowListener)
            }
        }
        // Region rows and the map pin row get theirs here too.
        if (binding is AddressFormBinding && rowListener != null) {
            val current = item.viewModel
            if (current !is ContentBinding || current.binding !== binding) {
                item.viewModel = ContentBinding(binding.root.context, item, binding, rowListener)
            }
        }
        if (binding is AddressMapBinding && rowListener != null && item.viewModel !is LocationViewModel) {
            item.viewModel = LocationViewModel(binding.root.context, item, rowListener)
        }
        if (binding is SubCreateAddressItemCheckboxBinding) {
            binding.setRow(item, rowListener)
        } else {
            binding.setVariable(VARIABLE_VIEW_MODEL, item.viewModel)
        }
        binding.executePendingBindings()
    }

    companion object {
        /** The variable id the row layouts bind their view model under. */
        const val VARIABLE_VIEW_MODEL = 6
    }
}
