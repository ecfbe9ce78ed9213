/*
 * Drives one seller's card on the checkout screen. It copies a CheckoutSellerItem into
 * data-binding observables, lists the seller's shipment methods as couriers and the ordered items
 * as product groups, and lets the user switch between delivery and store pick-up and pick a
 * courier, store, date and time slot. A choice flows from onClickItem, showDeliveryOptions or
 * showPickupOptions into buildProductGroups and updateStoreSelection, and from there into
 * requestStockCheck, which starts a StockChecker network call whose reply goes to a
 * StockCheckListener. The chosen method, store, slot and stock state live on the shared model, and
 * each step reports the model through sellerItemListener.onDataChanged. Stock calls are kept in
 * pendingStockRequests and disposed before a new selection is checked, and the time options are
 * filled only when a date is chosen.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrira.apps.Syrira
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.CheckoutSellerItem
import com.syrira.apps.data.local.ProductGroupModel
import com.syrira.apps.data.models.request.CheckStockRequest
import com.syrira.apps.data.models.response.checkout.ItemResponse
import com.syrira.apps.data.models.response.checkout.ShipmentMethodResponse
import com.syrira.apps.data.models.response.checkout.ShipmentResponse
import com.syrira.apps.data.models.response.checkout.StoreTimeSlotsResponse
import com.syrira.apps.data.models.response.checkout.TimeSlotsResponse
import com.syrira.apps.data.models.v4.StoreModelV4
import unnamed.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * The class is both the courier list's and the product list's listener, so taps in either list
 * come back to its onClick, onClickInfo, onDelete and onClickItem. The Context given to the
 * constructor is handed to the superclass and read back as the nullable context property, which is
 * why the methods write context!! or context?.
 */
class CheckoutSellerViewModel : AddressPickerNavigator,
    ActionListener.CheckoutItemListener<ItemResponse>,
    ActionListener.CouriersItemListener<ShipmentMethodResponse> {
    /**
     * Turned on only in the constructor, for a shipment method whose code is WARN and whose label
     * matches one fixed text; showDeliveryOptions turns it off again.
     */
    val addressWarningVisible: ObservableBoolean
    /**
     * Holds the product list (productList), whose height the details toggle switches, the courier
     * list (itemList) and the banner logo that updateShipmentDescription fills.
     */
    var binding: ProductCardBinding
    /**
     * Starts VISIBLE, and only the branch for a seller with neither delivery nor pick-up sets it
     * again, also to VISIBLE.
     */
    val couriersVisible = ObservableInt(View.VISIBLE)
    val courierBlockVisible: ObservableInt
    /**
     * Set by onClickInfo from the dialog builder; the close button's listener dismisses it with
     * !!, so it must hold the shown dialog before that button can be pressed.
     */
    var infoDialog: AlertDialog? = null
    /**
     * Shared state for this card: the selected shipment method, store, time slot and the stock and
     * pin-point flags are written here, and the whole object is handed to sellerItemListener after
     * changes.
     */
    var model: CheckoutSellerItem
    /**
     * Filled with the WARN method's keterangan, or with its label when keterangan is null.
     */
    val addressWarningText: ObservableField<String>
    /**
     * May be null, so every report is guarded; onDataChanged always receives model.index together
     * with the model, and onDelete forwards item removals through onRequestRemoveProduct.
     */
    var sellerItemListener: ActionListener.SellerItemListener<in CheckoutSellerItem>?

    val sellerName: ObservableField<String>
    /**
     * The seller line; its visibility is switched off in the constructor when the model's seller
     * address is empty.
     */
    val sellerAddress: ObservableField<String>
    val sellerAddressVisible: ObservableInt
    val hasInfoName: ObservableBoolean
    val expandable: ObservableBoolean
    val sendingVisible: ObservableInt
    val sendingBlockVisible: ObservableInt
    val pickupVisible: ObservableInt
    val pickupBlockVisible: ObservableInt
    val shipmentBlockVisible: ObservableInt
    val addressText: ObservableField<String>
    val addressHasLatLng: ObservableBoolean
    val pinPointVisible: ObservableBoolean
    /**
     * Read from a resource flag; when true, the kd and gosend methods need an address with
     * coordinates before requestStockCheck sends a stock check.
     */
    val pinPointRequired: ObservableBoolean
    val pickupScheduleVisible: ObservableInt
    val storeNameText: ObservableField<String>
    /**
     * Shown with storeErrorText when no store can be chosen; selectStore and showPickupOptions
     * clear both before filling the store name.
     */
    val storeErrorVisible: ObservableBoolean
    val storeErrorText: ObservableField<String>
    val storePickerLabel: ObservableField<String>
    val storeSectionVisible: ObservableInt
    val gosendInfoVisible: ObservableInt
    val descriptionText: ObservableField<String>
    val hasNote: ObservableBoolean
    val gosendMapVisible: ObservableInt
    val noteVisible: ObservableInt
    val gosendDetailVisible: ObservableInt
    val stockCheckVisible: ObservableInt
    /**
     * Mirrored into model.stockAvailable by an observer set up in the constructor, so the model
     * follows each change of this flag.
     */
    val stockAvailable: ObservableBoolean
    val scheduleVisible: ObservableInt
    val dateSectionVisible: ObservableInt
    val scheduleTitleText: ObservableField<String>
    val dateText: ObservableField<String>
    val timeText: ObservableField<String>
    val deliveryScheduleVisible: ObservableInt
    val pickupDeliveryVisible: ObservableInt
    val timeSlotVisible: ObservableInt
    val timeSlotText: ObservableField<String>
    /**
     * Starts VISIBLE, but the observer on warningMessageText sets it to GONE or VISIBLE whenever
     * that text changes, and several methods hide it directly.
     */
    val warningBlockVisible: ObservableInt
    val warningMessageText: ObservableField<String>
    val errorBlockVisible: ObservableInt
    val errorMessageText: ObservableField<String>
    /**
     * Toggles between the full product list and a collapsed 70 dp one; the observer in the
     * constructor also swaps showDetailsText.
     */
    val showDetailsToggle: ObservableBoolean
    val showDetailsText: ObservableField<String>
    val detailsVisible: ObservableInt

    /**
     * One StockChecker per stock call started by requestStockCheck. cancelPendingStockRequests
     * disposes them and marks them inactive but leaves them in the list; requestStockCheck drops
     * inactive entries with the same uniqueId before adding the new one.
     */
    val pendingStockRequests: ArrayList<StockChecker>

    val productLayoutManager: LinearLayoutManager
    /**
     * Its items are rebuilt by buildProductGroups whenever a shipment method is selected, since
     * pick-up codes merge all shipments into one group.
     */
    var productGroupAdapter: ProductGroupAdapter

    /**
     * Parses the dates that time-slot wrappers carry, in the year-month-day pattern;
     * viewDateFormat turns them into day, short month name and year for display.
     */
    val sourceDateFormat: SimpleDateFormat
    val viewDateFormat: SimpleDateFormat
    /**
     * Picker for the store's days, opened by chooseDate; timeSlotsOptions below is the picker for
     * the slots of the chosen day, opened by chooseTime.
     */
    val storeTimeSlotsOptions: SinglePicker<StoreTimeSlotsResponse>
    val timeSlotsOptions: SinglePicker<TimeSlotsResponse>
    /**
     * One entry per shipment method, built in the constructor with labels such as "X (1-2) Rp
     * 12.500", where X is the label and 1-2 the estimate.
     */
    val shipmentOptions: ArrayList<PickerItem<ShipmentMethodResponse>>
    val storeTimeSlotOptions: ArrayList<PickerItem<StoreTimeSlotsResponse>>
    /**
     * Rebuilt by selectTimeSlot from the chosen day's slots, in the same order, so a picker index
     * is also an index into those slots.
     */
    val timeSlotOptions: ArrayList<PickerItem<TimeSlotsResponse>>
    val courierLayoutManager: LinearLayoutManager
    val courierAdapter: CouriersAdapter
    /**
     * Copy of model.shipmentMethods in the same order; the same objects fill
     * courierAdapter.models, so a courier position is an index into this list.
     */
    val shipmentMethods: ArrayList<ShipmentMethodResponse>

    /**
     * Position of the courier chosen last in onClickItem; 0 at first, matching the first method
     * being marked selected in the constructor.
     */
    var selectedCourierIndex: Int = 0

    /**
     * Inflated once, without a parent, and reused by every info dialog; onClickInfo detaches it
     * from its previous parent before showing it again.
     */
    val infoView: View

    constructor(
        context: Context,
        binding: ProductCardBinding,
        model: CheckoutSellerItem,
        sellerItemListener: ActionListener.SellerItemListener<in CheckoutSellerItem>?
    ) : super(
        context
    ) {
        // Stored first, because the observers and helper calls further down read this.binding,
        // this.model and sellerItemListener.
        this.binding = binding
        this.model = model
        this.sellerItemListener = sellerItemListener

        // Default state of the card before the model is applied: most blocks hidden, the delivery
        // side and the warning and error blocks visible, picker texts taken from string resources.
        sellerName = ObservableField("")
        sellerAddress = ObservableField("")
        sellerAddressVisible = ObservableInt(View.VISIBLE)
        hasInfoName = ObservableBoolean(true)
        expandable = ObservableBoolean(true)
        sendingVisible = ObservableInt(View.VISIBLE)
        sendingBlockVisible = ObservableInt(View.VISIBLE)
        pickupVisible = ObservableInt(View.VISIBLE)
        pickupBlockVisible = ObservableInt(View.GONE)
        courierBlockVisible = ObservableInt(View.VISIBLE)
        addressText = ObservableField("")
        addressWarningVisible = ObservableBoolean(false)
        addressWarningText = ObservableField("")
        timeSlotVisible = ObservableInt(View.GONE)
        addressHasLatLng = ObservableBoolean(false)
        pinPointRequired = ObservableBoolean(true)
        pickupScheduleVisible = ObservableInt(View.GONE)
        storeNameText = ObservableField("")
        storeErrorVisible = ObservableBoolean(false)
        storeErrorText = ObservableField("")
        storePickerLabel = ObservableField(context.getString(R.string.pilih_toko_2))
        storeSectionVisible = ObservableInt(View.GONE)
        detailsVisible = ObservableInt(View.GONE)
        descriptionText = ObservableField("")
        hasNote = ObservableBoolean(false)
        gosendMapVisible = ObservableInt(View.GONE)
        noteVisible = ObservableInt(View.GONE)
        gosendInfoVisible = ObservableInt(View.GONE)
        stockCheckVisible = ObservableInt(View.GONE)
        stockAvailable = ObservableBoolean(false)
        scheduleVisible = ObservableInt(View.GONE)
        dateSectionVisible = ObservableInt(View.GONE)
        scheduleTitleText = ObservableField(context.getString(R.string.estimasi_jadwal_pengiriman))
        dateText = ObservableField(context.getString(R.string.pilih_tanggal))
        timeText = ObservableField(context.getString(R.string.pilih_waktu))
        deliveryScheduleVisible = ObservableInt(View.VISIBLE)
        pickupDeliveryVisible = ObservableInt(View.GONE)
        pinPointVisible = ObservableBoolean(false)
        shipmentBlockVisible = ObservableInt(View.VISIBLE)
        timeSlotText = ObservableField("")
        warningBlockVisible = ObservableInt(View.VISIBLE)
        warningMessageText = ObservableField("")
        errorBlockVisible = ObservableInt(View.VISIBLE)
        errorMessageText = ObservableField("")
        showDetailsToggle = ObservableBoolean(false)
        showDetailsText = ObservableField(context.getString(R.string.show))
        gosendDetailVisible = ObservableInt(View.GONE)

        pendingStockRequests = ArrayList<StockChecker>()
        productLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        productGroupAdapter = ProductGroupAdapter()
        // Both formats use the device's default locale, so the month name shown by formatDate
        // follows the phone's language.
        sourceDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        viewDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        SinglePicker<ShipmentMethodResponse>(context)
        storeTimeSlotsOptions = SinglePicker(context)
        timeSlotsOptions = SinglePicker(context)
        shipmentOptions = ArrayList()
        storeTimeSlotOptions = ArrayList()
        timeSlotOptions = ArrayList()
        courierLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        courierAdapter = CouriersAdapter()

        shipmentMethods = ArrayList<ShipmentMethodResponse>()

        // The null parent with attachToRoot false gives a detached view that a dialog can take
        // later.
        this.infoView = LayoutInflater.from(context).inflate(R.layout.dialog_information, null, false)

        // INITIALIZE
        observe(showDetailsToggle) {
            // Expanded shows the whole list by letting its height wrap its content; collapsed pins
            // it to 70 dp, converted to pixels, so only the top of the list shows. requestLayout
            // makes the new height take effect.
            if (showDetailsToggle.get()) {
                showDetailsText.set(context.getString(R.string.hide))

                this.binding.productList.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.binding.productList.requestLayout()
            } else {
                showDetailsText.set(context.getString(R.string.show))

                this.binding.productList.layoutParams.height = AppUtils.dpToPx(70f, context)
                this.binding.productList.requestLayout()
            }
        }
        // The warning block follows its text: an empty or null message hides it, any other text
        // shows it. The error block below follows errorMessageText the same way.
        observe(warningMessageText) {
            warningBlockVisible.set(
                if (it.get().isNullOrEmpty()) View.GONE else View.VISIBLE
            )
        }
        observe(errorMessageText) {
            errorBlockVisible.set(
                if (it.get().isNullOrEmpty()) View.GONE else View.VISIBLE
            )
        }
        // Whether the card may expand and whether a pin point is mandatory both come from boolean
        // resources, so they can differ per build or configuration.
        expandable.set(context.resources.getBoolean(R.bool.checkout_seller_expandable))
        pinPointRequired.set(context.resources.getBoolean(R.bool.mandatory_pin_point_location))

        // STORE SHIPMENT OPTIONS FOR MULTI SELLER
        shipmentOptions.clear()
        // With this as listener, item clicks and deletions in the product list arrive at onClick
        // and onDelete.
        productGroupAdapter.listener = this

        // PRODUCT LIST
        productLayoutManager.isAutoMeasureEnabled = true
        binding.productList.isNestedScrollingEnabled = false
        binding.productList.layoutManager = productLayoutManager
        binding.productList.adapter = productGroupAdapter

        // SHIPMENT SELECT
        courierAdapter.listener = this
        binding.itemList.layoutManager = courierLayoutManager
        binding.itemList.adapter = courierAdapter

        // REFRESH CHECK STOCK
        observe(stockAvailable) { this.model.stockAvailable = stockAvailable.get() }

        // DATA
        sellerName.set(model.sellerName)
        sellerAddress.set(model.sellerAddress)
        if (model.sellerAddress.isEmpty()) {
            sellerAddressVisible.set(View.GONE)
        }

        // A seller with neither delivery nor pick-up gets a card without the courier, schedule,
        // store, stock and message blocks.
        if (!model.sendingAvailability && !model.pickupAvailability) {
            courierBlockVisible.set(View.GONE)
            pickupScheduleVisible.set(View.GONE)
            storeSectionVisible.set(View.GONE)
            stockCheckVisible.set(View.GONE)
            dateSectionVisible.set(View.GONE)
            warningBlockVisible.set(View.GONE)
            errorBlockVisible.set(View.GONE)
            couriersVisible.set(View.VISIBLE)

            validateStatus()
        } else {
            // Each mode's tab is shown only if the model allows it; when both are allowed both
            // tabs stay visible.
            sendingVisible.set(View.VISIBLE)
            pickupVisible.set(View.VISIBLE)
            if (!model.sendingAvailability) {
                sendingVisible.set(View.GONE)
            }
            if (!model.pickupAvailability) {
                pickupVisible.set(View.GONE)
            }

            storeSectionVisible.set(View.GONE)
            this.descriptionText.set("")
            stockCheckVisible.set(View.GONE)
            dateSectionVisible.set(View.GONE)

            // Setting these texts fires the observers above, which show the warning and error
            // blocks; left empty, the blocks keep their current visibility.
            if (model.infoName.isNotEmpty()) {
                warningMessageText.set(model.infoName)
            }
            if (model.infoDescription.isNotEmpty()) {
                errorMessageText.set(model.infoDescription)
            }

            productGroupAdapter.items.clear()

            // Delivery is opened first when both modes exist. showDeliveryOptions runs before
            // shipmentMethods is filled below, so it reads model.shipmentMethods directly and
            // expects at least one entry there.
            if (model.sendingAvailability) {
                showDeliveryOptions()
            } else if (model.pickupAvailability) {
                showPickupOptions()
            }

            if (model.shipmentMethods.isNotEmpty()) {
                shipmentOptions.clear()
                shipmentMethods.clear()
                for (method in model.shipmentMethods) {
                    // A WARN method with this fixed label turns on the address warning, with its
                    // keterangan as text, or its label when keterangan is null; the method is
                    // still added as a courier.
                    if (method.code.equals("WARN", ignoreCase = true) && method.label.equals(
                            "Mohon Pilih Alamat Lain",
                            ignoreCase = true
                        )
                    ) {
                        addressWarningVisible.set(true)
                        val warningText = if (method.keterangan != null)
                            method.keterangan
                        else
                            method.label

                        addressWarningText.set(warningText)
                    }

                    val option = PickerItem<ShipmentMethodResponse>()
                    // WARN entries keep their bare label. Others get the estimate in parentheses
                    // and the rate: label X, estimate 1-2 and totalRate -12500 give prefix "-Rp "
                    // and the label "X (1-2) -Rp 12.500".
                    if (method.code.equals("WARN", ignoreCase = true)) {
                        option.label = method.label
                    } else {
                        option.label = method.label
                        if (method.estimated.isNotEmpty()) {
                            option.label = StringBuilder(option.label).append(" (").append(method.estimated)
                                .append(")").toString()
                        }
                        val builder = StringBuilder(option.label).append(" ")
                        var totalRate = method.totalRate

                        var prefix = "Rp "
                        if (totalRate < 0) {
                            totalRate *= -1
                            prefix = prefix.replace("Rp", "-Rp")
                        }

                        // The pattern groups digits by three, and the separator is forced to a dot
                        // whatever the locale, so 1250000 prints as 1.250.000.
                        val decimalFormat = DecimalFormat("###,###,###")
                        val symbols = decimalFormat.decimalFormatSymbols
                        symbols.groupingSeparator = '.'
                        decimalFormat.decimalFormatSymbols = symbols
                        option.label = builder.append(
                            String.format(Locale.getDefault(), prefix + "%s", decimalFormat.format(totalRate))
                        ).toString()
                    }

                    // A method flagged as error gets its message appended in parentheses, when it
                    // has one, after the price or WARN label.
                    if (method.error && method.errorMessage != null) {
                        option.label = StringBuilder(option.label).append(" (").append(method.errorMessage)
                            .append(")").toString()
                    }

                    option.value = method
                    shipmentOptions.add(option)

                    shipmentMethods.add(method)
                }
                // Only the first method starts selected, matching selectedCourierIndex 0.
                var i = 0
                for (shipmentMethod in shipmentMethods) {
                    shipmentMethod.setSelected(i == 0)
                    i++
                }
                courierAdapter.models.clear()
                courierAdapter.models.addAll(shipmentMethods)
                courierAdapter.notifyDataSetChanged()

                // The first method is applied at once unless its code is kd or the seller has
                // several warehouses; in those cases the card waits for the user to pick a
                // courier.
                if (shipmentMethods.isNotEmpty()) {
                    val shippingCode: String = shipmentMethods[0].code.lowercase(Locale.getDefault())
                    if (shippingCode != "kd" && !model.sellerMultiWarehouse) {
                        onClickItem(0, shipmentMethods[0])
                    }
                }
            }
        }
    }

    /**
     * Stops every tracked stock call and marks it inactive, so requestStockCheck can drop it from
     * the list later. Called before each new selection is checked.
     */
    fun cancelPendingStockRequests() {
        if (pendingStockRequests.isEmpty()) return
        for (stockRequest in pendingStockRequests) {
            stockRequest.dispose()
            stockRequest.active = false
        }
    }

    /**
     * Marks stock as available and reports that first, then either ends for an error method, sends
     * a stock check, or hides the stock block when a pin point is missing. Needs
     * model.selectedShipmentMethod to be set; the !! throws otherwise.
     */
    fun requestStockCheck(reason: String) {
        val shippingSelected = model.selectedShipmentMethod!!
        val logisticCode = shippingSelected.code
        val logisticName = model.selectedShipmentMethod!!.label
        // Without a selected store the request goes out with an empty store id.
        val outletId: String = if (model.selectedStore != null)
            model.selectedStore!!.id
        else
            ""

        StringBuilder().append(model.selectedAddress?.description).append(" ")
            .append(model.selectedAddress?.address1).append(" | latLong? ")
            .append(model.selectedAddress?.haveLatLng()).toString()

        // Optimistic start: the stock block shows as available and the model is reported before
        // any reply, so listeners see a pending check as available.
        dateSectionVisible.set(View.GONE)
        stockCheckVisible.set(View.VISIBLE)
        stockAvailable.set(true)
        warningBlockVisible.set(View.GONE)
        errorBlockVisible.set(View.GONE)
        model.stockAvailable = true
        if (sellerItemListener != null) {
            sellerItemListener!!.onDataChanged(model.index, model)
        }

        // A method whose code is "error" cannot be shipped: all products are marked unavailable
        // and stock is reported as not available, with no network call.
        val error: Boolean = "error" == logisticCode.lowercase(Locale.getDefault())
        if (error) {
            productGroupAdapter.markUnavailable()

            stockAvailable.set(false)
            model.stockAvailable = false
            if (sellerItemListener != null) {
                sellerItemListener!!.onDataChanged(model.index, model)
            }

            return
        }

        val addressHasLatLng: Boolean = model.selectedAddress?.haveLatLng() ?: false
        val isKd = logisticCode.equals("kd", ignoreCase = true)
        val isGosend = logisticCode.equals("gosend", ignoreCase = true)
        val isMandatoryPP = pinPointRequired.get()

        // Reset to true for every check; only the branch below that skips the call sets it to
        // false.
        model.pinPointAvailable = true

        // The call is skipped only when the method is kd or gosend, the address has no coordinates
        // and a pin point is mandatory. Example: gosend, no coordinates, mandatory on gives false;
        // the same with mandatory off gives true.
        val mustRequest = (!isKd && !isGosend) || addressHasLatLng || !isMandatoryPP
        if (mustRequest) {
            val request = CheckStockRequest()
            request.orderNo = model.orderNumber
            request.email = model.email
            request.uniqueId = model.uniqueId
            request.storeId = outletId
            request.logisticCode = logisticCode

            // The StockChecker owns the request and its Rx subscription; StockCheckListener gets
            // this view model, through which the reply reaches the card.
            val stockRequest = StockChecker(context!!)
            val callback = StockCheckListener(this)

            stockRequest.request = request
            stockRequest.listener = callback
            stockRequest.uniqueId = request.uniqueId
            stockRequest.active = true

            // Loading is switched on before the call starts. The call runs on a new thread and its
            // result is delivered on the main thread, and the returned disposable is kept by the
            // checker so dispose can cancel it.
            if (stockRequest.listener != null && stockRequest.request != null) {
                stockRequest.listener!!.setLoading(stockRequest, true)

                try {
                    val apiRequest = stockRequest.mapiService
                        .checkStockByUniqueId(stockRequest.request!!)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(CheckStockCallback(stockRequest, stockRequest, StockCheckErrorHandler))

                    stockRequest.addDisposable(apiRequest)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Drops earlier calls for this item that were already cancelled; active ones stay, so
            // only inactive entries are removed.
            if (pendingStockRequests.isNotEmpty()) {
                pendingStockRequests.removeAll { r -> r.uniqueId == request.uniqueId && !r.active }
            }

            pendingStockRequests.add(stockRequest)
        } else {
            // No stock call: the shipment description explains what is missing, the stock block is
            // hidden, and the model is reported with no stock and no pin point.
            val shippingSelected = model.selectedShipmentMethod!!
            updateShipmentDescription(shippingSelected)

            stockAvailable.set(false)
            stockCheckVisible.set(View.GONE)
            warningBlockVisible.set(View.GONE)
            errorBlockVisible.set(View.GONE)
            model.pinPointAvailable = false
            if (sellerItemListener != null) {
                sellerItemListener!!.onDataChanged(model.index, model)
            }
        }
    }

    /**
     * Resolves the store for the selected shipment method and starts a stock check where the
     * method needs one. Pending calls are cancelled first; with no method it returns there without
     * reporting the model.
     */
    fun updateStoreSelection() {
        cancelPendingStockRequests()

        if (model.selectedShipmentMethod == null) return

        val shippingSelected = model.selectedShipmentMethod!!
        val logisticCode = shippingSelected.code

        // kd and gosend take their stores from the method itself, preselect the first one and
        // check stock straight away, even when the list is empty.
        if (logisticCode.lowercase(Locale.getDefault()) == "kd") {
            model.stores.clear()
            model.stores.addAll(model.selectedShipmentMethod!!.listStoreModelV4)

            if (model.stores.isNotEmpty()) {
                model.selectedStore = model.stores[0]
            }

            requestStockCheck("kirimKeAlamatSelected -> KD")
        } else if (model.selectedShipmentMethod!!.code.lowercase(Locale.getDefault()) == "gosend") {
            model.stores.clear()
            model.stores.addAll(model.selectedShipmentMethod!!.listStoreModelV4)

            if (model.stores.isNotEmpty()) {
                model.selectedStore = model.stores[0]
            }

            requestStockCheck("kirimKeAlamatSelected -> GOSEND")
        } else {
            // A multi-warehouse seller shows the store section, preselects the method's first
            // store and always checks stock; a single-warehouse seller only shows the section.
            if (model.sellerMultiWarehouse) {
                storeSectionVisible.set(View.VISIBLE)
                var storeShipmentLabel = model.selectedShipmentMethod!!.label + " "
                if (model.selectedShipmentMethod!!.estimated.isNotEmpty()) {
                    storeShipmentLabel += "(${model.selectedShipmentMethod!!.estimated}) "
                }
                if (!model.selectedShipmentMethod!!.code.equals("WARN", ignoreCase = true)) {
                    var totalRate = model.selectedShipmentMethod!!.totalRate
                    var prefix = "Rp "
                    if (totalRate < 0) {
                        totalRate *= -1
                        prefix = prefix.replace("Rp", "-Rp")
                    }
                    val decimalFormat = DecimalFormat("###,###,###")
                    val symbols = decimalFormat.decimalFormatSymbols
                    symbols.groupingSeparator = '.'
                    decimalFormat.decimalFormatSymbols = symbols
                    val totalRateStr = String.format(Locale.getDefault(), prefix + "%s", decimalFormat.format(totalRate))
                    storeShipmentLabel = "$storeShipmentLabel"
                }

                model.stores.clear()
                model.stores.addAll(model.selectedShipmentMethod!!.listStoreModelV4)

                if (model.stores.isNotEmpty()) {
                    model.selectedStore = model.stores[0]
                }

                // With no store after this step, the section shows the fixed error text while the
                // stock check still runs with an empty store id.
                if (model.selectedStore == null) {
                    storeErrorText.set("Tidak terdapat toko yang dapat melayani Anda saat ini!")
                    storeErrorVisible.set(true)
                }

                requestStockCheck("kirimKeAlamatSelected -> Multi Warehouse")
            } else {
                storeSectionVisible.set(View.VISIBLE)
                var storeShipmentLabel = model.selectedShipmentMethod!!.label + " "
                if (model.selectedShipmentMethod!!.estimated.isNotEmpty()) {
                    storeShipmentLabel += "(${model.selectedShipmentMethod!!.estimated}) "
                }

                if (!model.selectedShipmentMethod!!.code.equals("WARN", ignoreCase = true)) {
                    var totalRate = model.selectedShipmentMethod!!.totalRate
                    var prefix = "Rp "
                    if (totalRate < 0) {
                        totalRate *= -1
                        prefix = prefix.replace("Rp", "-Rp")
                    }
                    val decimalFormat = DecimalFormat("###,###,###")
                    val symbols = decimalFormat.decimalFormatSymbols
                    symbols.groupingSeparator = '.'
                    decimalFormat.decimalFormatSymbols = symbols
                    val totalRateStr = String.format(Locale.getDefault(), prefix + "%s", decimalFormat.format(totalRate))
                    storeShipmentLabel = "$storeShipmentLabel"
                }
            }
        }

        // Reached after every branch past the null check, so the listener hears about the final
        // selection once the stock call has been started.
        if (sellerItemListener != null) {
            sellerItemListener!!.onDataChanged(model.index, model)
        }
    }

    /**
     * Applies a store chosen by the user: records it, adds it to the model's stores if missing,
     * marks it as the only selected store of the first pick-up method, shows its name, reports the
     * model and, where the method needs one, checks stock.
     */
    fun selectStore(selectedStore: StoreModelV4) {
        val isMultiWarehouseEnabled = model.sellerMultiWarehouse

        model.selectedStore = selectedStore

        // Stores are matched by id as text, ignoring case; an unknown store is appended, so
        // choosing the same store twice does not add it twice.
        val find: StoreModelV4? = model.stores.find { obj ->
            obj.id.toString().lowercase(Locale.getDefault()) == selectedStore.id.toString().lowercase(Locale.getDefault())
        }
        if (find == null) {
            model.stores.add(selectedStore)
        }

        // Only the first store shipment method is updated. Each of its stores gets isSelected true
        // for a matching id and false otherwise, and a store not found there is appended to its
        // list.
        if (model.storeShipmentMethods.isNotEmpty()) {
            val shipment = model.storeShipmentMethods[0]
            var containsAll = false
            for (store in shipment.listStoreModelV4) {
                if (store.id.toString().lowercase(Locale.getDefault()) == selectedStore.id.toString().lowercase(Locale.getDefault())) {
                    store.isSelected = true
                    containsAll = true
                } else {
                    store.isSelected = false
                }
            }
            selectedStore.isSelected = true

            if (!containsAll) {
                model.storeShipmentMethods[0].listStoreModelV4.add(selectedStore)
            }
        }

        storeErrorVisible.set(false)
        storeErrorText.set("")

        if (model.selectedStore != null) {
            // Shows the store's name when it has one, otherwise a fixed prefix followed by its
            // address.
            storeNameText.set(
                (if (model.selectedStore!!.name != null)
                    model.selectedStore!!.name
                else
                    "Nama Toko: ~\n" + model.selectedStore!!.address) ?: "Alamat: ..."
            )
        }

        if (sellerItemListener != null) {
            sellerItemListener!!.onDataChanged(model.index, model)
        }

        // Without a shipment code there is nothing to check stock for, and o2o for a
        // single-warehouse seller never checks stock on a store change.
        if (model.selectedShipmentMethod == null ||
            model.selectedShipmentMethod!!.code == null ||
            model.selectedShipmentMethod!!.code.isEmpty()
        ) return

        val shipmentCode = model.selectedShipmentMethod!!.code
        if (shipmentCode.lowercase(Locale.getDefault()) == "o2o" && !model.sellerMultiWarehouse) {
            return
        }

        requestStockCheck("onReselectedAddress")
    }

    /**
     * Turns a year-month-day date into the display format, for example day, short month name and
     * year. When parsing fails it shows the selected day's raw date, or the input itself when no
     * day is selected.
     */
    fun formatDate(strDate: String): String {
        var result: String
        try {
            val date = sourceDateFormat.parse(strDate)
            result = viewDateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            result = if (model.selectedTimeSlotWrapper?.date != null)
                model.selectedTimeSlotWrapper!!.date
            else
                strDate
        }

        return result
    }

    /**
     * Switches the card to pick-up: hides the delivery parts, cancels pending stock calls, picks
     * the first store shipment method and its stores, then checks stock for the chosen store.
     * Needs model.storeShipmentMethods to have at least one entry.
     */
    fun showPickupOptions() {
        sendingBlockVisible.set(View.GONE)
        pickupBlockVisible.set(View.VISIBLE)
        scheduleTitleText.set(context!!.getString(R.string.jadwal_pengambilan))
        courierBlockVisible.set(View.GONE)
        pickupScheduleVisible.set(View.VISIBLE)
        storeSectionVisible.set(View.GONE)
        this.stockCheckVisible.set(View.GONE)
        this.dateSectionVisible.set(View.GONE)
        warningBlockVisible.set(View.GONE)
        errorBlockVisible.set(View.GONE)
        deliveryScheduleVisible.set(View.GONE)
        pickupDeliveryVisible.set(View.VISIBLE)
        cancelPendingStockRequests()

        model.selectedShipmentMethod = model.storeShipmentMethods[0]
        buildProductGroups(model.selectedShipmentMethod!!.logisticName)
        model.stores.clear()
        model.stores.addAll(model.selectedShipmentMethod!!.listStoreModelV4)

        // The last store flagged isSelected wins; with none flagged the first store is taken. A
        // selectedStore set before is kept when none is flagged.
        if (model.stores.isNotEmpty()) {
            for (store in model.stores) {
                if (store.isSelected) {
                    model.selectedStore = store
                }
            }

            if (model.selectedStore == null) {
                model.selectedStore = model.stores[0]
            }
        }

        storeErrorVisible.set(false)
        storeErrorText.set("")

        if (model.selectedStore != null) {
            storeNameText.set(model.selectedStore!!.name + "\n" + model.selectedStore!!.address)
        }

        val logisticCode = model.selectedShipmentMethod!!.code
        // o2o for a single-warehouse seller ends here after reporting, without any stock check or
        // store error.
        if (logisticCode.lowercase(Locale.getDefault()) == "o2o" && !model.sellerMultiWarehouse) {
            if (sellerItemListener != null) {
                sellerItemListener!!.onDataChanged(model.index, model)
            }
            return
        }

        if (sellerItemListener != null) {
            sellerItemListener!!.onDataChanged(model.index, model)
        }

        storePickerLabel.set(context!!.getString(R.string.pilih_toko_2))

        // No store at all: the picker label and error text ask the user to look for another store
        // and every product is marked unavailable, with no stock call.
        if (model.selectedStore == null) {
            storeNameText.set("...")
            storePickerLabel.set(context!!.getString(R.string.hint_cari_toko_lainnya))
            storeErrorVisible.set(true)
            storeErrorText.set("Tidak ada toko tersedia, cari toko lainnya!")
            productGroupAdapter.markUnavailable()
            return
        }

        requestStockCheck("setAmbilDiToko -> SP")
    }

    /**
     * Switches the card to delivery: resets the blocks, cancels pending stock calls, shows the
     * selected address, selects the first shipment method and hands over to updateStoreSelection.
     * Needs model.shipmentMethods to have at least one entry.
     */
    fun showDeliveryOptions() {

        sendingBlockVisible.set(View.VISIBLE)
        pickupBlockVisible.set(View.GONE)
        scheduleTitleText.set(context!!.getString(R.string.jadwal_pengiriman))
        courierBlockVisible.set(View.VISIBLE)
        pickupScheduleVisible.set(View.GONE)
        storeSectionVisible.set(View.GONE)
        this.descriptionText.set("")
        this.stockCheckVisible.set(View.GONE)
        this.dateSectionVisible.set(View.GONE)
        deliveryScheduleVisible.set(View.VISIBLE)
        pickupDeliveryVisible.set(View.GONE)
        warningBlockVisible.set(View.GONE)
        errorBlockVisible.set(View.GONE)

        cancelPendingStockRequests()
        // A store's stock check holds for its pick-up only: a delivery starts out available.
        stockAvailable.set(true)
        model.stockAvailable = true

        addressWarningVisible.set(false)
        addressWarningText.set("")
        // Without a selected address the address text and the coordinates flag keep their earlier
        // values.
        if (model.selectedAddress != null) {
            addressText.set(model.selectedAddress!!.description + "\n" + model.selectedAddress!!.address1)
            addressHasLatLng.set(model.selectedAddress!!.haveLatLng())
        }

        model.selectedShipmentMethod = model.shipmentMethods[0]
        buildProductGroups(model.selectedShipmentMethod!!.logisticName)

        // Re-applies the first courier only if another one was chosen before. From the constructor
        // the index is still 0, so this is skipped while shipmentMethods is empty.
        if (selectedCourierIndex != 0) {
            onClickItem(0, shipmentMethods[0])
        }

        // The store section and the time slot row are shown when any method, not just the selected
        // one, has code kd or gosend.
        var isKDAvailable = false
        var isGosendAvailable = false
        for (shipment in model.shipmentMethods) {
            if (shipment.code.lowercase(Locale.getDefault()) == "kd") {
                isKDAvailable = true
            }
            if (shipment.code.lowercase(Locale.getDefault()) == "gosend") {
                isGosendAvailable = true
            }
        }

        if (isKDAvailable || isGosendAvailable) {
            storeSectionVisible.set(View.VISIBLE)
            timeSlotVisible.set(View.VISIBLE)
        }

        updateStoreSelection()
    }

    /**
     * Rebuilds the product groups for logistic name s. O2O and SP (any case) merge all shipments
     * into one group; other names get one group per shipment. Afterwards every group gets the
     * seller name and s as its logistic name.
     */
    fun buildProductGroups(s: String) {
        productGroupAdapter.items.clear()

        if (s.equals("O2O", ignoreCase = true) || s.equals("SP", ignoreCase = true)) {
            // pickup shipments are merged into a single product group
            try {
                val gson = Syrira.getInstance().gson
                // The Gson round trip gives a separate copy of the first shipment, so appending
                // items to it leaves model.shipments[0] unchanged.
                val mShipment: ShipmentResponse = gson.fromJson(
                    gson.toJson(model.shipments[0]),
                    ShipmentResponse::class.java
                ) as ShipmentResponse
                // Items of the second and later shipments are appended to the copy: shipments with
                // 2, 3 and 1 items give one group of 6. Null or empty item lists are replaced by
                // new empty lists first.
                var index = 0
                for (shipment in model.shipments) {
                    if (index > 0) {
                        if (mShipment.items == null || mShipment.items.isEmpty()) {
                            mShipment.items = java.util.ArrayList<ItemResponse>()
                        }
                        if (shipment.items == null || shipment.items.isEmpty()) {
                            shipment.items = java.util.ArrayList<ItemResponse>()
                        }
                        mShipment.items.addAll(shipment.items as Collection<ItemResponse>)
                    }
                    index++
                }
                val group = ProductGroupModel(mShipment)
                group.item = model
                group.sellerName = model.sellerName
                productGroupAdapter.items.add(group)
            } catch (e: Exception) {
                // A failure while merging is only printed, leaving the adapter without groups.
                e.printStackTrace()
            }
        } else {
            for (shipment in model.shipments) {
                val group = ProductGroupModel(shipment)
                group.item = model
                group.sellerName = model.sellerName
                productGroupAdapter.items.add(group)
            }
            productGroupAdapter.notifyDataSetChanged()
        }
        val adapter = productGroupAdapter
        val sellerName = model.sellerName
        for (it in adapter.items) {
            val group: ProductGroupModel = it
            group.sellerName = sellerName
            group.logisticName = s
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Selects slot i of the chosen day and rebuilds the time options from that day. A missing day,
     * an empty slot list or i outside 0 until size leaves everything as it was; with 3 slots, i =
     * 3 returns.
     */
    fun selectTimeSlot(i: Int) {
        if (model.selectedTimeSlotWrapper == null) return
        if (model.selectedTimeSlotWrapper!!.timeSlots.isEmpty()) return
        if (i < 0) return
        if (model.selectedTimeSlotWrapper!!.timeSlots.size <= i) return

        model.selectedTimeSlot = model.selectedTimeSlotWrapper!!.timeSlots[i] as TimeSlotsResponse
        if (model.selectedTimeSlotWrapper != null && model.selectedTimeSlot != null) {
            val slots = model.selectedTimeSlotWrapper!!.timeSlots
            timeSlotOptions.clear()
            // Every slot of the day becomes an option labelled with its desc, in the same order,
            // so the time picker's index matches a slot index.
            if (!slots.isNullOrEmpty()) {
                for (slot in slots) {
                    val option = PickerItem<TimeSlotsResponse>()
                    option.label = slot.desc
                    option.value = slot
                    timeSlotOptions.add(option)
                }
            }

            dateText.set(model.selectedTimeSlotWrapper!!.date)
            timeText.set(model.selectedTimeSlot!!.desc)
            // The date row appears only when the day has a date; the text is then replaced by its
            // display form.
            if (dateText.get().toString().isNotEmpty()) {
                dateText.set(formatDate(dateText.get().toString()))
                dateSectionVisible.set(View.VISIBLE)
            }
        }
    }

    /**
     * Choosing an open date selects its first time slot; a closed date, which has none, is not taken.
     */
    fun selectTimeSlotWrapper(i: Int) {
        if (model.timeSlots.isEmpty()) return
        if (i < 0) return
        if (model.timeSlots.size <= i || !model.timeSlots[i].open) return

        model.selectedTimeSlotWrapper = model.timeSlots[i]
        // Choosing slot 0 also rebuilds the time options, so chooseTime afterwards offers the new
        // day's slots.
        selectTimeSlot(0)
    }

    /**
     * Fills the description area for a shipment method: gosend and kd always show the details,
     * with a hint when the address lacks coordinates, and other methods show a note only when they
     * have a keterangan. The area is cleared first, so a method without text leaves it hidden.
     */
    fun updateShipmentDescription(method: ShipmentMethodResponse) {
        detailsVisible.set(View.GONE)
        gosendMapVisible.set(View.GONE)
        gosendInfoVisible.set(View.GONE)
        descriptionText.set("")

        val addressHasLatLng: Boolean = model.selectedAddress?.haveLatLng() ?: false
        val isMandatoryPP = pinPointRequired.get()
        val isKd = method.code.equals("kd", ignoreCase = true)
        val isGosend = method.code.equals("gosend", ignoreCase = true)

        // For gosend the label and keterangan are shown, or a text about the missing location.
        // With coordinates and no error, the map and info parts appear, the text drops the label,
        // and the method's logo is loaded when it has a URL.
        if (method.code.equals("gosend", ignoreCase = true)) {
            detailsVisible.set(View.VISIBLE)
            gosendMapVisible.set(View.GONE)
            noteVisible.set(View.GONE)
            gosendInfoVisible.set(View.GONE)

            if (!method.keterangan.isNullOrEmpty()) {
                descriptionText.set(method.label + "\n" + method.keterangan)
            } else {
                descriptionText.set(context!!.getString(R.string.error_address_location_empty_for_gosend))
            }

            if (model.selectedAddress != null) {
                if (model.selectedAddress!!.haveLatLng() && !method.error) {
                    gosendMapVisible.set(View.VISIBLE)
                    gosendInfoVisible.set(View.VISIBLE)

                    if (!method.keterangan.isNullOrEmpty()) {
                        descriptionText.set(method.keterangan)
                    } else {
                        descriptionText.set(context!!.getString(R.string.hint_for_gosend))
                    }

                    if (!method.logoUrl.isNullOrEmpty()) {
                        ImageLoader.load(
                            binding.bannerBinding.logoImage,
                            method.logoUrl,
                            null
                        )
                    }
                }
            }
        } else if (method.code.equals("kd", ignoreCase = true)) {
            detailsVisible.set(View.VISIBLE)
            gosendMapVisible.set(View.GONE)
            gosendInfoVisible.set(View.GONE)

            if (!method.keterangan.isNullOrEmpty()) {
                descriptionText.set(method.label + "\n" + method.keterangan)
            } else {
                descriptionText.set(context!!.getString(R.string.error_address_location_empty_for_kd))
            }

            // Read as (address with coordinates and no error) or (pin point not mandatory): either
            // one hides the kd details again.
            if (model.selectedAddress != null && model.selectedAddress!!.haveLatLng() && method.error == false || !isMandatoryPP) {
                detailsVisible.set(View.GONE)
            }
        } else if (method.keterangan != null && !method.keterangan.isEmpty()) {
            detailsVisible.set(View.VISIBLE)
            gosendMapVisible.set(View.GONE)
            noteVisible.set(View.VISIBLE)
            gosendInfoVisible.set(View.GONE)
            hasNote.set(true)

            descriptionText.set(method.keterangan)
        }
    }

    /* ACTIONS */
    override fun onClick(part: Int, obj: ItemResponse) {
        val itemName = obj.nameText
        val isOOS = obj.oos.get()
    }

    /**
     * Fills the shared info view with a fixed title, the method's additional description as HTML
     * and a close button, then shows it in a dialog without delay.
     */
    override fun onClickInfo(part: Int, obj: ShipmentMethodResponse) {
        val method = obj

        (infoView.findViewById<View>(R.id.title_text) as TextView).text = "Informasi"
        (infoView.findViewById<View>(R.id.content_text) as HtmlTextView).setHtml(method.shipmentAdditionalDescription.toString())
        (infoView.findViewById<View>(R.id.close_button) as Button).setOnClickListener { infoDialog!!.dismiss() }
        try {
            // The context must be a BaseActivity; a failed cast or a failure while showing is
            // caught and printed, and no dialog appears.
            val ib = DialogBuilder(context as BaseActivity)
            (infoView.parent as? ViewGroup)?.removeView(infoView)
            ib.setView(infoView)
            ib.delayMillis = 0L
            infoDialog = ib.show2()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The card removes nothing itself; the listener is asked to remove the item from this seller's
     * model.
     */
    override fun onDelete(part: Int, obj: ItemResponse) {
        val item = obj
        if (sellerItemListener != null) {
            sellerItemListener!!.onRequestRemoveProduct(model, item)
        }
    }

    /**
     * Applies a courier tap: the description is updated first, so an error method still shows its
     * text but is not selected. Otherwise the selection flags move to the tapped position and the
     * method's product groups and store are set up.
     */
    override fun onClickItem(position: Int, method: ShipmentMethodResponse) {
        updateShipmentDescription(method)
        if (method.error) return
        if (selectedCourierIndex != position) {
            // Setting 0 (View.VISIBLE) shows the tapped courier's selected icon; the other rows
            // are redrawn below through notifyItemChanged.
            courierAdapter.items[position].iconVisibility.set(0)
            selectedCourierIndex = position
        }
        var i = 0
        for (shipmentMethod in shipmentMethods) {
            shipmentMethod.setSelected(i == position)
            if (position != i) {
                courierAdapter.notifyItemChanged(i)
            }
            i++
        }

        // Cleared before the WARN check, so tapping a WARN entry leaves no shipment method
        // selected and runs no stock check.
        model.selectedShipmentMethod = null
        if (method.code.equals("warn", ignoreCase = true)) return

        model.selectedShipmentMethod = method
        buildProductGroups(model.selectedShipmentMethod!!.logisticName)
        updateStoreSelection()
    }

    /** The schedule box's date: the store's days in a picker; a chosen day gets its first slot. */
    fun chooseDate() {
        storeTimeSlotsOptions.showPicker(context?.getString(R.string.pilih_tanggal) ?: "", storeTimeSlotOptions,
            ActionListener.AdapterItemListener<PickerItem<StoreTimeSlotsResponse>> { _, day ->
                selectTimeSlotWrapper(model.timeSlots.indexOf(day.value))
                sellerItemListener?.onDataChanged(model.index, model)
            })
    }

    /** The schedule box's time: the chosen day's slots in a picker. */
    fun chooseTime() {
        timeSlotsOptions.showPicker(context?.getString(R.string.pilih_waktu) ?: "", timeSlotOptions,
            ActionListener.AdapterItemListener<PickerItem<TimeSlotsResponse>> { index, _ ->
                selectTimeSlot(index)
                sellerItemListener?.onDataChanged(model.index, model)
            })
    }

    fun validateStatus() {
        if (model.status == 0) {
            return
        }
    }
}
