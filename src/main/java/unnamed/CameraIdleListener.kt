package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * When the map stops moving, tells whether the point under the pin (the camera's target) lies
 * inside the kelurahan's outline; outside it the picker shows its warning hint.
 */
class CameraIdleListener(private val picker: MapLocationPicker) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        val target = picker.map?.cameraPosition?.target ?: return
        picker.center = target
        picker.outsideArea.set(!contains(picker.polygonPoints, target))
    }

    companion object {
        /** Ray casting: true when point is inside the polygon (an empty outline holds every point). */
        @JvmStatic
        fun contains(polygon: List<LatLng>, point: LatLng): Boolean {
            if (polygon.size < 3) return true
            var inside = false
            var j = polygon.size - 1
            for (i in polygon.indices) {
                val a = polygon[i]
                val b = polygon[j]
                if ((a.longitude > point.longitude) != (b.longitude > point.longitude) &&
                    point.latitude < (b.latitude - a.latitude) * (point.longitude - a.longitude) /
                    (b.longitude - a.longitude) + a.latitude
                ) {
                    inside = !inside
                }
                j = i
            }
            return inside
        }
    }
}
