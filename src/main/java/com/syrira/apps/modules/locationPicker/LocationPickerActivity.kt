package com.syrira.apps.modules.locationPicker

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.model.LatLng
import com.syrira.apps.R
import unnamed.BaseActivity
import unnamed.MapLocationPicker
import unnamed.PromoLayoutBinding

/**
 * Pin point picker of the address form (CreateAddressActivity.startLocationPicker, request 19):
 * a map centred on "paramCenter" with the kelurahan outline "paramFences"; the chosen point (the
 * map's centre under the pin) goes back as "paramLocationResult". The map is a Google service:
 * where it cannot run, the picker answers with the point it was opened on.
 */
class LocationPickerActivity : BaseActivity() {

    lateinit var binding: PromoLayoutBinding
    var viewModel: MapLocationPicker? = null
    var startPoint: LatLng? = null

    override val isToolbarVisible: Boolean
        get() = false

    override fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_picker)
        startPoint = intent.getParcelableExtra("paramCenter")
        try {
            val picker = MapLocationPicker(this, binding)
            picker.center = startPoint
            @Suppress("UNCHECKED_CAST")
            val fences = intent.getSerializableExtra("paramFences") as? ArrayList<LatLng>
                ?: intent.getParcelableArrayListExtra<LatLng>("paramFences")
            if (fences != null) {
                picker.polygonPoints = ArrayList(fences.filterNotNull())
            }
            viewModel = picker
            binding.setViewModel(picker)
        } catch (e: RuntimeException) {
            // Without Google Play services' map the picker still answers, with the point it was opened on.
            e.printStackTrace()
        }
        // The binding's first pass sets (or, without a map, clears) the buttons' listeners: run it
        // before this screen's own, on the choose button ("Pilih Lokasi").
        binding.executePendingBindings()
        binding.overlay.setOnClickListener { choose() }
        binding.iconImage.setOnClickListener { onBackPressed() }
    }

    /** Returns the point under the pin (or, without a map, the start point). */
    fun choose() {
        val point = viewModel?.map?.cameraPosition?.target ?: viewModel?.center ?: startPoint
        if (point == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra("paramLocationResult", point))
        }
        finish()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onDestroy() {
        viewModel?.onDestroy()
        super.onDestroy()
    }
}
