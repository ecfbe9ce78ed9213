package unnamed

import com.google.android.gms.maps.model.LatLng
import com.syrira.apps.data.models.v2.RegionVillagesModel
import com.syrira.apps.modules.createAddress.CreateAddressActivity

/**
 * Last step of "pick the location again" (CreateAddressViewModel2.populateForm, action 2): the
 * map picker opens centred on the kelurahan that was looked up (its centre and fences), or on
 * center when the kelurahan has none.
 */
class CenterCallback(private val viewModel: CreateAddressViewModel2, private val center: LatLng?) {

    fun onResult(village: RegionVillagesModel?) {
        val address = viewModel.address ?: return
        var start = center
        if (village?.center != null) {
            address.center = village.centerObj
            address.fences = village.fencesObj
            if (!address.isKelurahanIdModified && address.isValidLatLng) {
                start = center
            } else {
                start = address.center
            }
        }
        val activity = viewModel.context as? CreateAddressActivity ?: return
        activity.startLocationPicker(start, address.fences)
    }
}
