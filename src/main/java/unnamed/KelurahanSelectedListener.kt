package unnamed

import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.models.v2.RegionVillagesModel

/** The kelurahan chosen in the store picker's area search. */
class KelurahanSelectedListener(private val viewModel: StorePickerViewModel) : ActionListener.AdapterItemListener<RegionVillagesModel> {
    override fun onClick(position: Int, item: RegionVillagesModel) {
        viewModel.selectKelurahan(item)
    }
}
