/*
 * Drives a checkout screen. It turns a pre-checkout response into recycler rows: a spacer, one row
 * per seller shipment group, a summary, an optional Ponta row and a submit row. It keeps the
 * summary totals and the submit state in step with those rows. Seller rows call back through the
 * listener methods to open address, store or location screens, to show a remove-product dialog, or
 * to report a change that recomputes the summary. Address and shipment-method requests run on an
 * io thread and return on the main thread, where applyPreCheckout replaces the stored pre-checkout
 * and rebuilds the list. prepareQuote and preCheckout must be set before loadCheckout, or the
 * expired-session dialog appears.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.Syrira
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.CheckoutSellerItem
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
import com.syrira.apps.modules.checkoutNeo.CheckoutNeoActivity
import com.syrira.apps.modules.createAddress.CreateAddressActivity
import com.syrira.apps.modules.storePicker.StorePickerActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.text.DecimalFormat
import java.util.Collections

/**
 * Acts both as view model and as the seller-row listener for the adapter it owns. The context is
 * cast to CheckoutNeoActivity wherever an activity is started or finished, so it must be that
 * activity.
 */
class CheckoutPresenter(context: Context, val binding: CheckoutNeoBinding) : BaseViewModel(context), ActionListener.SellerItemListener<Any> {
    val handler = Handler()
    var savedState: Bundle? = null
    /**
     * The current pre-checkout. applyPreCheckout replaces it as a whole, and refreshAddress
     * changes it in place; most methods return early or show the expired dialog while it is null.
     */
    var preCheckout: PreCheckoutResponse? = null
    /**
     * Only checked for null here: buildCheckoutList and updateSummary refuse to run without it.
     */
    var prepareQuote: PrepareQuoteResponse? = null
    /**
     * Set together with selectedAddress by onRequestChangeAddressLocation, just before the address
     * editor is opened.
     */
    var selectedItem: CheckoutSellerItem? = null
    var selectedAddress: AddressResponse? = null
    /**
     * Tracks named pending operations ("getShipmentMethods", "doCheckoutRefreshAddress",
     * "doSubmit", "seller"); each is switched on before its request and off in the observer's
     * onFinally.
     */
    val progress = SellerSelectionState(context)
    /**
     * Set only when the pre-checkout carries a non-empty order number, so an empty one in a later
     * response leaves the previous number in place.
     */
    val orderNo = ObservableField<String>("")
    val mapiService: MapiService = Syrira.getInstance().retrofitHelper.neoHelper.mapiService
    /**
     * One entry per seller group, rebuilt from scratch and sorted by buildCheckoutList;
     * updateSummary reads it to decide the submit state.
     */
    val sellerItems = ArrayList<CheckoutSellerItem>()
    /**
     * uniqueIds of multi-FC shipments that already produced a seller item, so several shipments
     * sharing a uniqueId yield only one item.
     */
    val multiFcUniqueIds = ArrayList<String>()
    val adapter = CheckoutItemAdapter()
    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * Opened when the presenter is built and closed in clear().
     */
    var realm: Realm = Realm.getDefaultInstance()
    val helper = CheckoutHelper()
    val removeHelper = RemoveProductDialog(context)
    /**
     * Flags whose value is "false" (any case) mark a dialog still to show; showFlagDialogs sets
     * each to "true" when it is shown.
     */
    val flags = ArrayList<KeyValuePairModel>()

    /**
     * The recycler gets its adapter and layout manager at construction, before any rows exist.
     */
    init {
        binding.contentRecycler.adapter = adapter
        binding.contentRecycler.layoutManager = layoutManager
    }

    /**
     * Shows the flag dialogs one at a time by calling itself from each dialog's dismiss listener.
     * With flags [a=false, b=true, c=false], a is shown first, then c after a is dismissed; the
     * third call finds no "false" flag and returns.
     */
    fun showFlagDialogs() {
        var flag: KeyValuePairModel? = null
        for (m in flags) {
            // The flag == null test keeps only the first match per call; later "false" flags wait
            // for the next round.
            if (flag == null && m.value.equals("false", true)) {
                m.value = "true"
                flag = m
            }
        }

        if (flag == null) return

        showDialog(flag.key, DialogInterface.OnDismissListener {
            showFlagDialogs()
        })
    }

    /**
     * Asks the API for the shipment methods of one shipment at a given address, then applies the
     * returned pre-checkout. The shipment's deliveryNo is found by uniqueId: if several match, the
     * last one wins, and if none match, an empty deliveryNo is sent. preCheckout must be non-null.
     */
    fun loadShipmentMethods(addressId: Long, uniqueId: String) {
        var deliveryNo = ""
        for (response in preCheckout!!.shipments) {
            if (response.uniqueId == uniqueId) deliveryNo = response.deliveryNo
        }

        progress.updatePending("getShipmentMethods", true)
        addDisposable(
                mapiService.getShipmentMethods(
                        RefreshShipmentMethodRequest(preCheckout!!.orderNo, addressId, deliveryNo, SessionManager.getEmail())
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                        object : ApiObserver<ApiResponse<PreCheckoutResponse>>(this@CheckoutPresenter, {
                            // Retry action handed to ApiObserver; it repeats the same request with
                            // the same arguments.
                            loadShipmentMethods(addressId, uniqueId)
                        }) {
                            override fun onFinally() {
                                super.onFinally()
                                progress.updatePending("getShipmentMethods", false)
                            }

                            override fun onSuccess(t: ApiResponse<PreCheckoutResponse>) {
                                // applyPreCheckout keeps each shipment's earlier address id and
                                // rebuilds every row.
                                applyPreCheckout(t.data)
                            }
                        }
                )
        )
    }

    /**
     * Returns "" when there is no context, so callers get a string rather than null.
     */
    fun getStringSafe(resId: Int) = context?.getString(resId) ?: ""

    /**
     * A seller row reported a change. Only the totals and submit state are recomputed; the list
     * itself is not rebuilt.
     */
    override fun onDataChanged(position: Int, obj: Any) {
        obj as CheckoutSellerItem
        updateSummary()
    }

    /**
     * Opens the address picker under request code 1082. It only does so for a row that has a
     * uniqueId and an already selected address, and passes both ids.
     */
    override fun onRequestChangeAddress(position: Int, obj: Any) {
        obj as CheckoutSellerItem
        val intent = Intent(context, AddressPickerActivity::class.java)
        val uniqueId = obj.uniqueId
        if (uniqueId.isNullOrEmpty()) return

        intent.putExtra("uniqueId", obj.uniqueId)

        if (obj.selectedAddress != null) {
            intent.putExtra("selectedId", obj.selectedAddress!!.id)
            (context as CheckoutNeoActivity).startActivityForResult(intent, 1082)
        }
    }

    /**
     * Stores the row and address, copies the address into an Address model, and opens
     * CreateAddressActivity with actionId 2 under request code 11. Latitude and longitude stay
     * null when the response has none.
     */
    override fun onRequestChangeAddressLocation(obj: Any, address: AddressResponse) {
        obj as CheckoutSellerItem
        selectedItem = obj
        selectedAddress = address

        val model = Address()
        model.addressId = address.id.toInt()
        model.street = address.address1
        model.cityId = address.kotaId.toInt()
        model.city = address.kotaNama
        model.regionId = address.provinsiId.toInt()
        model.region = address.provinsiNama
        model.postcode = address.postCode
        model.kecamatanId = address.kecamatanId.toInt()
        model.kecamatan = address.kecamatanNama
        model.kelurahanId = address.kelurahanId.toInt()
        model.kelurahan = address.kelurahanNama
        model.latitude = address.latitude?.toString()
        model.longitude = address.longitude?.toString()
        // The edited address is sent as the shipping default but not the billing default, with the
        // country fixed to "ID" and both GoSend flags off.
        model.shipDefault = 1
        model.billDefault = 0
        model.label = address.description
        model.telephone = address.receiverPhone
        model.name = address.receiverName
        model.phone = address.receiverPhone
        model.countryId = "ID"
        model.goSendEnable = 0
        model.goSendIsPicked = 0

        val activity = context as CheckoutNeoActivity
        val intent = Intent(activity, CreateAddressActivity::class.java)
        intent.putExtra("paramObj", JsonConverter.toJson(model))
        intent.putExtra("actionId", 2)
        activity.startActivityForResult(intent, 11)
    }

    /**
     * Opens the store picker under request code 1083. The row's stores, current store id, shipment
     * method code, order number and seller id go into StorePickerParams, passed as JSON. Rows
     * without a uniqueId are skipped; a missing store id or method leaves those params at their
     * defaults.
     */
    override fun onRequestChangeStore(position: Int, obj: Any) {
        obj as CheckoutSellerItem

        val uniqueId = obj.uniqueId
        if (uniqueId.isNullOrEmpty()) return

        val params = StorePickerParams()
        params.uniqueId = obj.uniqueId!!
        if (obj.selectedStore != null && !obj.selectedStore!!.id.isNullOrEmpty()) params.preSelectedId = obj.selectedStore!!.id

        // Clearing first ensures the params hold only this row's stores.
        params.stores.clear()
        if (!obj.stores.isEmpty()) params.stores.addAll(obj.stores)

        params.email = SessionManager.getEmail()
        if (obj.selectedShipmentMethod != null) params.method = obj.selectedShipmentMethod!!.code

        params.orderNo = obj.orderNumber
        params.sellerId = obj.sellerId

        val intent = Intent(context, StorePickerActivity::class.java)
        intent.putExtra("inputParameter", JsonConverter.toJson(params))
        (context as CheckoutNeoActivity).startActivityForResult(intent, 1083)
    }

    /**
     * Shows the delete dialog for the product and binds the dialog's listener to this row and
     * product. Any listener left from an earlier request is replaced.
     */
    override fun onRequestRemoveProduct(obj: Any, product: ItemResponse) {
        val sellerItem = obj as CheckoutSellerItem
        removeHelper.showDeleteDialog(product)

        removeHelper.listener = RemoveProductAction(this, sellerItem, product)
    }

    /**
     * Rebuilds sellerItems and the adapter rows from preCheckout. A missing quote or pre-checkout,
     * or a null or empty shipment list, shows the expired dialog. Multi-FC shipments are grouped
     * by uniqueId, and every other shipment becomes its own item: shipments [A multi, A multi, B]
     * give two items. It ends by recomputing the summary and the Ponta notice.
     */
    fun buildCheckoutList() {
        if (prepareQuote == null) {
            showExpiredDialog()
            return
        }

        if (preCheckout == null) {
            showExpiredDialog()
            return
        }

        if (!preCheckout!!.orderNo.isNullOrEmpty()) orderNo.set(preCheckout!!.orderNo)

        if (preCheckout != null) {

            sellerItems.clear()
            multiFcUniqueIds.clear()
            val shipments = preCheckout!!.shipments

            if (shipments == null) {
                showExpiredDialog()
            } else if (shipments.isEmpty()) {
                showExpiredDialog()
            } else {

                for (response in shipments) {

                    // All multi-FC shipments with the same uniqueId go into a single item, which
                    // filterShipment builds from the whole pre-checkout.
                    if (response.isSupportMultiFC) {

                        var registered = false
                        for (s in multiFcUniqueIds) {
                            if (s == response.uniqueId) registered = true
                        }

                        if (!registered) {
                            multiFcUniqueIds.add(response.uniqueId!!)
                            sellerItems.add(CheckoutSellerItem.filterShipment(response.uniqueId!!, preCheckout!!))
                        }

                        continue
                    }

                    // plain conversion
                    sellerItems.add(
                            CheckoutSellerItem.plainConversion(response, preCheckout!!.orderNo, preCheckout!!.customerInfo, preCheckout!!)
                    )
                }

                // Items are sorted before rows are made, so the row order follows
                // SellerItemComparator.
                Collections.sort(sellerItems, SellerItemComparator())
            }
        }

        // Rows are cleared even when no items were built, so an expired or empty checkout shows no
        // stale rows.
        adapter.items.clear()

        if (preCheckout == null) {
            adapter.notifyDataSetChanged()
            showExpiredDialog()
        } else if (sellerItems.size < 1) {
            adapter.notifyDataSetChanged()
        } else {
            // Row order is spacer, one SELLER row per item, SUMMARY, PONTA only when pontaPoint >
            // 0, then SUBMIT. updateSummary, updatePontaSection and setSubmitEnabled find their
            // rows by type in this list.
            adapter.items.add(PontaConfig(PontaConfig.RowType.SPACE))

            for (item in sellerItems) {
                adapter.items.add(PontaConfig(PontaConfig.RowType.SELLER).apply {
                    sellerItem = item
                })
            }

            adapter.items.add(PontaConfig(PontaConfig.RowType.SUMMARY))

            if (preCheckout!!.pontaPoint > 0) adapter.items.add(PontaConfig(PontaConfig.RowType.PONTA))

            adapter.items.add(PontaConfig(PontaConfig.RowType.SUBMIT))

            // The codes 0 and 1 tell the submit click apart from the Ponta click.
            adapter.submitClickListener = CheckoutClickListener(0, this)
            adapter.pontaClickListener = CheckoutClickListener(1, this)
            adapter.sellerItemListener = this
            // A seller row's view model, made when the row is bound, holds the courier, pick-up and
            // slot chosen there: rows scrolled off are kept rather than bound again, which would
            // start a new view model on the first courier.
            binding.contentRecycler.setItemViewCacheSize(adapter.items.size)
            adapter.notifyDataSetChanged()
        }

        // Both return early when their row is missing, so they do nothing on the empty paths
        // above.
        updateSummary()
        updatePontaSection()
    }

    /**
     * Shows a non-cancelable dialog with the expired-session message; its OK button finishes the
     * activity. An exception while showing it is printed and swallowed, which leaves the screen
     * open.
     */
    fun showExpiredDialog() {
        if (context == null) return
        val activity = context as CheckoutNeoActivity

        val builder = DialogBuilder(activity)
        builder.setCancelable(false)
        builder.setPositiveButton("OK") { _, _ ->
            (context as CheckoutNeoActivity).finish()
        }
        builder.message = getStringSafe(R.string.expired_checkout_session)
        try {
            builder.show2()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the customer's address list and clears every address selection and the
     * pre-checkout's selectedAddress. It then sets addressId on each shipment whose uniqueId
     * matches, ignoring case. Last, it loads shipment methods for that shipment at the new
     * address.
     */
    fun refreshAddress(uniqueId: String, addressId: Long) {
        if (preCheckout == null) return

        progress.updatePending("doCheckoutRefreshAddress", true)

        addDisposable(
                mapiService.doCheckoutRefreshAddress(
                        RefreshAddressRequest().apply {
                            orderNo = preCheckout!!.orderNo
                            email = SessionManager.getEmail()
                        })
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                object : ApiObserver<ApiResponse<RefreshAddressResponse>>(this@CheckoutPresenter, {
                                    refreshAddress(uniqueId, addressId)
                                }) {
                                    override fun onFinally() {
                                        super.onFinally()
                                        progress.updatePending("doCheckoutRefreshAddress", false)
                                    }

                                    override fun onSuccess(t: ApiResponse<RefreshAddressResponse>) {
                                        val response = t.data
                                        if (response != null && preCheckout != null) {
                                            // The whole address list is replaced by the response's
                                            // list.
                                            preCheckout!!.addresses = response.addressList
                                            preCheckout!!.selectedAddress = null

                                            for (item in preCheckout!!.addresses) {
                                                item.selected = false
                                            }

                                            for (shipment in preCheckout!!.shipments) {
                                                if (shipment.uniqueId.equals(uniqueId, true)) shipment.addressId = addressId
                                            }

                                            for (shipment in preCheckout!!.shipments) {
                                                val deliveryNo = shipment.deliveryNo
                                                val shipmentUniqueId = shipment.uniqueId
                                                val shipmentAddressId = shipment.addressId
                                            }

                                            if (preCheckout != null) {
                                                // Shipment methods are requested only after the
                                                // address list arrives, so they are fetched for the
                                                // new address.
                                                loadShipmentMethods(addressId, uniqueId)
                                            }

                                        }
                                    }
                                }
                        )
        )
    }

    /**
     * Replaces the pre-checkout with a fresh response and rebuilds the list; a null response
     * changes nothing. Each new shipment takes the address id of the old shipment with the same
     * uniqueId, so the previous preCheckout must be non-null. The result is also stored in
     * PCRSingleton.
     */
    fun applyPreCheckout(pcr: PreCheckoutResponse?) {
        if (pcr == null) return

        pcr.selectedAddress = null
        for (address in pcr.addresses) address.selected = false

        // fix address id
        val shipments = preCheckout!!.shipments
        val newShipments = pcr.shipments
        // A new shipment with no matching uniqueId keeps the address id it arrived with.
        for (response in newShipments) {
            for (shipment in shipments) {
                if (response.uniqueId == shipment.uniqueId) response.addressId = shipment.addressId
            }
        }

        PCRSingleton.instance.pcr = pcr

        preCheckout = pcr
        buildCheckoutList()
    }

    /**
     * Loading reported by observers is tracked under the "seller" pending code, alongside the
     * other named requests.
     */
    override fun setLoading(loading: Boolean) {
        progress.updatePending("seller", loading)
    }

    /**
     * Fills the Ponta row's notice. It is hidden when there is no pre-checkout or pontaPoint is
     * below 1. Otherwise it is visible, using the positive message if the customer has a non-blank
     * pontaId and the negative one if not. A non-empty server pattern takes precedence over the
     * string resource, and amount is pontaPoint after toInt().
     */
    fun updatePontaSection() {
        var pontaRow: PontaConfig? = null
        for (r in adapter.items) if (r.type == PontaConfig.RowType.PONTA) pontaRow = r
        if (pontaRow == null) return
        pontaRow.notice?.apply {
            visible = false
            dismissible = false
            message = ""
            if (preCheckout == null) return@apply
            if (preCheckout!!.pontaPoint < 1) return@apply
            val amount = preCheckout?.pontaPoint?.toInt() ?: 0
            visible = true
            val isLinked = preCheckout!!.customerInfo != null && preCheckout!!.customerInfo!!.pontaId.trim().isNotEmpty()
            // Only a customer with a linked Ponta id may dismiss the notice.
            dismissible = isLinked
            val msg = if (isLinked) {
                val pattern = if (preCheckout == null || preCheckout!!.pontaMessagePositive.isNullOrEmpty()) getStringSafe(R.string.msg_ponta_positive) else preCheckout!!.pontaMessagePositive
                String.format(pattern!!, amount)
            } else {
                val pattern = if (preCheckout == null || preCheckout!!.pontaMessageNegative.isNullOrEmpty()) getStringSafe(R.string.msg_ponta_negative) else preCheckout!!.pontaMessageNegative
                String.format(pattern!!, amount)
            }
            message = msg;
            // Redraws the row so the new notice text appears.
            pontaRow.sheet?.refresh()
        }
    }

    /**
     * The SUBMIT row's expanded flag carries the enabled state; if there is no such row, nothing
     * changes.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        var checkRow: PontaConfig? = null
        for (r in adapter.items) if (r.type == PontaConfig.RowType.SUBMIT) checkRow = r
        if (checkRow == null) return
        checkRow.expanded = enabled
        checkRow.sheet?.refresh()
    }

    /**
     * Recomputes the summary row's text from the pre-checkout: subtotal, shipping fee, product,
     * voucher and shipping discounts, and grand total. Each value is shown after "Rp", with a "-"
     * in front when negative. It also sets whether submit is enabled. It does nothing until the
     * quote, pre-checkout, seller items and rows all exist.
     */
    fun updateSummary() {
        if (prepareQuote == null) return
        if (preCheckout == null) return
        if (sellerItems.isEmpty()) return
        if (adapter.items.isEmpty()) return

        var summaryRow: PontaConfig? = null
        for (c in adapter.items) if (c.type == PontaConfig.RowType.SUMMARY) summaryRow = c
        if (summaryRow == null) return

        var subtotal = preCheckout!!.totalAmount
        var productDiscount = preCheckout!!.totalDiscount
        var voucherDiscount = preCheckout!!.voucherAmount
        var deliveryDiscount = preCheckout!!.totalMaxDeliveryDiscount
        val finalAmount = preCheckout!!.totalAmountFinal

        // Discounts are kept as negatives from here on, so a server value of 5000 becomes -5000;
        // zero stays zero.
        if (productDiscount > 0) productDiscount *= -1.0
        if (voucherDiscount > 0) voucherDiscount *= -1.0
        if (deliveryDiscount > 0) deliveryDiscount *= -1.0

        var shippingCost = 0.0

        // Submit is switched off first, so an empty shipment list leaves it disabled.
        setSubmitEnabled(false)

        if (!preCheckout!!.shipments.isEmpty()) {

            // stays on only when no seller item has status 1
            var enabled = true

            // Each item is synchronized before its status is read. Any item with status 1 turns
            // enabled off, so with statuses [1, 0] or [0, 1] submit is disabled.
            for (item in sellerItems) {
                item.doSynchronizedShipment()

                if (item.status == 1) {
                    enabled = false
                    continue
                }
            }

            setSubmitEnabled(enabled)

            // Shipping cost is the sum of each chosen method's totalRate. For a method without
            // proRate, the size of its discountRate is subtracted whatever its sign: with
            // deliveryDiscount -2000, a rate of 3000 or of -3000 both give -5000.
            for (shipment in preCheckout!!.shipments) {
                if (shipment.selectedShipmentMethod == null) continue
                shippingCost += shipment.selectedShipmentMethod!!.totalRate
                if (!shipment.selectedShipmentMethod!!.proRate) {
                    if (shipment.selectedShipmentMethod!!.discountRate > 0)
                        deliveryDiscount -= shipment.selectedShipmentMethod!!.discountRate
                    else if (shipment.selectedShipmentMethod!!.discountRate < 0)
                        deliveryDiscount += shipment.selectedShipmentMethod!!.discountRate
                }
            }

        }

        summaryRow.summary?.apply {
            var subtotalFlag = ""
            if (subtotal < 0) {
                subtotal *= -1.0
                subtotalFlag = "-"
            }
            // The pattern has no fraction digits, so amounts are rounded to whole units before
            // grouping.
            val formatter = DecimalFormat("###,###,###")
            // The sign goes in front of "Rp" and the number is printed unsigned: a subtotal of
            // -1500 becomes "-Rp " followed by 1500 grouped.
            this.subtotal = String.format(FormatUtils.localeWithGroupingSeparator(formatter, "symbols", '.'), FormatUtils.concat("${subtotalFlag}Rp ", "%s"), formatter.format(subtotal))
        }

        summaryRow.summary?.apply {
            var flag = ""
            var amount = shippingCost
            if (shippingCost < 0) {
                amount = shippingCost * -1.0
                flag = "-"
            }
            val formatter = DecimalFormat("###,###,###")
            shippingFee = String.format(FormatUtils.localeWithGroupingSeparator(formatter, "symbols", '.'), FormatUtils.concat("${flag}Rp ", "%s"), formatter.format(amount))
        }

        // productDiscount is negative here whenever it is non-zero, so the discount line then
        // carries a "-".
        summaryRow.summary?.apply {
            var flag = ""
            if (productDiscount < 0) {
                productDiscount *= -1.0
                flag = "-"
            }
            val formatter = DecimalFormat("###,###,###")
            discount = String.format(FormatUtils.localeWithGroupingSeparator(formatter, "symbols", '.'), FormatUtils.concat("${flag}Rp ", "%s"), formatter.format(productDiscount))
        }

        summaryRow.summary?.apply {
            var flag = ""
            if (voucherDiscount < 0) {
                voucherDiscount *= -1.0
                flag = "-"
            }
            val formatter = DecimalFormat("###,###,###")
            discountVoucher = String.format(FormatUtils.localeWithGroupingSeparator(formatter, "symbols", '.'), FormatUtils.concat("${flag}Rp ", "%s"), formatter.format(voucherDiscount))
        }

        summaryRow.summary?.apply {
            var flag = ""
            var amount = deliveryDiscount
            if (deliveryDiscount < 0) {
                amount = deliveryDiscount * -1.0
                flag = "-"
            }
            val formatter = DecimalFormat("###,###,###")
            discountShippingFee = String.format(FormatUtils.localeWithGroupingSeparator(formatter, "symbols", '.'), FormatUtils.concat("${flag}Rp ", "%s"), formatter.format(amount))
        }

        var deliveryCost = shippingCost
        deliveryCost += 0.0

        // With shipping 10000 and deliveryDiscount -4000, deliveryCost becomes 6000.
        if (deliveryDiscount > 0) {
            deliveryCost -= deliveryDiscount
        } else if (deliveryDiscount < 0) {
            deliveryCost += deliveryDiscount
        }

        // When the discount exceeds the shipping cost, delivery is charged as 0 and the shown
        // shipping discount is capped at the shipping cost. With shipping 10000 and discount
        // -15000, deliveryCost is 0 and the discount line shows "-Rp " with 10000.
        if (deliveryCost < 0) {
            deliveryCost = 0.0

            summaryRow.summary?.apply {
                if (shippingCost > 0) shippingCost *= -1.0
                var flag = ""
                if (shippingCost < 0) {
                    shippingCost *= -1.0
                    flag = "-"
                }
                val formatter = DecimalFormat("###,###,###")
                discountShippingFee = String.format(FormatUtils.localeWithGroupingSeparator(formatter, "symbols", '.'), FormatUtils.concat("${flag}Rp ", "%s"), formatter.format(shippingCost))
            }
        }

        // Grand total is delivery cost plus totalAmountFinal; for example, 6000 + 250000 gives
        // 256000.
        summaryRow.summary?.apply {
            var flag = ""
            var tobePaid = deliveryCost + finalAmount
            if (tobePaid < 0) {
                tobePaid *= -1.0
                flag = "-"
            }
            val formatter = DecimalFormat("###,###,###")
            grandTotal = String.format(FormatUtils.localeWithGroupingSeparator(formatter, "symbols", '.'), FormatUtils.concat("${flag}Rp ", "%s"), formatter.format(tobePaid))
        }

        // Redraws the summary row so the new strings appear.
        summaryRow.sheet?.refresh()
    }

    override fun onStart() {}

    /** Builds the checkout list from the quote and pre-checkout the screen was given. */
    fun loadCheckout() {
        buildCheckoutList()
    }

    /** Redraws the Ponta row after its id was linked in the pre-checkout; the couriers chosen stay. */
    fun refreshCheckout() {
        updatePontaSection()
    }

    /** The screen was opened without a quote, a pre-checkout or a cart: the session has expired. */
    fun handleMissingData() {
        showExpiredDialog()
    }

    /** Drops the presenter's requests and observers when the screen goes away. */
    fun clear() {
        // The Realm opened at construction is closed after release, so the presenter should not be
        // used afterwards.
        release()
        realm.close()
    }

    /** Ends every loading state the presenter is waiting on. */
    override fun hideLoading() {
        // Clears all pending codes at once, unlike updatePending, which changes one code at a
        // time.
        progress.pendingCodes.clear()
        progress.loading.set(false)
    }

    companion object {

        @JvmStatic
        fun submitCheckout(presenter: CheckoutPresenter) {
            if (presenter.preCheckout == null) return

            presenter.progress.updatePending("doSubmit", true)

            val call = presenter.mapiService.postCheckout(presenter.preCheckout!!).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = PlaceOrderObserver(presenter, presenter, PlaceOrderRetry(presenter))
            call.subscribe(observer)
            presenter.addDisposable(observer)
        }

    }
}
