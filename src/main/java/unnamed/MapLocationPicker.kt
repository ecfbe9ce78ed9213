/*
 * Hosts a Google map inside the activity's map fragment and exposes picker state through
 * observable fields for data binding. Construction finds the fragment, creates a fused location
 * client and requests the map asynchronously. When onMapReady fires, the map is stored and
 * configureMap sets gestures, the camera, an optional polygon and the my-location layer, then
 * hides progress. The outsideArea flag is observed so that its changes swap the hint between two
 * string resources, while the back and submit handlers hand off to the hosting activity.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.syrira.apps.R
import com.syrira.apps.modules.locationPicker.LocationPickerActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions

class MapLocationPicker(context: Context, binding: PromoLayoutBinding) : BaseViewModel(context), OnMapReadyCallback {
    var map: GoogleMap? = null
    var center: LatLng? = null
    var mapFragment: SupportMapFragment
    val presenter = SellerSelectionState(context)
    /**
     * Must be filled before configureMap runs; an empty list draws no polygon and installs no
     * camera idle listener.
     */
    var polygonPoints = arrayListOf<LatLng>()
    var locationClient: FusedLocationProviderClient
    /**
     * Read only in configureMap, so it matters when the map is configured.
     */
    var locationEnabled = false

    val progressVisibility = ObservableInt(View.GONE)
    val hintVisibility = ObservableInt(View.GONE)
    val outsideArea = ObservableBoolean(false)
    val hint = ObservableField<String>("Pastikan lokasi yang Anda tandai sesuai dengan alamat yang diisi")

    init {
        // The context must be a FragmentActivity whose layout holds R.id.map_view, or this cast
        // throws during construction.
        mapFragment = (context as FragmentActivity).supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        locationClient = LocationServices.getFusedLocationProviderClient(context)
        mapFragment.getMapAsync(this)

        // The callback reads the flag's current value, so true selects the error hint and false
        // the normal hint.
        observe(outsideArea) {
            if (outsideArea.get()) hint.set(context.getString(R.string.error_location_hint))
            else hint.set(context.getString(R.string.normal_location_hint))
        }
    }

    override fun onErrorCode(code: String) {
        presenter.updatePending(code, false)
    }

    /**
     * The lint check is silenced, so the caller must already hold location permission or enabling
     * the layer throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        // Before the map is ready this returns quietly; configureMap calls it again once the map
        // arrives if locationEnabled is set.
        if (map == null) return
        map!!.isMyLocationEnabled = true
    }

    fun configureMap() {
        val m = map ?: return
        m.mapType = GoogleMap.MAP_TYPE_NORMAL
        m.uiSettings.isTiltGesturesEnabled = false
        m.uiSettings.isRotateGesturesEnabled = false
        m.uiSettings.isCompassEnabled = true
        // Storing the fallback in center keeps moveCamera's target non-null at zoom 15 and reuses
        // it on later calls.
        if (center == null) {
            // fallback camera position when no center is set
            center = LatLng(-6.175258, 106.826982)
        }

        m.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15f))
        m.uiSettings.isCompassEnabled = true

        if (map != null && polygonPoints.isNotEmpty()) {
            val mapPolygon = PolygonOptions()
            mapPolygon.addAll(polygonPoints)
            mapPolygon.strokeWidth(2f)
            mapPolygon.strokeColor(Color.parseColor("#329CEF"))
            mapPolygon.fillColor(Color.parseColor("#15009d90"))
            // Clearing first removes earlier shapes, so repeated configuration leaves a single
            // polygon on the map.
            map!!.clear()
            map!!.addPolygon(mapPolygon)

            m.setOnCameraIdleListener(CameraIdleListener(this))
        }

        if (locationEnabled) {
            enableMyLocation()
        }
        // Progress is hidden whether or not a polygon was drawn.
        progressVisibility.set(View.GONE)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        MapsInitializer.initialize(context)
        map = googleMap
        // configureMap reads map, so the assignment above must come first.
        configureMap()
    }

    override fun hideLoading() {
        progressVisibility.set(View.GONE)
    }

    /** The back button of activity_location_picker: leaves the picker without a point. */
    fun onClickBackButton(view: View) {
        (context as? Activity)?.onBackPressed()
    }

    /** The choose button of activity_location_picker: returns the point under the pin. */
    fun onClickSubmitButton(view: View) {
        (context as? LocationPickerActivity)?.choose()
    }

    override fun onCleared() {}
}
