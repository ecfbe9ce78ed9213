package unnamed

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.AddressPickerItem

/**
 * One row of the address picker: label, receiver and address text, whether the address is the
 * default one or the one currently chosen, and a small map of its pinned location (the overlay
 * asks for a pin when there is none). The row's buttons report the address to the listener.
 */
class AddressItemModel(
    context: Context,
    @JvmField val address: AddressPickerItem,
    @JvmField val listener: ActionListener.AddressPickerItemListener<in AddressPickerItem>,
    val binding: ViewBindingBase
) : AddressPickerNavigator(context) {
    @JvmField val title = ObservableField<String>(address.titleText)
    @JvmField val subtitle = ObservableField<String>(address.nameText)
    @JvmField val detail = ObservableField<String>(address.addressText)
    @JvmField val statusVisible = ObservableBoolean(address.selectable)
    @JvmField val indicatorVisible = ObservableBoolean(address.selected)
    @JvmField val isDefault = ObservableBoolean(address.isDefaultAddress)
    @JvmField val isSelected = ObservableBoolean(address.selected)
    @JvmField val mapVisibility = ObservableInt(View.GONE)
    @JvmField val mapOverlayVisibility = ObservableInt(View.VISIBLE)

    init {
        val latLng = address.latLng
        if (latLng != null) {
            mapVisibility.set(View.VISIBLE)
            mapOverlayVisibility.set(View.GONE)
            // The map shows the pinned location; without map services the row keeps the overlay.
            try {
                binding.mapView.onCreate(null)
                binding.mapView.getMapAsync { map ->
                    map.uiSettings.isMapToolbarEnabled = false
                    map.clear()
                    map.addMarker(MarkerOptions().position(latLng))
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                mapVisibility.set(View.GONE)
                mapOverlayVisibility.set(View.VISIBLE)
            }
        }
    }
}
