/*
 * Drives an address-picking screen. It wires a RecyclerView and pull-to-refresh onto the binding,
 * fetches the user's addresses from the network and shows them, and returns the chosen address id
 * to the caller as the activity result. Loading starts through reloadAddresses, which records the
 * id to mark as selected, fills userId from the session when it is empty, and then fetches.
 * Adapter item callbacks do one of three things: finish with a result, open the address editor
 * with request code 11, or confirm and delete an address, after which the list reloads with
 * nothing selected. Network subscriptions are passed to addDisposable.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrira.apps.Syrira
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.AddressPickerItem
import com.syrira.apps.data.models.response.AccountReturnBody
import com.syrira.apps.data.models.response.GetAddressList
import com.syrira.apps.data.models.v2.ActAddressDeleteBodyModel
import com.syrira.apps.data.models.v4.Address
import com.syrira.apps.data.remote.MapiService
import com.syrira.apps.modules.addressPicker.AddressPickerActivity
import com.syrira.apps.modules.createAddress.CreateAddressActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddressPickerViewModel(context: Context, private val binding: BaseViewBinding)
    : BaseViewModel(context), ActionListener.AddressPickerItemListener<Any> {

    private val mapiService: MapiService = Syrira.getInstance().retrofitHelper.neoHelper.mapiService
    val title = ObservableField("Pilih Alamat")
    /**
     * Stays VISIBLE while there is nothing to list and turns GONE only once a non-empty address
     * list arrives.
     */
    val visibility = ObservableInt(View.VISIBLE)
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val adapter = AddressPickerAdapter()
    val loadingState = SellerSelectionState(context)

    /** The toolbar's back arrow leaves the picker without a choice. */
    val navigationClickListener = View.OnClickListener {
        (this.context as? Activity)?.onBackPressed()
    }

    var userId = ""
    /**
     * -1 means no address is marked as selected; this value is passed to convertAddressList on
     * every load.
     */
    var selectedAddressId: Long = -1

    init {
        // Setting the listener here routes item clicks from the adapter to the onClick methods
        // below.
        adapter.listener = this
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setColorSchemeResources(R.color.refresh_progress_1,
                R.color.refresh_progress_2, R.color.refresh_progress_3)
        // A refresh keeps the current selection instead of resetting it.
        binding.swipeRefresh.setOnRefreshListener { reloadAddresses(selectedAddressId) }
    }

    /**
     * Both hooks stop the refresh spinner and clear the loading flag.
     */
    override fun hideLoading() {
        onFinish()
    }

    override fun onFinish() {
        binding.swipeRefresh.isRefreshing = false
        loadingState.loading.set(false)
    }

    private fun loadAddressList() {
        // No request is made without a user; reloadAddresses fills userId from the session before
        // calling this.
        if (userId.isEmpty()) return
        binding.swipeRefresh.isRefreshing = true
        mapiService.getAddressList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultCallback<ApiResponse<GetAddressList>>(this, {
                    loadAddressList()
                }) {
                    override fun onSuccess(t: ApiResponse<GetAddressList>) {
                        val response = t.data
                        visibility.set(View.VISIBLE)
                        // The list is replaced whole, not merged: an answer without addresses empties it.
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                        // Only a non-empty list hides the empty state; a null response, null data
                        // or an empty list leave the list cleared and visibility VISIBLE.
                        if (response != null && response.data != null
                                && response.data.isNotEmpty()) {
                            visibility.set(View.GONE)
                            adapter.items.addAll(AddressPickerItem
                                    .convertAddressList(selectedAddressId, response.data))
                            adapter.notifyDataSetChanged()
                            // This throws if context is null at the time the answer arrives.
                            val controller = AnimationUtils.loadLayoutAnimation(context!!,
                                    R.anim.layout_animation_fall_down)
                            binding.recyclerView.layoutAnimation = controller
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                            // The fall-down animation is set again on every successful load, so
                            // the items animate in each time.
                            binding.recyclerView.scheduleLayoutAnimation()
                        }
                    }
                }).apply(::addDisposable)
    }

    private fun selectAddress(model: AddressPickerItem) {
        model.address?.let {
            selectedAddressId = it.addressId.toLong()
            // The cast throws unless the view model is hosted by AddressPickerActivity.
            val activity = context as AddressPickerActivity
            val returnIntent = Intent()
            // The activity's uniqueId goes back with the chosen id, so the caller can match the
            // result to its request.
            returnIntent.putExtra("uniqueId", activity.uniqueId)
            returnIntent.putExtra("selectedId", it.addressId.toLong())
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }
    }

    /** Returns the chosen address to the screen that opened the picker. */
    fun select(model: AddressPickerItem) {
        selectAddress(model)
    }

    fun reloadAddresses(id: Long) {
        // Clears any loading flag left by an editor launch before the new fetch shows the refresh
        // spinner instead.
        loadingState.loading.set(false)
        selectedAddressId = id
        // The session is read only while userId is still empty, so the first value found is kept.
        if (userId.isEmpty()) userId = SessionManager.getUserId()
        loadAddressList()
    }

    override fun onClickChoose(position: Int, type: Any) {
        selectAddress(type as AddressPickerItem)
    }

    /**
     * This differs from onClickSetDefault only in actionId, 2 here and 1 there. onClickEdit sends
     * no actionId and does not set the loading flag. All three use request code 11.
     */
    override fun onClickChangeLocation(position: Int, type: Any) {
        val model = type as AddressPickerItem
        loadingState.loading.set(true)
        val intent = Intent(context, CreateAddressActivity::class.java)
        intent.putExtra("paramObj", JsonConverter.toJson(model.address))
        intent.putExtra("actionId", 2)
        val activity = context as AddressPickerActivity
        activity.startActivityForResult(intent, 11)
    }

    override fun onClickEdit(position: Int, type: Any) {
        val model = type as AddressPickerItem
        val intent = Intent(context, CreateAddressActivity::class.java)
        intent.putExtra("paramObj", JsonConverter.toJson(model.address))
        val activity = context as AddressPickerActivity
        activity.startActivityForResult(intent, 11)
    }

    override fun onClickSetDefault(position: Int, type: Any) {
        val model = type as AddressPickerItem
        loadingState.loading.set(true)
        val intent = Intent(context, CreateAddressActivity::class.java)
        intent.putExtra("paramObj", JsonConverter.toJson(model.address))
        intent.putExtra("actionId", 1)
        val activity = context as AddressPickerActivity
        activity.startActivityForResult(intent, 11)
    }

    override fun onClickDelete(position: Int, type: Any) {
        val model = type as AddressPickerItem
        // With no context, the delete request does nothing and no dialog is shown.
        val activity = (context ?: return) as AddressPickerActivity
        val dialog = MessageDialog(activity)
        dialog.delayMillis = 0
        dialog.cancelable = true
        dialog.setMessage(context!!.getString(R.string.act_address_confirm_delete_message))
        // Buttons
        val buttonYes = MessageDialog.Button()
        buttonYes.text = context!!.getString(R.string.label_yes)
        buttonYes.setListener { view, _ ->
            view.dismiss()
            // The dialog is dismissed before the delete request starts.
            deleteAddress(model.address)
        }
        dialog.setPositiveButton(buttonYes)
        val buttonDismiss = MessageDialog.Button()
        buttonDismiss.text = context!!.getString(R.string.label_dismiss)
        buttonDismiss.setListener { view, _ -> view.dismiss() }
        dialog.setNegativeButton(buttonDismiss)
        // Show dialog
        try {
            // A failure to show the dialog is only printed, so the delete silently does not
            // happen.
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteAddress(address: Address?) {
        // Nothing happens for a null address or when no user is known yet.
        if (address != null && userId.isNotEmpty()) {
            loadingState.loading.set(true)
            val body = ActAddressDeleteBodyModel(userId, address.addressId, address.label)
            mapiService.deleteAddress(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ResultCallback<ApiResponse<AccountReturnBody>>(this, DeleteErrorHandler(this, address)) {
                        override fun onSuccess(t: ApiResponse<AccountReturnBody>) {
                            t.data?.let {
                                if (it.data != null) {
                                    // Deleting the default address calls resetAvailability before
                                    // the list reloads.
                                    if (address.isDefaultAddress) {
                                        BaseActivity.resetAvailability(context)
                                    }
                                    // -1 leaves no address marked as selected after a deletion.
                                    reloadAddresses(-1)
                                } else {
                                    // A success response with no data shows the server's
                                    // statusMessage in an error dialog whose button does nothing
                                    // further.
                                    CheckoutNavigator.showErrorHandler(context,
                                            context!!.getString(R.string.label_oops), it.statusMessage,
                                            "DELETE_ADDRESS", R.id.btnLabel, View.OnClickListener { })
                                }
                            }
                        }
                    }).apply { addDisposable(this) }
        }
    }
}
