/*
 * Backs the checkout screen. It holds the pre-checkout and quote responses and turns them into a
 * sorted seller list, an address and GoSend row, a Ponta row and a five-row price summary, all
 * exposed as observable fields bound to the layout. Changes run in a loop: a seller row asks for a
 * new address or store, an activity is started for a result, refreshAddress replaces the address
 * list and calls refreshShipmentMethods, and that response passes through applyPreCheckout into
 * updateCheckoutViews and updateTotals. Each request records a named flag in loadingStates, and an
 * observer set up in init folds those flags into one busy flag. The context is cast to
 * CheckoutActivity to start activities, so the model must be built with that activity.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrira.apps.Syrira
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.CheckoutSellerItem
import com.syrira.apps.data.local.PairModel
import com.syrira.apps.data.local.StorePickerParams
import com.syrira.apps.data.models.request.RefreshAddressRequest
import com.syrira.apps.data.models.response.PrepareQuoteResponse
import com.syrira.apps.data.models.response.checkout.AddressResponse
import com.syrira.apps.data.models.response.checkout.ItemResponse
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse
import com.syrira.apps.data.models.response.checkout.RefreshAddressResponse
import com.syrira.apps.data.models.v2.KeyValuePairModel
import com.syrira.apps.data.models.v4.Address
import com.syrira.apps.data.models.v4.PCRSingleton
import com.syrira.apps.data.remote.MapiService
import com.syrira.apps.data.remote.request.RefreshShipmentMethodRequest
import com.syrira.apps.modules.addressPicker.AddressPickerActivity
import com.syrira.apps.modules.checkout.CheckoutActivity
import com.syrira.apps.modules.createAddress.CreateAddressActivity
import com.syrira.apps.modules.pontaLogin.PontaLoginActivity
import com.syrira.apps.modules.storePicker.StorePickerActivity
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections

/**
 * Also serves as the seller adapter's listener, so row events reach the SellerItemListener
 * overrides below.
 */
class CheckoutViewModel(context: Context, var binding: CheckoutBinding2) : BaseViewModel(context), ActionListener.SellerItemListener<Any> {

    /**
     * Its loading flag is set only by the loadingStates observer registered in init.
     */
    val sellerSelectionState: SellerSelectionState = SellerSelectionState(context)

    val preferencesStore = PreferencesStore(Syrira.getInstance())
    val pontaConfig: PontaConfig = PontaConfig(PontaConfig.RowType.PONTA)
    val pontaSectionModel: PontaSectionModel

    /**
     * Holds the current order state. applyPreCheckout replaces it and submitCheckout posts it
     * whole. Most methods return early or show the empty state while it is null, but
     * applyPreCheckout and refreshShipmentMethods dereference it with !!.
     */
    var preCheckout: PreCheckoutResponse? = null
    /**
     * This file only tests it for null. While it is unset, updateCheckoutViews shows the empty
     * state and updateTotals returns, so it must be assigned before either is called.
     */
    var prepareQuote: PrepareQuoteResponse? = null

    // ---- Layout ----

    val emptyStateVisibility = ObservableInt(View.GONE)
    /**
     * updateTotals shows the summary only after all five summary rows have been filled.
     */
    val summaryVisibility = ObservableInt(View.GONE)
    /**
     * updateTotals turns this on only when shipments exist and no seller row has status 1.
     * showEmptyState turns it off.
     */
    val checkoutEnabled = ObservableBoolean(false)
    val totalText = ObservableField<String>("Rp. 0")
    val pontaLinked = ObservableBoolean(false)
    val checkoutButtonText = ObservableField<String>("CHECKOUT")
    val orderNoVisibility = ObservableInt(View.GONE)
    val orderNoText = ObservableField<String>("")
    val addressSectionVisibility = ObservableInt(View.GONE)
    val addressLabelVisibility = ObservableInt(View.GONE)
    val selectedAddressText = ObservableField<String>("")
    val goSendInfoText = ObservableField<String>("")
    val goSendVisibility = ObservableInt(View.GONE)
    /**
     * This file reads this flag but never sets it. It decides whether the GoSend row may appear
     * for an address that supports GoSend.
     */
    val goSendAvailable = ObservableBoolean(false)
    /**
     * Follows the selected address's goSendIsPicked value each time updateCheckoutViews runs with
     * GoSend shown.
     */
    val goSendPicked = ObservableBoolean(false)
    val subtitleText = ObservableField<String>("")

    // ---- Complex types ----

    val loadingStates = ObservableField<ArrayList<PairModel<String, Boolean>>>(arrayListOf())
    val sellerAdapter: SellerListAdapter = SellerListAdapter()
    val sellerLayoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val summaryAdapter: SummaryListAdapter = SummaryListAdapter()
    val summaryLayoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val mapiService: MapiService
    var realm: Realm
    val checkoutSessionStore: GsonHelper
    /**
     * Queue used by showNextDialog. The key is passed to showDialog, and a value of "false" marks
     * a dialog that has not been shown yet.
     */
    val pendingDialogs: ArrayList<KeyValuePairModel>
    val productRemover: RemoveProductDialog

    // ---- Pending state ----
    var selectedSellerItem: CheckoutSellerItem? = null
    var pendingAddress: AddressResponse? = null
    var pendingBundle: Bundle? = null

    val mainHandler = Handler()

    /** The toolbar's back button acts as the device back key (the activity asks to confirm). */
    val backClickListener = View.OnClickListener {
        (this@CheckoutViewModel.context as? android.app.Activity)?.onBackPressed()
    }

    init {
        // One Realm instance is taken when the model is built; clear(), called when the screen is
        // destroyed, closes it.
        this.realm = Realm.getDefaultInstance()
        this.checkoutSessionStore = GsonHelper()
        this.pendingDialogs = ArrayList()
        this.productRemover = RemoveProductDialog(context)
        // All three requests in this file (address refresh, shipment methods, submit) go through
        // this service.
        this.mapiService = Syrira.getInstance().retrofitHelper.neoHelper.mapiService

        observeField(this.goSendPicked, ObservableTextUpdater(0, this, context))

        this.pontaConfig.showNotice(false, false, "")
        // Tapping the Ponta row opens the Ponta login for result only while no Ponta id is linked.
        // Once linked, the tap does nothing.
        this.pontaSectionModel = PontaSectionModel(context,
            View.OnClickListener {
                val viewModel = this@CheckoutViewModel
                if (!viewModel.pontaLinked.get()) {
                    val pontaLoginIntent = Intent(viewModel.context, PontaLoginActivity::class.java)
                    (viewModel.context as CheckoutActivity).startActivityForResult(pontaLoginIntent, 1010)
                }
            })

        // The notice comes from pontaConfig, which was configured just above, so showNotice must
        // run before this line.
        this.pontaSectionModel.setNotice(this.pontaConfig.notice)

        observeField(this.pontaLinked, ObservableTextUpdater(1, this, context))

        // The listener must be set before the adapter gets rows, so that row callbacks reach this
        // model.
        this.sellerAdapter.listener = this
        binding.sellerRv.adapter = this.sellerAdapter
        binding.sellerRv.layoutManager = this.sellerLayoutManager
        // Starts hidden. updateCheckoutViews shows it once there is at least one shipment.
        binding.sellerRv.visibility = View.GONE

        // Auto-measure and disabled nested scrolling let the summary list size itself fully inside
        // the screen's scrolling parent.
        this.summaryLayoutManager.isAutoMeasureEnabled = true
        binding.subCheckoutSummary.summaryRv.isNestedScrollingEnabled = false
        binding.subCheckoutSummary.summaryRv.adapter = this.summaryAdapter
        binding.subCheckoutSummary.summaryRv.layoutManager = this.summaryLayoutManager

        binding.subCheckoutPontaSection.setModel(this.pontaSectionModel)

        // Any running request marks the seller selection state as busy
        observeField(this.loadingStates, { states: ObservableField<ArrayList<PairModel<String, Boolean>>> ->
            var isLoading = false
            // The flags are OR-ed: a single true entry marks the screen busy, and an empty list
            // yields false.
            for (item in states.get()!!) {
                if (item.value) {
                    isLoading = true
                }
            }
            this@CheckoutViewModel.sellerSelectionState.loading.set(isLoading)
        })
    }

    // ---- Helper methods ----

    fun updateLoadingState(key: String, loading: Boolean) {
        // Example: with [("doSubmit", true)], calling ("DOSUBMIT", false) updates that entry in
        // place, while ("getShipmentMethods", true) appends a second entry. Every entry whose key
        // matches is updated. The list is changed inside the ObservableField, and set() is never
        // called, so observers hear of it only through the explicit notifyChange.
        val state = this.loadingStates.get() ?: return
        // The first entry is added to the empty list and announced with notifyChange, so the
        // observer sees it at once.
        if (state.isEmpty()) {
            state.add(PairModel(key, loading))
            this.loadingStates.notifyChange()
        } else {
            var updated = false
            for (item in state) {
                if (item.key.equals(key, true)) {
                    item.value = loading
                    updated = true
                }
            }
            if (!updated) {
                state.add(PairModel(key, loading))
            }
            this.loadingStates.notifyChange()
        }
    }

    /**
     * Takes the first entry still marked "false", marks it "true" and shows it. The dismiss
     * listener calls this method again, so queued dialogs appear one at a time until none are
     * left.
     */
    fun showNextDialog() {
        var next: KeyValuePairModel? = null
        for (item in this.pendingDialogs) {
            if (next == null && item.value.equals("false", true)) {
                item.value = "true"
                next = item
            }
        }
        if (next == null) return
        showDialog(next.key, DialogInterface.OnDismissListener {
            this@CheckoutViewModel.showNextDialog()
        })
    }

    /**
     * The deliveryNo argument is compared with each shipment's uniqueId and replaced by that
     * shipment's real deliveryNo. The last match wins. If nothing matches, an empty delivery
     * number is sent.
     */
    fun refreshShipmentMethods(addressId: Long, deliveryNo: String) {
        var deliveryNumber = ""
        for (shipment in this.preCheckout!!.shipments) {
            if (shipment.uniqueId == deliveryNo) {
                deliveryNumber = shipment.deliveryNo
            }
        }
        // Cleared only in onSuccess. The retry lambda passed below repeats the call with the same
        // arguments.
        this.updateLoadingState("getShipmentMethods", true)
        val request = RefreshShipmentMethodRequest(this.preCheckout!!.orderNo, addressId, deliveryNumber, SessionManager.getEmail())
        this.mapiService.getShipmentMethods(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultCallback<ApiResponse<PreCheckoutResponse>>(this, {
                this@CheckoutViewModel.refreshShipmentMethods(addressId, deliveryNo)
            }) {
                override fun onSuccess(data: ApiResponse<PreCheckoutResponse>) {
                    this@CheckoutViewModel.updateLoadingState("getShipmentMethods", false)
                    // applyPreCheckout keeps the address ids already chosen per uniqueId and then
                    // redraws the whole screen from the new response.
                    this@CheckoutViewModel.applyPreCheckout(data.data)
                }

                // The loading flag is cleared when the response arrives, not when the
                // subscription begins. refreshAddress follows the same pattern.
                override fun onStart() {
                    super.onStart()
                }
            })
            .also { addDisposable(it) }
    }

    // ---- SellerItemListener ----

    override fun setLoading(loading: Boolean) {
        // Every seller row shares the single key "sellerLoading", so any row's call overwrites the
        // previous state.
        this.updateLoadingState("sellerLoading", loading)
    }

    override fun onDataChanged(position: Int, sellerId: Any) {
        // Only the totals are recomputed. The seller list is not rebuilt.
        this.updateTotals()
    }

    override fun onRequestChangeAddress(position: Int, sellerItem: Any) {
        // The picker opens only when the row has a non-empty uniqueId and a selected address;
        // otherwise the tap does nothing. The result comes back under request code 1082.
        val item = sellerItem as CheckoutSellerItem
        val intent = Intent(this.context, AddressPickerActivity::class.java)
        if (!(item.uniqueId == null || item.uniqueId!!.isEmpty())) {
            intent.putExtra("uniqueId", item.uniqueId)
            if (item.selectedAddress != null) {
                intent.putExtra("selectedId", item.selectedAddress!!.id)
                (this.context as CheckoutActivity).startActivityForResult(intent, 1082)
            }
        }
    }

    override fun onRequestChangeStore(position: Int, sellerItem: Any) {
        val item = sellerItem as CheckoutSellerItem
        // Rows without a uniqueId are ignored. Otherwise the store picker gets its whole input as
        // one JSON extra, and its result returns under request code 1083.
        if (!(item.uniqueId == null || item.uniqueId!!.isEmpty())) {
            val params: StorePickerParams = StorePickerParams()
            params.uniqueId = item.uniqueId!!
            // A store is preselected only when one is chosen and its id is not blank.
            if (!(item.selectedStore == null || item.selectedStore!!.id.isNullOrEmpty())) {
                params.preSelectedId = item.selectedStore!!.id
            }
            // The row's stores are copied into a cleared list, so the picker sees exactly this
            // row's stores.
            params.stores.clear()
            if (!item.stores.isEmpty()) {
                params.stores.addAll(item.stores)
            }
            params.email = SessionManager.getEmail()
            if (item.selectedShipmentMethod != null) {
                params.method = item.selectedShipmentMethod!!.code
            }
            params.orderNo = item.orderNumber
            params.sellerId = item.sellerId
            val intent = Intent(this.context, StorePickerActivity::class.java)
            intent.putExtra("inputParameter", JsonConverter.toJson(params))
            (this.context as CheckoutActivity).startActivityForResult(intent, 1083)
        }
    }

    override fun onRequestChangeAddressLocation(sellerItem: Any, address: AddressResponse) {
        // Both fields are kept on the model while the address editor, started below with request
        // code 11, is open.
        this.selectedSellerItem = sellerItem as CheckoutSellerItem
        this.pendingAddress = address
        val sb = StringBuilder()
        sb.append(CheckoutViewModel::class.java.getSimpleName()).append(" - onRequestChangeAddressLocation: AddressResponse -> ")
        sb.append("Latitude : ").append(address.latitude).append(" + Longitude : ").append(address.longitude)
        // Maps the checkout address into the editor's model. Numeric ids go through toInt,
        // coordinates are re-rendered as Double strings, the address is marked as the shipping
        // default but not the billing default, GoSend flags are reset to 0, and the receiver phone
        // fills both phone fields.
        val model = Address().apply {
            addressId = address.id.toInt()
            street = address.address1
            cityId = address.kotaId.toInt()
            city = address.kotaNama
            regionId = address.provinsiId.toInt()
            region = address.provinsiNama
            postcode = address.postCode
            kecamatanId = address.kecamatanId.toInt()
            kecamatan = address.kecamatanNama
            kelurahanId = address.kelurahanId.toInt()
            kelurahan = address.kelurahanNama
            latitude = address.latitude?.toDouble()?.toString()
            longitude = address.longitude?.toDouble()?.toString()
            shipDefault = 1
            billDefault = 0
            label = address.description
            telephone = address.receiverPhone
            name = address.receiverName
            phone = address.receiverPhone
            countryId = "ID"
            goSendEnable = 0
            goSendIsPicked = 0
        }
        val activity = this.context as CheckoutActivity
        val intent = Intent(activity, CreateAddressActivity::class.java)
        intent.putExtra("paramObj", JsonConverter.toJson(model))
        intent.putExtra("actionId", 2)
        activity.startActivityForResult(intent, 11)
    }

    override fun onRequestRemoveProduct(sellerItem: Any, item: ItemResponse) {
        val vm = sellerItem as CheckoutSellerItem
        // The listener is attached right after the dialog is shown and carries the row and the
        // item to remove.
        this.productRemover.showDeleteDialog(item)
        this.productRemover.listener = RemoveProductDialogListener(this, vm, item)
    }

    // ---- Public methods ----

    fun updateCheckoutViews() {

        // Both responses are required. With either one missing, the screen shows only the empty
        // state and no section is drawn.
        if (this.prepareQuote == null) {
            showEmptyState()
            return
        }
        if (this.preCheckout == null) {
            showEmptyState()
            return
        }
        if (!this.preCheckout!!.orderNo.isNullOrEmpty()) {
            this.orderNoText.set(this.preCheckout!!.orderNo)
            this.orderNoVisibility.set(View.VISIBLE)
            this.checkoutButtonText.set(this.preCheckout!!.orderNo)
            this.orderNoVisibility.set(View.GONE)
        }
        // With no shipments the empty state is shown, but the address and Ponta steps below still
        // run.
        if (this.preCheckout == null || this.preCheckout!!.shipments == null) {
            showEmptyState()
        } else if (this.preCheckout!!.shipments.size < 1) {
            showEmptyState()
        } else {
            binding.sellerRv.visibility = View.VISIBLE
            this.emptyStateVisibility.set(View.GONE)
            val lm = binding.sellerRv.layoutManager
            lm?.isAutoMeasureEnabled = true
            binding.sellerRv.layoutManager = lm
            binding.sellerRv.isNestedScrollingEnabled = false
            // The adapter's rows are cleared and rebuilt from scratch on every call.
            this.sellerAdapter.items.clear()
            val sellerItems = this.sellerAdapter.items
            val preCheckout = this.preCheckout!!
            val checkoutSellerItems = ArrayList<CheckoutSellerItem>()
            val sellerShowed = ArrayList<String>()
            if (!preCheckout.shipments.isEmpty()) {
                for (shipment in preCheckout.shipments) {
                    // Multi-FC shipments are grouped by uniqueId. Example: A(multi, u1), B(multi,
                    // u1), C(single, u2) yield two rows: filterShipment for u1, then C converted
                    // alone. B is skipped because u1 is already in sellerShowed. Non-multi
                    // shipments are never grouped.
                    if (shipment.isSupportMultiFC) {
                        var sellerExists = false
                        for (uniqueId in sellerShowed) {
                            if (uniqueId == shipment.uniqueId) {
                                sellerExists = true
                            }
                        }
                        if (!sellerExists) {
                            sellerShowed.add(shipment.uniqueId)
                            checkoutSellerItems.add(CheckoutSellerItem.filterShipment(shipment.uniqueId, preCheckout))
                        }
                    } else {
                        checkoutSellerItems.add(CheckoutSellerItem.plainConversion(shipment, preCheckout.orderNo, preCheckout.customerInfo, preCheckout))
                    }
                }
                Collections.sort(checkoutSellerItems, SellerItemComparator())
            }
            sellerItems.addAll(checkoutSellerItems)
            this.sellerAdapter.notifyDataSetChanged()
            // Must follow addAll, because updateTotals returns early while the adapter has no
            // rows.
            updateTotals()
            if (this.sellerAdapter.itemCount <= 0) {
                showEmptyState()
            }
        }
        // The address section stays hidden. The steps below only fill its text and the GoSend row.
        this.addressSectionVisibility.set(View.GONE)
        if (!(this.preCheckout == null || this.preCheckout!!.addresses == null || this.preCheckout!!.addresses.isEmpty())) {
            this.goSendInfoText.set("")
            this.addressLabelVisibility.set(View.GONE)
            this.goSendVisibility.set(View.GONE)
            var selectedAddress: AddressResponse? = null
            // If several addresses are flagged as selected, the last one in the list wins.
            for (address in this.preCheckout!!.addresses) {
                if (address.isSelected) {
                    selectedAddress = address
                }
            }
            if (selectedAddress != null) {
                this.selectedAddressText.set("${selectedAddress.description} - ${selectedAddress.address1}")
                // The GoSend row shows only when the address supports GoSend and goSendAvailable
                // is already true. goSendPicked is reset to false and then set to true only when
                // the address has GoSend picked.
                if (selectedAddress.goSendEnable == 1) {
                    if (this.goSendAvailable.get()) {
                        this.goSendVisibility.set(View.VISIBLE)
                        this.goSendPicked.set(false)
                        if (selectedAddress.goSendIsPicked == 1) {
                            this.goSendPicked.set(true)
                            if (selectedAddress.latitude != null && selectedAddress.longitude != null) {
                                LatLng(selectedAddress.latitude!!, selectedAddress.longitude!!)
                            }
                        }
                    }
                }
            }
        }
        updatePontaSection()
        this.summaryAdapter.setContext(this.context)
    }

    /**
     * Does nothing without a pre-checkout. On success it replaces the address list and records the
     * new address on matching shipments, then chains into refreshShipmentMethods, which redraws
     * the screen.
     */
    fun refreshAddress(uniqueId: String, addressId: Long) {

        if (this.preCheckout == null) {
            return
        }
        // Cleared in onSuccess before the response body is checked, so an empty body still ends
        // the busy state.
        this.updateLoadingState("doCheckoutRefreshAddress", true)
        val request = RefreshAddressRequest()
        request.orderNo = this.preCheckout!!.orderNo
        request.email = SessionManager.getEmail()
        this.mapiService.doCheckoutRefreshAddress(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultCallback<ApiResponse<RefreshAddressResponse>>(this, {
                this@CheckoutViewModel.refreshAddress(uniqueId, addressId)
            }) {
                override fun onSuccess(data: ApiResponse<RefreshAddressResponse>) {
                    this@CheckoutViewModel.updateLoadingState("doCheckoutRefreshAddress", false)
                    data.data?.let { body ->
                        if (this@CheckoutViewModel.preCheckout != null) {
                            // The server's list replaces the old one, and every selection flag is
                            // cleared.
                            this@CheckoutViewModel.preCheckout!!.addresses = body.addressList
                            this@CheckoutViewModel.preCheckout!!.selectedAddress = null
                            for (address in this@CheckoutViewModel.preCheckout!!.addresses) {
                                address.isSelected = false
                            }
                            for (shipment in this@CheckoutViewModel.preCheckout!!.shipments) {
                                // Shipments are matched by uniqueId ignoring case.
                                // refreshShipmentMethods then matches the same id exactly when it
                                // looks up the delivery number.
                                if (shipment.uniqueId.equals(uniqueId, true)) {
                                    shipment.addressId = addressId
                                }
                            }
                            if (this@CheckoutViewModel.preCheckout != null) {
                                this@CheckoutViewModel.refreshShipmentMethods(addressId, uniqueId)
                            }
                        }
                    }
                }

                override fun onStart() {
                    super.onStart()
                }
            })
            .also { addDisposable(it) }
    }

    /**
     * A null response is ignored. Otherwise this.preCheckout must already be set, because its
     * shipments are read with !!.
     */
    fun applyPreCheckout(pcr: PreCheckoutResponse?) {

        if (pcr == null) {
            return
        }
        // Selection is reset on the incoming response, so updateCheckoutViews draws the address
        // text only for addresses the server or later code flags again.
        pcr.selectedAddress = null
        for (address in pcr.addresses) {
            address.isSelected = false
        }
        val oldShipments = this.preCheckout!!.shipments
        // Example: old shipment u1 holds addressId 7, and the new response holds u1 with some
        // other id. After this loop the new u1 holds 7. Shipments with no old match keep the
        // server's value.
        for (shipment in pcr.shipments) {
            for (oldShipment in oldShipments) {
                if (shipment.uniqueId == oldShipment.uniqueId) {
                    shipment.addressId = oldShipment.addressId
                }
            }
        }
        // The response is published to the shared singleton and to this model before the redraw,
        // so both hold the same object.
        PCRSingleton.instance.pcr = pcr
        this.preCheckout = pcr
        updateCheckoutViews()
    }

    fun updatePontaSection() {
        // Hidden first, so every return below leaves the row hidden.
        this.pontaSectionModel.pontaSectionVisibility.set(View.GONE)
        val ponta = preCheckout?.pontaPoint ?: return
        // Points below 1, or no points at all, keep the row hidden.
        if (ponta < 1) {
            return
        }
        // Requires customerInfo to be present. An id made only of whitespace counts as not linked.
        val isLinked = !preCheckout!!.customerInfo!!.pontaId.trim().isEmpty()
        this.pontaLinked.set(isLinked)
        // Explicit notify so the observer registered in init reacts even when the value did not
        // change.
        this.pontaLinked.notifyChange()

        this.pontaSectionModel.pontaSectionVisibility.set(View.VISIBLE)
    }

    fun updateTotals() {
        // Returns silently until the quote, the pre-checkout and at least one seller row exist.
        if (prepareQuote == null) return
        if (this.preCheckout == null) {
            return
        }
        if (this.sellerAdapter.items.isEmpty()) {
            return
        }
        var orderActualFee = 0.0
        val actualAmount: Double = this.preCheckout!!.totalAmount
        var actualDiscount: Double = this.preCheckout!!.totalDiscount
        var discountAmount: Double = this.preCheckout!!.voucherAmount
        var deliveryDiscount: Double = this.preCheckout!!.totalMaxDeliveryDiscount
        // The three discounts are forced negative, so each becomes a deduction whatever sign the
        // server sent. Example: 5000 becomes -5000, and -5000 stays as it is.
        if (actualDiscount > 0.0) {
            actualDiscount *= -1.0
        }
        if (discountAmount > 0.0) {
            discountAmount *= -1.0
        }
        if (deliveryDiscount > 0.0) {
            deliveryDiscount *= -1.0
        }
        val grandTotal: Double = this.preCheckout!!.totalAmountFinal
        this.checkoutEnabled.set(false)
        // Checkout stays disabled when there are no shipments. Otherwise it is enabled unless a
        // seller row reports status 1. Each row is synchronized before its status is read.
        if (this.preCheckout!!.shipments.isNotEmpty()) {
            this.checkoutEnabled.set(true)
            for (seller in this.sellerAdapter.items) {
                seller.doSynchronizedShipment()
                // Any seller whose status is 1 disables checkout.
                if (seller.status == 1) this.checkoutEnabled.set(false)
            }
            // Sums the chosen methods' rates into the fee. For methods that are not pro-rated, the
            // absolute value of discountRate is added to the (negative) delivery discount.
            // Example: rates 10000 and 5000 give fee 15000, and a discountRate of 3000 moves -5000
            // to -8000.
            for (shipment in this.preCheckout!!.shipments) {
                if (shipment.selectedShipmentMethod != null) {
                    shipment.selectedShipmentMethod!!.let { method ->
                        orderActualFee += method.totalRate
                        if (!method.proRate!!) {
                            if (method.discountRate > 0.0) {
                                deliveryDiscount -= method.discountRate
                            } else if (method.discountRate < 0.0) {
                                deliveryDiscount += method.discountRate
                            }
                        }
                    }
                }
            }
        }
        summaryVisibility.set(View.GONE)
        // Fewer than five rows means the summary and total text are left untouched, though
        // checkoutEnabled was already set above.
        if (summaryAdapter.items.size < 5) {
            return
        }
        // Each format instance gets '.' as grouping separator before it formats its value
        val amountFormat = DecimalFormat("###,###,###")
        // Rows 0 to 4 are subtotal, shipping fee, product discount, voucher and delivery discount.
        // Each row shows the absolute value grouped with '.', with a "-Rp " prefix when negative.
        // Example: -8000 shows as "-Rp 8.000".
        summaryAdapter.items[0].setValueText(
            String.format(
                AppUtils.symbolsLocale(amountFormat, "symbols", '.'),
                AppUtils.concat(if (actualAmount < 0) "-Rp " else "Rp ", "%s"),
                amountFormat.format(if (actualAmount < 0) actualAmount * -1 else actualAmount)
            )
        )
        val feeFormat = DecimalFormat("###,###,###")
        summaryAdapter.items[1].setValueText(
            String.format(
                AppUtils.symbolsLocale(feeFormat, "symbols", '.'),
                AppUtils.concat(if (orderActualFee < 0) "-Rp " else "Rp ", "%s"),
                feeFormat.format(if (orderActualFee < 0) orderActualFee * -1 else orderActualFee)
            )
        )
        val discountFormat = DecimalFormat("###,###,###")
        summaryAdapter.items[2].setValueText(
            String.format(
                AppUtils.symbolsLocale(discountFormat, "symbols", '.'),
                AppUtils.concat(if (actualDiscount < 0) "-Rp " else "Rp ", "%s"),
                discountFormat.format(if (actualDiscount < 0) actualDiscount * -1 else actualDiscount)
            )
        )
        val voucherFormat = DecimalFormat("###,###,###")
        summaryAdapter.items[3].setValueText(
            String.format(
                AppUtils.symbolsLocale(voucherFormat, "symbols", '.'),
                AppUtils.concat(if (discountAmount < 0) "-Rp " else "Rp ", "%s"),
                voucherFormat.format(if (discountAmount < 0) discountAmount * -1 else discountAmount)
            )
        )
        val deliveryFormat = DecimalFormat("###,###,###")
        summaryAdapter.items[4].setValueText(
            String.format(
                AppUtils.symbolsLocale(deliveryFormat, "symbols", '.'),
                AppUtils.concat(if (deliveryDiscount < 0) "-Rp " else "Rp ", "%s"),
                deliveryFormat.format(if (deliveryDiscount < 0) deliveryDiscount * -1 else deliveryDiscount)
            )
        )
        this.summaryAdapter.notifyDataSetChanged()
        this.summaryVisibility.set(View.VISIBLE)
        // The delivery discount is netted against the fee. Example: fee 15000 and discount -8000
        // give 7000. A positive discount, which the code above never produces, would be subtracted
        // instead.
        var calculatedTotal = orderActualFee + 0.0
        calculatedTotal = if (deliveryDiscount > 0.0) {
            orderActualFee - deliveryDiscount
        } else if (deliveryDiscount < 0.0) {
            orderActualFee + deliveryDiscount
        } else {
            calculatedTotal
        }
        // Example: fee 15000 and discount -20000 give -5000, which is clamped to 0. Row 4 then
        // shows "-Rp 15.000", the fee the discount actually removed, instead of the full discount.
        if (calculatedTotal < 0.0) {
            calculatedTotal = 0.0
            // The delivery discount covers the whole fee, so the fee is shown as the discount
            if (orderActualFee > 0.0) {
                orderActualFee *= -1.0
            }
            val coveredFeeFormat = DecimalFormat("###,###,###")
            summaryAdapter.items[4].setValueText(
                String.format(
                    AppUtils.symbolsLocale(coveredFeeFormat, "symbols", '.'),
                    AppUtils.concat(if (orderActualFee < 0) "-Rp " else "Rp ", "%s"),
                    coveredFeeFormat.format(if (orderActualFee < 0) orderActualFee * -1 else orderActualFee)
                )
            )
            this.summaryAdapter.notifyDataSetChanged()
        }
        // The shipping part is added to the server's final amount. Example: 7000 plus 120000 shows
        // "Rp 127.000".
        val finalAmount = calculatedTotal + grandTotal
        val totalFormat = DecimalFormat("###,###,###")
        if (finalAmount < 0) {
            totalText.set(String.format(
                AppUtils.symbolsLocale(totalFormat, "symbols", '.'),
                AppUtils.concat("-Rp ", "%s"),
                totalFormat.format(finalAmount * -1)
            ))
        } else {
            totalText.set(String.format(
                AppUtils.symbolsLocale(totalFormat, "symbols", '.'),
                AppUtils.concat("Rp ", "%s"),
                totalFormat.format(finalAmount)
            ))
        }
        // Explicit notify so bound views refresh even when the enabled value did not change.
        this.checkoutEnabled.notifyChange()
    }

    /**
     * Hides every content section, shows the empty state and disables checkout; the empty state is
     * hidden again when updateCheckoutViews shows the seller list.
     */
    fun showEmptyState() {
        orderNoVisibility.set(View.GONE)
        addressSectionVisibility.set(View.GONE)
        pontaSectionModel.pontaSectionVisibility.set(View.GONE)
        summaryVisibility.set(View.GONE)
        binding.sellerRv.visibility = View.GONE
        emptyStateVisibility.set(View.VISIBLE)
        checkoutEnabled.set(false)
    }

    /**
     * Nothing happens here. Teardown is done by clear().
     */
    override fun onCleared() {}

    /** Redraws the Ponta row after its id was linked in the pre-checkout; the couriers chosen stay. */
    fun refreshCheckout() {
        // Only the Ponta row is redrawn. The seller list and totals are left as they are.
        updatePontaSection()
    }

    /**
     * Public alias that delegates to updateLoadingState with the same key rules.
     */
    fun setLoadingState(key: String, loading: Boolean) {
        updateLoadingState(key, loading)
    }

    /** Drops the screen's requests and observers when it goes away. */
    fun clear() {
        // Releases the model's requests first, then closes the Realm taken in init. Nothing may
        // use realm afterwards.
        release()
        realm.close()
    }

    /** Ends every loading state the screen is waiting on. */
    override fun hideLoading() {
        // Resets every flag to false. The init observer then clears sellerSelectionState.loading.
        val states = this.loadingStates.get() ?: return
        for (item in states) {
            item.value = false
        }
        this.loadingStates.notifyChange()
    }

    companion object {

        @JvmStatic
        fun submitCheckout(viewModel: CheckoutViewModel) {
            if (viewModel.preCheckout != null) {
                viewModel.updateLoadingState("doSubmit", true)
                viewModel.mapiService.postCheckout(viewModel.preCheckout!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(SubmitCheckoutCallback(viewModel, viewModel, SubmitCheckoutRetry(viewModel)))
                    .also { viewModel.addDisposable(it) }
            }
        }
    }
}
