/*
 * Hand-written data binding for the create-address screen that keeps a CreateAddressViewModel2 in
 * sync with its views. It uses a dirty-bit scheme with four observed fields (registrations 0 to 3)
 * plus one bit for a viewModel swap and one for a full rebind. onFieldChange and setViewModel set
 * bits, and invalidateAll sets the full-rebind bit. executeBindings then consumes the bits and
 * touches only the views whose bits are set. Button clicks go through two reusable listener
 * objects that call back into the current view model.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.R
import com.syrira.apps.modules.createAddress.CreateAddressActivity

class CreateAddressBinding private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : ActivityCreateAddressBinding(
    bindingComponent, view, 4, os[5] as Button?, os[7] as RecyclerView?, os[6] as NestedScrollView?, os[3] as Button?, os[8] as FrameLayout?, os[1] as Toolbar?
) {
    /**
     * Starts at -1 (all bits set), but init immediately narrows it to 0x20 through invalidateAll.
     */
    var dirtyFlags = -1L
    val loadingContainer: FrameLayout
    var submitClickListener: SubmitClickListener? = null
    var backClickListener: BackClickListener? = null
    val rootLayout: ConstraintLayout = os[0] as ConstraintLayout
    val titleView: TextView = os[2] as TextView

    /**
     * mapBindings collects 9 views into os. The indices used by the primary constructor and init
     * must match that array's layout.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewsWithIds)
    )

    class BackClickListener : View.OnClickListener {
        var value: CreateAddressViewModel2? = null

        override fun onClick(view: View) {
            // Throws if no view model has been bound yet. It also assumes the view model's context
            // is the CreateAddressActivity and closes it after onBackPressed.
            value!!.apply {
                onBackPressed()
                (context as CreateAddressActivity).finish()
            }
        }
    }

    class SubmitClickListener : View.OnClickListener {
        var value: CreateAddressViewModel2? = null

        override fun onClick(view: View) {
            value!!.apply {
                // A tap on a disabled form does nothing. Otherwise isEditMode chooses between
                // updating an existing address and creating a new one.
                if (isFormValid.get()) {
                    if (isEditMode.get())
                        submitAddressUpdate()
                    else
                        submitNewAddress()
                }
            }
        }
    }

    init {
        rootLayout.tag = null
        titleView.tag = null
        loadingContainer = os[4] as FrameLayout
        loadingContainer.tag = null
        backButton.tag = null
        submitButton.tag = null
        toolbar.tag = null
        // invalidateAll sets bit 0x20, which falls inside every mask below, so the first
        // executeBindings refreshes all views.
        setRootTag(view)
        invalidateAll()
    }

    // Dirty bits: 0x1 title, 0x2 loadingVisibility, 0x4 contentVisibility,
    // 0x8 isFormValid, 0x10 viewModel, 0x20 full rebind
    override fun executeBindings() {
        val dirty: Long
        // The flags are taken and cleared under the same lock the setters use. A change that
        // arrives mid-binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: CreateAddressViewModel2? = this.viewModel
        // These defaults (null, 0 = View.VISIBLE, false) are what gets applied when viewModel is
        // null but the matching bit is set.
        var title: String? = null
        var submitListener: SubmitClickListener? = null
        var backListener: BackClickListener? = null
        var navigationListener: View.OnClickListener? = null
        var backButtonVisibility = 0
        var loadingContainerVisibility = 0
        var formValid = false
        if ((dirty and 0x3fL) != 0L) {
            if ((dirty and 0x31L) != 0L) {
                val titleField = viewModel?.title
                // Re-registering on each pass moves observation to the new view model's fields
                // after a swap, or drops it when viewModel is null.
                updateRegistration(0, titleField)
                title = titleField?.get()
            }
            // Example: if only isFormValid changed (dirty = 0x8), just the 0x38 branch runs, and
            // only submitButton.isEnabled is rewritten.
            if ((dirty and 0x30L) != 0L && viewModel != null) {
                submitListener = submitClickListener
                // The listener objects are kept across passes and only their value is repointed,
                // so the same instances stay attached to the buttons.
                if (submitListener == null) {
                    submitListener = SubmitClickListener()
                    submitClickListener = submitListener
                }
                submitListener.value = viewModel
                backListener = backClickListener
                if (backListener == null) {
                    backListener = BackClickListener()
                    backClickListener = backListener
                }
                backListener.value = viewModel
                navigationListener = viewModel.navigationClickListener
            }
            if ((dirty and 0x32L) != 0L) {
                val loadingVisibility = viewModel?.loadingVisibility
                updateRegistration(1, loadingVisibility)
                backButtonVisibility = loadingVisibility?.get() ?: 0
            }
            if ((dirty and 0x34L) != 0L) {
                val contentVisibility = viewModel?.contentVisibility
                updateRegistration(2, contentVisibility)
                loadingContainerVisibility = contentVisibility?.get() ?: 0
            }
            if ((dirty and 0x38L) != 0L) {
                val isFormValid = viewModel?.isFormValid
                updateRegistration(3, isFormValid)
                formValid = isFormValid?.get() ?: false
            }
        }
        if ((dirty and 0x31L) != 0L) {
            BindingAdapters.setText(titleView, title)
        }
        if ((dirty and 0x34L) != 0L) {
            loadingContainer.visibility = loadingContainerVisibility
        }
        // When viewModel is null, these calls attach null, which removes the listeners from all
        // three views.
        if ((dirty and 0x30L) != 0L) {
            backButton.setOnClickListener(backListener)
            submitButton.setOnClickListener(submitListener)
            toolbar.setNavigationOnClickListener(navigationListener)
        }
        if ((dirty and 0x32L) != 0L) {
            backButton.visibility = backButtonVisibility
        }
        if ((dirty and 0x38L) != 0L) {
            submitButton.isEnabled = formValid
        }
    }

    override fun hasPendingBindings() : Boolean {
        synchronized(this) {
            // Any unconsumed bit counts as pending, including 0x10 left by setViewModel before a
            // rebind runs.
            return dirtyFlags != 0L;
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Each localFieldId matches the slot passed to updateRegistration in executeBindings.
        // Unknown ids are ignored.
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            else -> return false
        }
        // Only fieldId 0 marks the field dirty. Changes reported with any other fieldId return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or flag
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 6 (the view model) is accepted. Anything else returns false so callers
        // can tell it was not handled.
        if (6 != variableId) {
            return false
        }
        setViewModel(variable as CreateAddressViewModel2?)
        return true
    }

    override fun setViewModel(viewModel: CreateAddressViewModel2?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x10 lies in every mask, so a new view model refreshes the title, listeners,
            // visibilities and enabled state on the next pass.
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    companion object {
        /**
         * Maps view ids that mapBindings cannot find through binding tags to their slots in os.
         * The slots are scroll_view 6, recycler_view 7 and submit_wp 8.
         */
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.scroll_view, 6)
            viewsWithIds.put(R.id.recycler_view, 7)
            viewsWithIds.put(R.id.submit_wp, 8)
        }
    }
}
