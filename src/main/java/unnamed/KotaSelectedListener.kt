package unnamed

import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.models.v2.RegionCityModel

/** The kota chosen in the store picker's area search. */
class KotaSelectedListener(private val viewModel: StorePickerViewModel) : ActionListener.AdapterItemListener<RegionCityModel> {
    override fun onClick(position: Int, item: RegionCityModel) {
        viewModel.selectKota(item)
    }
}
