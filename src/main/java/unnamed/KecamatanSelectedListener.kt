package unnamed

import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.models.v2.RegionSubDistrictModel

/** The kecamatan chosen in the store picker's area search. */
class KecamatanSelectedListener(private val viewModel: StorePickerViewModel) : ActionListener.AdapterItemListener<RegionSubDistrictModel> {
    override fun onClick(position: Int, item: RegionSubDistrictModel) {
        viewModel.selectKecamatan(item)
    }
}
