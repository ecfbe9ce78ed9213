/*
 * Handles the result of a region-villages request in the create-address flow. On success it opens
 * the activity's location picker with the region's fences, starting at the location already in the
 * shared holder or, if that is empty, at the region center. On failure it shows the error in a
 * dialog whose dismissal finishes the activity.
 */
package unnamed

import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.models.v2.RegionVillagesModel
import com.syrira.apps.modules.createAddress.CreateAddressActivity
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref

class RegionVillagesCallback(val controller: CreateAddressViewModel2, val locationHolder: Ref.ObjectRef<Any?>) : ActionListener.CompleteListener<Any, Any> {
    override fun onComplete(request: Any, response: Any) {
        request as String
        val result = response as RegionVillagesModel
        // The holder is written only when empty, so a location set before the response takes
        // priority over result.centerObj.
        if (locationHolder.element == null) {
            locationHolder.element = result.centerObj
        }
        (controller.context as CreateAddressActivity).startLocationPicker(locationHolder.element as LatLng?, result.fencesObj)
    }

    override fun onFailure(request: Any, error: String) {
        request as String
        controller.showMessageDialog(error, DismissFinishListener(this))
    }

    override fun setLoading(request: Any, loading: Boolean) {
        request as String
    }

}
