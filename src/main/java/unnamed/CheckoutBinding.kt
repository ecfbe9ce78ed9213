/*
 * Data binding for a checkout screen, connecting a CheckoutViewModel to a toolbar, seller list,
 * step, summary and ponta sections and a submit button. Each change sets a bit in mDirtyFlags:
 * observable changes arrive through onFieldChange, setViewModel marks the model, and invalidateAll
 * marks everything. executeBindings then reads and clears those bits, updates only the views they
 * cover and rebinds the three included layouts. The two nested listeners hold the current view
 * model. The submit listener checks sellers, shipments and addresses, then either shows a message
 * dialog for the first blocked seller or posts an update to the main handler.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.R

/**
 * Every view comes from one 14-slot array filled by mapBindings; slots 8 to 10 hold the included
 * layout bindings and 11 to 13 the views listed in sViewsWithIds. The 6 passed up is the number of
 * observed-field slots, matching ids 0 to 5 in onFieldChange.
 */
class CheckoutBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : CheckoutBinding2(
    bindingComponent,
    root,
    6,
    bindings[2] as AppCompatImageView?,
    bindings[6] as Button?,
    bindings[13] as FrameLayout?,
    bindings[12] as RecyclerView?,
    bindings[3] as FrameLayout?,
    bindings[10] as PontaSectionBinding?,
    bindings[8] as IconLabelTripleBinding?,
    bindings[9] as CheckoutSummaryBinding?,
    bindings[1] as TextView?,
    bindings[11] as FrameLayout?
) {
    /**
     * Bit layout: 0x1 step, 0x2 empty-state visibility, 0x4 ponta section, 0x8 button text, 0x10
     * summary, 0x20 checkout enabled, 0x40 view model, 0x80 full invalidation. Bits 0x1, 0x4 and
     * 0x10 appear in no executeBindings mask and only make hasPendingBindings true until the next
     * bind clears them. The -1 initializer is replaced with 0x80 by invalidateAll in the init
     * block before any bind.
     */
    private var mDirtyFlags: Long = -1
    private val mRoot: ConstraintLayout
    val mSummaryContainer: FrameLayout
    val mPontaContainer: FrameLayout
    val mStepContainer: FrameLayout
    /**
     * Created lazily in executeBindings and kept for the binding's lifetime, so the same listener
     * objects are set on the views on every rebind.
     */
    private var mSubmitListener: SubmitOrderClickListener? = null
    private var mCloseListener: CheckoutCloseClickListener? = null

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 14, sIncludes,
            sViewsWithIds
        )
    ) {
    }

    /**
     * Reports pending work if any own bit is set, read under the lock, and otherwise asks the
     * included step, summary and ponta bindings in turn.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (checkoutStep.hasPendingBindings()) {
            true
        } else if (checkoutSummary.hasPendingBindings()) {
            true
        } else pontaSection.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs 0x80; every branch mask in executeBindings contains 0x80, so
            // the next bind refreshes all views.
            mDirtyFlags = 128
        }
        checkoutStep.invalidateAll()
        checkoutSummary.invalidateAll()
        pontaSection.invalidateAll()
        requestRebind()
    }

    /**
     * Ids 1, 3 and 5 match the updateRegistration calls in executeBindings; any id outside 0 to 5
     * reports no change.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCheckoutStep(obj as IconLabelTripleBinding?, fieldId)
            1 -> return onChangeViewModelEmptyStateVisibility(obj as ObservableInt?, fieldId)
            2 -> return onChangePontaSection(obj as PontaSectionBinding?, fieldId)
            3 -> return onChangeViewModelCheckoutButtonText(obj as ObservableField<*>?, fieldId)
            4 -> return onChangeCheckoutSummary(obj as CheckoutSummaryBinding?, fieldId)
            5 -> return onChangeViewModelCheckoutEnabled(obj as ObservableBoolean?, fieldId)
        }
        return false
    }

    // Each handler only marks its dirty bit when the whole object changed (field id 0).
    private fun onChangeCheckoutStep(obj: IconLabelTripleBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEmptyStateVisibility(
        obj: ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangePontaSection(obj: PontaSectionBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCheckoutButtonText(
        obj: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeCheckoutSummary(obj: CheckoutSummaryBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCheckoutEnabled(
        obj: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 1, the view model, is accepted; any other id returns false so the
        // caller knows it was not handled.
        if (1 == variableId) {
            setViewModel(variable as CheckoutViewModel?)
            return true
        }
        return false
    }

    /**
     * Sets 0x40, which every branch mask in executeBindings includes, so a new model rebinds all
     * listeners and observed values; notifyPropertyChanged(1) uses the same id as setVariable.
     */
    override fun setViewModel(viewModel: CheckoutViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a change that arrives while binding sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var emptyStateViewVisibility = 0
        var checkoutButtonText: String? = null
        var subCheckoutOrderStatusCheckoutEnabled = false
        val viewModel = this.viewModel
        var viewModelOnBackClickAndroidViewView: View.OnClickListener? = null
        var viewModelOnSubmitAction1: SubmitOrderClickListener? = null
        var viewModelOnCloseAndroidViewView: CheckoutCloseClickListener? = null
        // 0xea is the union of the four masks below; with flags 0x20, only the 0xe0 block runs,
        // and the listeners and text are left unread.
        if (dirtyFlags and 0xeaL != 0L) {
            // Listeners are reused across binds and only their value is replaced; with a null
            // model they stay null and the views' click listeners are cleared below.
            if (dirtyFlags and 0xc0L != 0L && viewModel != null) {
                viewModelOnSubmitAction1 = mSubmitListener
                if (viewModelOnSubmitAction1 == null) {
                    viewModelOnSubmitAction1 = SubmitOrderClickListener()
                    mSubmitListener = viewModelOnSubmitAction1
                }
                viewModelOnSubmitAction1.value = viewModel
                viewModelOnCloseAndroidViewView = mCloseListener
                if (viewModelOnCloseAndroidViewView == null) {
                    viewModelOnCloseAndroidViewView = CheckoutCloseClickListener()
                    mCloseListener = viewModelOnCloseAndroidViewView
                }
                viewModelOnCloseAndroidViewView.value = viewModel
                viewModelOnBackClickAndroidViewView =
                    viewModel.backClickListener
            }
            if (dirtyFlags and 0xc2L != 0L) {
                val emptyStateVisibility = viewModel?.emptyStateVisibility
                // Registering the observable in slot 1 makes its later changes arrive at
                // onFieldChange with id 1; passing null drops the old registration.
                updateRegistration(1, emptyStateVisibility)
                if (emptyStateVisibility != null) {
                    emptyStateViewVisibility = emptyStateVisibility.get()
                }
            }
            if (dirtyFlags and 0xc8L != 0L) {
                val checkoutButtonText1 = viewModel?.checkoutButtonText
                updateRegistration(3, checkoutButtonText1)
                if (checkoutButtonText1 != null) {
                    checkoutButtonText = checkoutButtonText1.get()
                }
            }
            if (dirtyFlags and 0xe0L != 0L) {
                val checkoutEnabled = viewModel?.checkoutEnabled
                updateRegistration(5, checkoutEnabled)
                if (checkoutEnabled != null) {
                    subCheckoutOrderStatusCheckoutEnabled = checkoutEnabled.get()
                }
            }
        }
        if (dirtyFlags and 0xc0L != 0L) {
            backButton.setOnClickListener(viewModelOnBackClickAndroidViewView)
            checkoutButton.setOnClickListener(viewModelOnSubmitAction1)
            checkoutSummary.setViewModel(viewModel)
            infoText.setOnClickListener(viewModelOnCloseAndroidViewView)
        }
        // Visibility stays 0, which is visible, when the model or its field is null.
        if (dirtyFlags and 0xc2L != 0L) {
            mStepContainer.visibility = emptyStateViewVisibility
        }
        if (dirtyFlags and 0xe0L != 0L) {
            checkoutButton.isEnabled = subCheckoutOrderStatusCheckoutEnabled
        }
        if (dirtyFlags and 0xc8L != 0L) {
            BindingAdapters.setText(infoText, checkoutButtonText)
        }
        // Included bindings are executed last, after this binding has pushed the view model to the
        // summary.
        executeBindingsOn(checkoutStep)
        executeBindingsOn(checkoutSummary)
        executeBindingsOn(pontaSection)
    }

    class CheckoutCloseClickListener : View.OnClickListener {
        var value: CheckoutViewModel? = null
        override fun onClick(arg0: View) {
            // Only guards against a missing view model
            if (value == null) {
                throw NullPointerException()
            }
        }
    }

    class SubmitOrderClickListener : View.OnClickListener {
        var value: CheckoutViewModel? = null
        override fun onClick(arg0: View) {
            // A null model throws before loading is set; after that, loading is cleared on each
            // normal path before returning.
            val viewModel = value ?: throw NullPointerException()
            viewModel.sellerSelectionState.loading.set(true)
            var isValid = true
            if (viewModel.sellerAdapter.items.isNotEmpty()) {
                for (item in viewModel.sellerAdapter.items) {
                    // Every seller item is told to sync its shipment before any check runs, even
                    // if validation then fails.
                    item.doSynchronizedShipment()
                }
            }
            val preCheckout = viewModel.preCheckout
            // The order fails validation when there is no pre-checkout data, it has no shipments,
            // or the adapter lists no sellers; with no addresses it fails as well.
            if (preCheckout == null || preCheckout.shipments.isEmpty() || viewModel.sellerAdapter.items.isEmpty()) {
                isValid = false
            } else {
                val current = viewModel.preCheckout
                if (current != null && current.addresses.isNotEmpty()) {
                    // Mark the address of every shipment as selected
                    for (shipment in viewModel.preCheckout!!.shipments) {
                        shipment.deliveryNo
                        shipment.addressId
                        for (address in viewModel.preCheckout!!.addresses) {
                            if (address.id == shipment.addressId) {
                                address.isSelected = true
                                // Only the first address matched becomes selectedAddress, and an
                                // existing selection is never replaced.
                                if (viewModel.preCheckout!!.selectedAddress == null) {
                                    viewModel.preCheckout!!.selectedAddress = address
                                }
                            }
                        }
                    }
                    // The first seller with a non-zero status blocks the checkout
                    for (item in viewModel.sellerAdapter.items) {
                        if (item.status != 0) {
                            // Status 12 shows the item's own errorMessage, 11 puts it after the
                            // seller name, and any status outside 1 to 12 gets a generic text.
                            val message = when (item.status) {
                                1 -> "Masih terdapat Pemeriksaan Stok barang di seller ${item.sellerName}"
                                12 -> item.errorMessage
                                2 -> "Terdapat stok produk yang tidak tersedia di seller ${item.sellerName}"
                                3 -> "Untuk toko ${item.sellerName} : Metode Pengiriman belum terpilih!"
                                4 -> "Untuk toko ${item.sellerName} : Jadwal Pengiriman belum terpilih!"
                                5 -> "Untuk toko ${item.sellerName} : saat ini tidak terdapat Toko Pengiriman barang yang tersedia!"
                                6 -> "Untuk toko ${item.sellerName} : Jadwal Pengambilan barang belum terpilih!"
                                7 -> "Untuk toko ${item.sellerName} : Toko Pengambilan barang belum terpilih!"
                                8 -> "Untuk toko ${item.sellerName} : Alamat Pengiriman barang belum terpilih!"
                                9 -> "Untuk toko ${item.sellerName} : Mohon isi Nama Penerima!"
                                10 -> "Untuk toko ${item.sellerName} : tidak terdapat toko pengiriman barang!"
                                11 -> "Untuk toko ${item.sellerName} : ${item.errorMessage}"
                                else -> "Terdapat error, dalam pemeriksaan data"
                            }
                            val activity = viewModel.context as BaseActivity
                            val dialog = MessageDialog(activity)
                            dialog.setMessage(message)
                            dialog.cancelable = true
                            val closeButton = MessageDialog.Button()
                            val closeText = viewModel.context!!.getString(R.string.close)
                            closeButton.setText(closeText)
                            closeButton.setOnClick(CloseDialogAction.INSTANCE)
                            dialog.addButton(closeButton)
                            dialog.show()
                            isValid = false
                            // Only one dialog is shown per click, even if later sellers are also
                            // blocked.
                            break
                        }
                    }
                } else {
                    isValid = false
                }
            }
            if (!isValid) {
                viewModel.sellerSelectionState.loading.set(false)
            } else {
                viewModel.sellerSelectionState.loading.set(false)
                // Only a valid submit reaches here; the update runs through the main handler 100
                // ms later rather than inside this click.
                viewModel.mainHandler.postDelayed(PendingUpdateRunnable(viewModel), 100L)
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // Slots 3, 4 and 5 are the containers that host sub_checkout_step,
            // sub_checkout_summary and sub_checkout_ponta_section, whose bindings land in slots 8,
            // 9 and 10.
            sIncludes = ViewDataBinding.IncludedLayouts(14)
            sIncludes.setIncludes(
                3, arrayOf("sub_checkout_step"), intArrayOf(8),
                intArrayOf(R.layout.sub_checkout_step)
            )
            sIncludes.setIncludes(
                4, arrayOf("sub_checkout_summary"), intArrayOf(9),
                intArrayOf(R.layout.sub_checkout_summary)
            )
            sIncludes.setIncludes(
                5, arrayOf("sub_checkout_ponta_section"), intArrayOf(10),
                intArrayOf(R.layout.sub_checkout_ponta_section)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 11)
            sViewsWithIds.put(R.id.seller_rv, 12)
            sViewsWithIds.put(R.id.pay_wp, 13)
        }
    }

    /**
     * Runs after the field initializers above, so invalidateAll replaces the initial -1 with 0x80
     * and also invalidates the included bindings before the first bind.
     */
    init {
        backButton.setTag(null)
        mRoot = bindings[0] as ConstraintLayout
        mRoot.setTag(null)
        mSummaryContainer = bindings[4] as FrameLayout
        mSummaryContainer.setTag(null)
        mPontaContainer = bindings[5] as FrameLayout
        mPontaContainer.setTag(null)
        mStepContainer = bindings[7] as FrameLayout
        mStepContainer.setTag(null)
        checkoutButton.setTag(null)
        contentFrame.setTag(null)
        infoText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
