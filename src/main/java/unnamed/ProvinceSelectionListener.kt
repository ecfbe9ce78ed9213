package unnamed

import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.models.v4.RegionProvince

/** The province chosen in the province row's picker (AddressFormBinding): stored in the row. */
class ProvinceSelectionListener(val viewModel: ContentBinding) : ActionListener.AdapterItemListener<RegionProvince> {
    override fun onClick(position: Int, item: RegionProvince) {
        viewModel.choose(item.provinceCode ?: "", item.provinceName ?: "", item)
    }
}
