/*
 * Lets the user create or edit an address and fill in its coordinates from a map picker. onCreate
 * takes the address from the "paramObj" extra or starts a blank one, reads the "actionId" mode and
 * has CreateAddressViewModel2 populate the form. startLocationPicker opens LocationPickerActivity
 * under request code 19, and onActivityResult writes the chosen LatLng back into
 * viewModel.address. In mode 2 the picker is a one-shot step: a pick submits the update at once,
 * and a cancel cancels it and closes the activity.
 */
package com.syrira.apps.modules.createAddress

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.syrira.apps.R
import com.syrira.apps.data.models.v4.Address
import com.syrira.apps.modules.locationPicker.LocationPickerActivity
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.maps.model.LatLng
import unnamed.ActivityCreateAddressBinding
import unnamed.BaseActivity
import unnamed.CreateAddressViewModel2
import unnamed.JsonConverter

class CreateAddressActivity : BaseActivity() {
    override val isToolbarVisible: Boolean
        get() = true

/**
 * Center and fences are put into the intent only when they are non-null, so the picker gets no
 * extra at all rather than a null one.
 */
fun startLocationPicker(center: LatLng?, fences: ArrayList<LatLng?>?) {
        try {
            val intent = Intent(this, LocationPickerActivity::class.java)
            center?.let {
                intent.putExtra("paramCenter", it)
            }
            fences?.let {
                intent.putExtra("paramFences", it)
            }
            // 19 is the request code of the location picker
            startActivityForResult(intent, 19)
        } catch (e: GooglePlayServicesRepairableException) {
            GooglePlayServicesUtil.getErrorDialog(
                e.connectionStatusCode,
                this, 0
            )
        } catch (e: GooglePlayServicesNotAvailableException) {
            showMessage("Google Play Services is not available.", null)
        }
    }

    /**
     * Creates the binding and the view model that onCreate and onActivityResult later read through
     * the lateinit fields.
     */
    override fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_address)
        viewModel = CreateAddressViewModel2(this, binding)
        binding.viewModel = viewModel
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 19 && resultCode == RESULT_OK) {
            data?.let {
                if (it.hasExtra("paramLocationResult")) {
                    val latLng: LatLng? = it.getParcelableExtra("paramLocationResult")
                    latLng?.let {
                        // A null street becomes an empty string, while a non-empty street is kept
                        // as it is.
                        if (viewModel.address?.street.isNullOrEmpty()) {
                            viewModel.address?.street = ""
                        }
                        viewModel.address?.location = it;
                        viewModel.address?.latitude = it.latitude.toString()
                        viewModel.address?.longitude = it.longitude.toString()
                        // Double.toString never returns an empty string, so this check fails only
                        // when address is null; for example, a null address leaves latitude null
                        // and the form untouched.
                        if (!viewModel.address?.latitude.isNullOrEmpty() && !viewModel.address?.longitude.isNullOrEmpty()) {
                            viewModel.populateForm(viewModel.address, 0)
                            if (viewModel.mode == 2) {
                                viewModel.submitAddressUpdate();
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 19 && resultCode == RESULT_CANCELED) {
            // In mode 2 a cancelled pick abandons the update and closes the screen; in any other
            // mode the screen stays open.
            if (viewModel.mode == 2) {
                viewModel.cancelUpdate();
                (viewModel.context as CreateAddressActivity).finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel must already be set by setupBinding during super.onCreate, or this lateinit
        // read throws.
        var address : Address?
        if (intent.hasExtra("paramObj")) {
            viewModel.isEditMode.set(true)
            address =
                JsonConverter.fromParcelable(intent.getParcelableExtra("paramObj")) as Address?
        } else {
            viewModel.isEditMode.set(false)
            address = Address()
        }
        viewModel.address = address
        if (intent.hasExtra("actionId")) {
            viewModel.mode = intent.getIntExtra("actionId", 0)
            // Any mode other than 1 or 2 hides the form content. For example, getIntExtra returns
            // 0 when actionId holds no int, and that hides it; a missing actionId hides it too.
            if (viewModel.mode != 1 && viewModel.mode != 2) {
                viewModel.contentVisibility.set(View.GONE)
            }
        } else {
            viewModel.contentVisibility.set(View.GONE)
        }
        // Posts showLoadingRunnable to the view model's handler, to run 10000 ms from now.
        viewModel.handler.postDelayed(viewModel.showLoadingRunnable, 10000)
        viewModel.populateForm(viewModel.address, viewModel.mode)
    }

    lateinit var binding: ActivityCreateAddressBinding
    lateinit var viewModel: CreateAddressViewModel2
}
