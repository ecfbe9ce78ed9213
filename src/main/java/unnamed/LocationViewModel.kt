package unnamed

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.CreateAddressItem
import com.syrira.apps.data.models.v4.Address

/**
 * View model of the address form's map pin row (layout sub_create_address_item_location, binding
 * AddressMapBinding; item type 18, whose objectValue is the address). A tap on the row opens the
 * location picker (navigator.onRequestPlacePicker); once a point is pinned the row shows it and
 * offers to clear it (navigator.onRequestRemoveLocationPinPoint, after ClearConfirmListener).
 */
class LocationViewModel(
    context: Context,
    val item: CreateAddressItem,
    listener: ActionListener.CreateAddressItemListener<in CreateAddressItem>
) : AddressPickerNavigator(context), CreateAddressItemViewModel {
    @Suppress("UNCHECKED_CAST")
    val navigator = listener as ActionListener.CreateAddressItemListener<CreateAddressItem>

    /** The row's title. */
    val title = ObservableField("Titik Lokasi")
    /** What the pick button says: pick a location, or that one is pinned. */
    val labelText = ObservableField("")
    /** The pinned point, shown while hintVisibility is VISIBLE. */
    val hintText = ObservableField("")
    /** A message under the row, shown while progressVisibility is VISIBLE. */
    val titleText = ObservableField("")
    val infoText = ObservableField("")
    val containerVisibility = ObservableInt(View.VISIBLE)
    val hintVisibility = ObservableInt(View.GONE)
    val mapViewVisibility = ObservableInt(View.GONE)
    val overlayVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)

    init {
        infoText.set(getString(R.string.hint_for_gosend))
        showPoint()
    }

    /** The address changed (a new kelurahan or street): the row shows the address's point again. */
    override fun reset() {
        showPoint()
    }

    private fun showPoint() {
        val address = item.objectValue as? Address
        if (address != null && address.isValidLatLng) {
            labelText.set(getString(R.string.lokasi_sudah_terpilih))
            hintText.set(address.latitude + ", " + address.longitude)
            hintVisibility.set(View.VISIBLE)
            mapViewVisibility.set(View.VISIBLE)
        } else {
            labelText.set(getString(R.string.pilih_lokasi))
            hintText.set("")
            hintVisibility.set(View.GONE)
            mapViewVisibility.set(View.GONE)
        }
    }

    private fun getString(resId: Int): String = context?.getString(resId) ?: ""
}
