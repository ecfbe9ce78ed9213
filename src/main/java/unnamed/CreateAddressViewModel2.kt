/*
 * Backs an address form, shown as a RecyclerView of typed items, that either creates a new address
 * or edits an existing one. populateForm turns an Address into a fixed, ordered item list. Each
 * edit comes back through onChange, which clears the dependent area levels (region, city,
 * kecamatan, kelurahan), copies the value onto address and recomputes isFormValid.
 * submitNewAddress and submitAddressUpdate read the items into a request body and send it with Rx;
 * a success dialog then finishes the activity with RESULT_OK. address, mode, adapter.items and
 * loadingState.loading are shared by all of these, and address must be set before populateForm
 * with action 2 or before any update.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrira.apps.Syrira
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.CreateAddressItem
import com.syrira.apps.data.models.response.AccountReturnBody
import com.syrira.apps.data.models.v2.ActAddNewAddressBodyModel
import com.syrira.apps.data.models.v2.ActAddressUpdateBodyModel
import com.syrira.apps.data.models.v2.RegionVillagesModel
import com.syrira.apps.data.models.v4.Address
import com.syrira.apps.data.remote.MapiService
import com.syrira.apps.modules.createAddress.CreateAddressActivity
import com.google.android.gms.maps.model.LatLng
import java.util.ArrayList

// Item types: 0 name, 2 phone, 3 street, 4 zip code, 5 region, 6 city, 7 kecamatan,
// 8 kelurahan, 10 default shipment flag, 17 label, 18 map pin point, -1 spacer
class CreateAddressViewModel2(context: Context, binding: ActivityCreateAddressBinding) : BaseViewModel(context), ActionListener.CreateAddressItemListener<CreateAddressItem> {
    /**
     * The working copy of the address. onChange writes edits into it and a successful submit
     * rebuilds the form from it. submitAddressUpdate, populateForm action 2 and
     * onRequestRemoveLocationPinPoint dereference it with !!, so they need it set. When it is
     * null, edits live only in the adapter items.
     */
    var address: Address? = null
    /**
     * Read, never written, in this class. In populateForm, 1 forces the default-shipment flag on.
     * In an update's onError, 1 and 2 show an error dialog that finishes the screen. In
     * onRequestRemoveLocationPinPoint, 3 sends the update at once.
     */
    var mode = 0
    val title = ObservableField<String>("Tambah Alamat")
    /**
     * True only when every adapter item, spacers included, reports isValid. It is recomputed at
     * the end of each onChange.
     */
    val isFormValid = ObservableBoolean(false)
    val contentVisibility = ObservableInt(View.VISIBLE)
    /**
     * Made visible only by showLoadingRunnable. A successful submit or any submit error sets it
     * back to GONE.
     */
    val loadingVisibility = ObservableInt(View.GONE)
    val isEditMode = ObservableBoolean(false)
    val mapiService: MapiService = Syrira.getInstance().retrofitHelper.neoHelper.mapiService
    /**
     * Its loading flag blocks both submit methods while a request runs. onPause, hideLoading,
     * onBackPressed and cancelUpdate clear it.
     */
    val loadingState: SellerSelectionState = SellerSelectionState(context)
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val adapter = CreateAddressAdapter()
    /**
     * Created with no Looper argument, so it binds to the thread that builds the view model. Here
     * it is only used to remove showLoadingRunnable.
     */
    val handler = Handler()

    /**
     * Registering as the adapter's listener is what routes item edits, place-picker requests and
     * pin removals to this class. Nested scrolling is turned off so the list scrolls with its
     * parent.
     */
    init {
        adapter.listener = this
        layoutManager.isAutoMeasureEnabled = true
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
        // Whenever isEditMode changes, the title switches between the edit and the add-new text.
        observe(isEditMode) {
            title.set(if (isEditMode.get()) "Ubah Alamat" else "Tambah Alamat Baru")
        }
    }

    override fun onCleared() {
        // Unhooks the adapter so it stops calling back into a cleared view model.
        adapter.listener = null
        super.onCleared()
    }

    override fun onPause() {
        // Clears only the flag, so a request still running no longer blocks a new submit after the
        // screen resumes.
        loadingState.loading.set(false)
    }

    override fun hideLoading() {
        // Clears only the loading flag; loadingVisibility is left as it is.
        loadingState.loading.set(false)
    }

    /** The toolbar's back arrow: the same as the back button. */
    val navigationClickListener = View.OnClickListener {
        // onBackPressed sets RESULT_CANCELED before the finish, so the caller sees a cancel.
        onBackPressed()
        (context as? CreateAddressActivity)?.finish()
    }

    /** Leaving the form: pending work (the delayed loading view, the loading dialog) is dropped. */
    fun onBackPressed() {
        handler.removeCallbacks(showLoadingRunnable)
        loadingState.loading.set(false)
        (context as? CreateAddressActivity)?.setResult(Activity.RESULT_CANCELED)
    }

    /** The location update (mode 2) was abandoned: nothing is sent and the screen reports a cancel. */
    fun cancelUpdate() {
        handler.removeCallbacks(showLoadingRunnable)
        loadingState.loading.set(false)
        (context as? CreateAddressActivity)?.setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Builds the body from the current items: each field is copied only from a valid item of its
     * type, and invalid ones leave the body's default. Region, city, kecamatan and kelurahan ids
     * go as text here, e.g. "31", while submitAddressUpdate converts them to numbers.
     */
    fun submitNewAddress() {
        if (loadingState.isLoading()) {
            return
        }
        val activityBody = ActAddNewAddressBodyModel()
        activityBody.email = SessionManager.getEmail()
        // Country and billing are fixed. Latitude and longitude start empty, so a form with no pin
        // row, or a pin without an Address, sends "".
        activityBody.countryId = "ID"
        activityBody.defaultBilling = 0
        activityBody.latitude = ""
        activityBody.longitude = ""
        // Items are taken in list order, so a later item of the same type overwrites an earlier
        // one. Spacers (-1) match no branch.
        for (item in adapter.items) {
            when (item.type) {
                0 -> if (item.isValid) {
                    activityBody.name = item.textValue
                }
                2 -> if (item.isValid) {
                    activityBody.phone = item.textValue
                }
                3 -> if (item.isValid) {
                    activityBody.street = item.textValue
                }
                4 -> if (item.isValid) {
                    activityBody.zipCode = item.textValue
                }
                5 -> if (item.isValid) {
                    activityBody.regionId = item.textValue
                }

                6 -> if (item.isValid) {
                    activityBody.cityId = item.textValue
                }

                7 -> if (item.isValid) {
                    activityBody.districtId = item.textValue
                }

                8 -> if (item.isValid) {
                    activityBody.villageId = item.textValue
                }

                10 -> if (item.isValid) {
                    activityBody.defaultShipment = if (item.booleanValue) 1 else 0
                }
                17 -> if (item.isValid) {
                    activityBody.addressLabel = item.textValue
                }
                // The pin row is not checked for validity. It sets coordinates whenever its
                // objectValue is an Address.
                18 -> {
                    val objectValue = item.objectValue
                    if (objectValue is Address) {
                        activityBody.latitude = objectValue.latitude
                        activityBody.longitude = objectValue.longitude
                    }
                }
            }
        }
        JsonLogger().logJson(activityBody)
        // Set before subscribing, so a second tap during the request returns at the isLoading
        // check.
        loadingState.loading.set(true)
        val insertCall = mapiService.insertAddress(activityBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The retry lambda calls submitNewAddress again, which rebuilds the body from the items as
        // they are at retry time.
        val insertCallback = object : ResultCallback<ApiResponse<AccountReturnBody>>(this@CreateAddressViewModel2, { submitNewAddress() }) {
            override fun onSuccess(response: ApiResponse<AccountReturnBody>) {
                // Action 0 only rebuilds the list from address and starts no request.
                this@CreateAddressViewModel2.populateForm(this@CreateAddressViewModel2.address, 0)
                handler.removeCallbacks(showLoadingRunnable)
                loadingVisibility.set(View.GONE)
                // Dismissing the dialog sets RESULT_OK and finishes. The casts assume context is a
                // CreateAddressActivity and throw otherwise.
                showDialog(getStringSafe(R.string.addr_add_new_address_successfully), DialogInterface.OnDismissListener { dialog -> (context as CreateAddressActivity).setResult(Activity.RESULT_OK); (context as CreateAddressActivity).finish() })
            }

            override fun onError(message: String?) {
                loadingVisibility.set(View.GONE)
                super.onError(message)   // the shop's reason, and the form can be saved again
            }
        }
        insertCall.subscribe(insertCallback)
        // Each request callback here is passed to addDisposable right after subscribing.
        addDisposable(insertCallback)
    }

    /**
     * Mirrors submitNewAddress, but sends address's addressId, the numeric area ids and the email
     * as a separate argument. For area items, a valid text such as "31" becomes 31, and text that
     * is not an integer throws before loading is set or any request is made.
     */
    fun submitAddressUpdate() {
        if (loadingState.isLoading()) {
            return
        }
        val activityBody = ActAddressUpdateBodyModel()
        activityBody.entityAddressId = address!!.addressId
        activityBody.email = SessionManager.getEmail()
        activityBody.countryId = "ID"
        activityBody.defaultBilling = 0
        activityBody.latitude = ""
        activityBody.longitude = ""
        for (item in adapter.items) {
            when (item.type) {
                0 -> if (item.isValid) {
                    activityBody.name = item.textValue
                }
                2 -> if (item.isValid) {
                    activityBody.phone = item.textValue
                }
                3 -> if (item.isValid) {
                    activityBody.street = item.textValue
                }
                4 -> if (item.isValid) {
                    activityBody.zipCode = item.textValue
                }
                5 -> if (item.isValid) {
                    activityBody.regionId = item.textValue.toInt()
                }

                6 -> if (item.isValid) {
                    activityBody.cityId = item.textValue.toInt()
                }

                7 -> if (item.isValid) {
                    activityBody.kecamatanId = item.textValue.toInt()
                }

                8 -> if (item.isValid) {
                    activityBody.kelurahanId = item.textValue.toInt()
                }

                10 -> if (item.isValid) {
                    activityBody.defaultShipment = if (item.booleanValue) 1 else 0
                }
                17 -> if (item.isValid) {
                    activityBody.addressLabel = item.textValue
                }
                18 -> {
                    val objectValue = item.objectValue
                    if (objectValue is Address) {
                        activityBody.latitude = objectValue.latitude
                        activityBody.longitude = objectValue.longitude
                    }
                }
            }
        }
        JsonLogger().logJson(activityBody)
        // Guards against double submission in the same way as the insert.
        loadingState.loading.set(true)
        val updateCall = mapiService.updateAddress(activityBody.email, activityBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The lambda here runs submitAddressUpdate, so a retry sends the update again.
        val updateCallback = object : ResultCallback<ApiResponse<AccountReturnBody>>(this@CreateAddressViewModel2, { submitAddressUpdate() }) {
            override fun onSuccess(response: ApiResponse<AccountReturnBody>) {
                this@CreateAddressViewModel2.populateForm(this@CreateAddressViewModel2.address, 0)
                handler.removeCallbacks(showLoadingRunnable)
                loadingVisibility.set(View.GONE)
                // All three mode branches do the same thing: RESULT_OK, then finish.
                showDialog(getStringSafe(R.string.addr_address_addr_edit_successfully), DialogInterface.OnDismissListener { dialog ->
                    when (mode) {
                        1 -> {
                            (context as CreateAddressActivity).setResult(Activity.RESULT_OK)
                            (context as CreateAddressActivity).finish()
                        }
                        2 -> {
                            (context as CreateAddressActivity).setResult(Activity.RESULT_OK)
                            (context as CreateAddressActivity).finish()
                        }
                        else -> {
                            (context as CreateAddressActivity).setResult(Activity.RESULT_OK)
                            (context as CreateAddressActivity).finish()
                        }
                    }
                })
            }

            override fun onError(message: String?) {
                loadingVisibility.set(View.GONE)
                // The error dialog that finishes the activity is shown only for modes 1 and 2; in
                // other modes the shop's reason shows and the form can be saved again.
                when (mode) {
                    // This dialog falls back to a fixed message when message is null. Dismissing
                    // it finishes the activity without setting a result.
                    1, 2 -> {
                        (context as CreateAddressActivity).showErrorDialog(if (message == null) "Proses gagal, coba kembali beberapa saat lagi" else message, DialogInterface.OnDismissListener { dialog -> (context as CreateAddressActivity).finish() })
                    }
                    else -> super.onError(message)
                }
            }
        }
        updateCall.subscribe(updateCallback)
        addDisposable(updateCallback)
    }

    /**
     * Every call replaces the whole list. A null address gives empty texts and an unchecked
     * default flag, unless mode is 1. Ids are converted with toString, e.g. cityId 152 becomes
     * "152". Each area item after the region also receives the level above's id as its fourth
     * argument, so the city row gets regionId.
     */
    fun populateForm(address: Address?, action: Int) {
        var label = ""
        var name = ""
        var phone = ""
        var street = ""
        var zipCode = ""
        var region = ""
        var regionId = ""
        var city = ""
        var cityId = ""
        var kecamatan = ""
        var kecamatanId = ""
        var kelurahan = ""
        var kelurahanId = ""
        var isDefault = false
        if (address != null) {
            address.addressId
            name = address.name ?: ""
            phone = address.phone ?: ""
            label = address.label ?: ""
            street = address.street ?: ""
            zipCode = address.postcode ?: ""
            region = address.region ?: ""
            regionId = address.regionId.toString()
            city = address.city ?: ""
            cityId = address.cityId.toString()
            kecamatan = address.kecamatan ?: ""
            kecamatanId = address.kecamatanId.toString()
            kelurahan = address.kelurahan ?: ""
            kelurahanId = address.kelurahanId.toString()
            isDefault = address.shipDefault == 1
            // Each build copies kelurahanId into kelurahanIdX on the address.
            address.kelurahanIdX = address.kelurahanId
        }
        if (mode == 1) {
            isDefault = true
        }
        val data = ArrayList<CreateAddressItem>()
        data.add(CreateAddressItem(-1))
        data.add(CreateAddressItem(17, label))
        data.add(CreateAddressItem(-1))
        data.add(CreateAddressItem(0, name))
        data.add(CreateAddressItem(2, phone))
        data.add(CreateAddressItem(-1))
        data.add(CreateAddressItem(5, regionId, region))
        data.add(CreateAddressItem(6, cityId, city, regionId))
        data.add(CreateAddressItem(7, kecamatanId, kecamatan, cityId))
        data.add(CreateAddressItem(8, kelurahanId, kelurahan, kecamatanId))
        data.add(CreateAddressItem(-1))
        data.add(CreateAddressItem(3, street))
        data.add(CreateAddressItem(4, zipCode))
        data.add(CreateAddressItem(-1))
        // The pin row exists only when MAP_FLAG is true in the "application" preferences, default
        // false. Without it, both submits send empty latitude and longitude.
        if (Syrira.getInstance().getSharedPreferences("application", Context.MODE_PRIVATE).getBoolean("MAP_FLAG", false)) {
            // The address is set on the item's field, so a null address reaches the item as null.
            val pin = CreateAddressItem(18)
            pin.objectValue = address
            data.add(pin)
        }
        data.add(CreateAddressItem(-1))
        data.add(CreateAddressItem(10, isDefault))
        data.add(CreateAddressItem(-1))
        // The adapter's own list is cleared and refilled in place. notifyDataSetChanged then
        // redraws every row.
        adapter.items.clear()
        adapter.items.addAll(data)
        adapter.notifyDataSetChanged()
        // action 1 submits the update, action 2 reloads the kelurahan list for the map
        when (action) {
            1 -> submitAddressUpdate()
            2 -> {
                // Starts from address.center. When both stored strings are non-empty and parse,
                // they win, e.g. "-6.2" and "106.8" give LatLng(-6.2, 106.8). A parse failure is
                // printed and the stored center kept.
                var center = this.address!!.center
                try {
                    if (this.address!!.latitude.length > 0 && this.address!!.longitude.length > 0) {
                        center = LatLng(this.address!!.latitude.toDouble(), this.address!!.longitude.toDouble())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The kecamatan id selects which kelurahan list is fetched. The current kelurahan
                // id and the chosen center go to the callbacks.
                val ck = this.address!!.kecamatanId.toString()
                val cv = this.address!!.kelurahanId.toString()
                val callback = CenterCallback(this, center)
                // The loading flag is raised before the kelurahan request, as for the submits.
                loadingState.loading.set(true)
                val kelurahanCall = mapiService.getKelurahan(ck).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val errorHandler = KelurahanErrorHandler.INSTANCE
                val kelurahanCallback = KelurahanCallback(this, cv, callback, this, errorHandler)
                kelurahanCall.subscribe(kelurahanCallback)
                addDisposable(kelurahanCallback)
            }
        }
    }

    /**
     * Any exception, including a null context from the !!, returns "", so the success dialog can
     * show an empty message.
     */
    fun getStringSafe(@StringRes resId: Int): String {
        try {
            return context!!.getString(resId)
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Edits cascade down the area chain before the value is stored. Example: a new region clears
     * city, kecamatan and kelurahan on address. The city row is reset with the new region id as
     * its parameter, and the kecamatan and kelurahan rows with "". Region, city, kecamatan and
     * kelurahan items must hold integer text, because their values go through toInt below.
     */
    override fun onChange(index: Int, model: CreateAddressItem) {
        val item = model
        if (item.type == 5) {
            address?.center = null
            address?.fences = null
            clearAreasBelow(5)

            for (childitem in adapter.items) {
                if (childitem.type == 6) {
                    resetItem(childitem, item.textValue)
                } else if (childitem.type == 7) {
                    resetItem(childitem, "")
                } else if (childitem.type == 8) {
                    resetItem(childitem, "")
                }
            }

        } else if (item.type == 6) {
            address?.center = null
            address?.fences = null
            clearAreasBelow(6)
            for (childitem in adapter.items) {
                if (childitem.type == 7) {
                    resetItem(childitem, item.textValue)
                } else if (childitem.type == 8) {
                    resetItem(childitem, "")
                }
            }
        } else if (item.type == 7) {
            address?.center = null
            address?.fences = null
            clearAreasBelow(7)
            for (childitem in adapter.items) {
                if (childitem.type == 8) {
                    resetItem(childitem, item.textValue)
                }
            }
        } else if (item.type == 8) {
            // A kelurahan change first sets a fixed default center and empty fences. They are
            // replaced by the village's center and fence points only when the selected object is a
            // RegionVillagesModel with a center.
            address?.center = LatLng(-6.17399, 106.826851)
            address?.fences = ArrayList<LatLng>()
            val objectValue = item.objectValue
            if (objectValue is RegionVillagesModel) {
                val village = objectValue
                if (village.center != null) {
                    address?.center = village.center.latLng
                    if (address?.fences == null) {
                        address?.fences = ArrayList<LatLng>()
                    }
                    address?.fences?.clear()
                    for (rev in village.fences) {
                        address?.fences?.add(rev.latLng)
                    }
                }
            }

            // A new kelurahan, like a new street at type 3, resets the pin row with its own
            // pre-selection parameter. This clears its text and label.
            for (i in adapter.items) {
                if (i.type == 18) {
                    resetItem(i, i.preSelectionParameter)
                }
            }
        }
        // Runs after the cascade, so clearAreasBelow never wipes the level just chosen, only those
        // under it.
        if (address != null) {
            when (item.type) {
                17 -> address?.setLabel(item.textValue)
                0 -> address?.setName(item.textValue)
                2 -> address?.setPhone(item.textValue)
                5 -> {
                    address?.setRegionId(item.textValue.toInt())
                    address?.setRegion(item.labelValue)
                }
                6 -> {
                    address?.setCityId(item.textValue.toInt())
                    address?.setCity(item.labelValue)
                }
                // Coordinates are cleared only when the kecamatan really changes. Going from 12 to
                // 15 empties latitude and longitude; choosing 12 again keeps them.
                7 -> if (address?.kecamatanId != item.textValue.toInt()) {
                    address?.setKecamatanId(item.textValue.toInt())
                    address?.setKecamatan(item.labelValue)
                    address?.setLatitude("")
                    address?.setLongitude("")
                }
                8 -> {
                    address?.setKelurahanId(item.textValue.toInt())
                    address?.setKelurahan(item.labelValue)
                }

                3 -> {
                    address?.setStreet(item.textValue)

                    for (i in adapter.items) {
                        if (i.type == 18) {
                            resetItem(i, i.preSelectionParameter)
                        }
                    }
                }

                4 -> address?.setPostcode(item.textValue)
                10 -> address?.setShipDefault(if (item.booleanValue) 1 else 0)
                else -> {
                }
            }
        }
        // Example: 20 items with 19 valid leave the form invalid, and the save control stays off.
        var validItems = 0
        for (i in adapter.items) {
            if (i.isValid) {
                validItems++
            }
        }
        isFormValid.set(validItems == adapter.items.size)
    }

    /**
     * Does nothing without an address or when context is not a CreateAddressActivity. The stored
     * latitude and longitude are used as the picker's center only when isValidLatLng holds and
     * isKelurahanIdModified is false. Otherwise, or if they fail to parse, address.center is used,
     * together with address.fences.
     */
    override fun onRequestPlacePicker(index: Int, model: CreateAddressItem) {
        if (address != null) {
            var center = address!!.center
            if (address!!.isValidLatLng) {
                if (!address!!.isKelurahanIdModified) {
                    try {
                        center = LatLng(address!!.latitude.toDouble(), address!!.longitude.toDouble())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (context == null || context !is CreateAddressActivity) {
                return
            }
            (context as CreateAddressActivity).startLocationPicker(center, address!!.fences)
        }
    }

    /**
     * Clears the coordinates and rebuilds the form, so the pin row receives the same address with
     * empty coordinates. In mode 3 the change is sent straight away. address must be non-null.
     */
    override fun onRequestRemoveLocationPinPoint(index: Int, model: CreateAddressItem) {
        address!!.setLatitude("")
        address!!.setLongitude("")
        populateForm(address, 0)

        if (mode == 3) {
            submitAddressUpdate()
        }
    }

    /** The address drops the levels below a changed one as their rows are cleared, so a rebuilt form shows none. */
    private fun clearAreasBelow(type: Int) {
        val a = address ?: return
        // Example: type 5 clears city, kecamatan and kelurahan; 6 clears kecamatan and kelurahan;
        // 7 clears kelurahan only.
        if (type < 6) { a.setCityId(0); a.setCity("") }
        if (type < 7) { a.setKecamatanId(0); a.setKecamatan("") }
        a.setKelurahanId(0)
        a.setKelurahan("")
    }

    /**
     * The item keeps only the new pre-selection parameter and loses its text and label. Its view
     * model is reset too when it is a CreateAddressItemViewModel.
     */
    fun resetItem(item: CreateAddressItem, preSelectionParameter: String?) {
        item.setPreSelectionParameter(preSelectionParameter)
        item.setTextValue("")
        item.setLabelValue("")
        val vm = item.viewModel
        if (vm != null && vm is CreateAddressItemViewModel) {
            vm.reset()
        }
    }

    /**
     * When run, it only shows the loading view. onBackPressed, cancelUpdate and a successful
     * submit remove it from the handler.
     */
    val showLoadingRunnable = object : Runnable {
        override fun run() {
            loadingVisibility.set(View.VISIBLE)
        }
    }
}
