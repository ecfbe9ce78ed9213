package unnamed

import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.models.v4.RegionProvince

/** The provinsi chosen in the store picker's area search. */
class ProvinsiSelectedListener(private val viewModel: StorePickerViewModel) : ActionListener.AdapterItemListener<RegionProvince> {
    override fun onClick(position: Int, item: RegionProvince) {
        viewModel.selectProvinsi(item)
    }
}
