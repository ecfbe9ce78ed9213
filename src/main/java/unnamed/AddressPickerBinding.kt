/*
 * Binds an address-picker layout to an AddressPickerViewModel by keeping a bit set of pending work
 * and applying only the parts that changed. Changes reach the bits in three ways: the view model's
 * title and visibility observables through onFieldChange, a new view model through setViewModel,
 * and invalidateAll. Each of these then asks for a rebind. executeBindings takes the bits and
 * clears them under a lock, reads only the values whose bits are set, and pushes them to the title
 * text, the empty view's visibility and the two click listeners.
 */
package unnamed

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syrira.apps.R
import com.syrira.apps.modules.addressPicker.AddressPickerActivity
import com.syrira.apps.modules.createAddress.CreateAddressActivity

/**
 * os holds the views at the slots mapBindings gave them: slots 3, 5, 7, 6 and 1 go to the
 * superclass and init reads 0, 2 and 4. The 2 is the number of observed fields, local ids 0 and 1.
 */
class AddressPickerBinding private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) :
    BaseViewBinding(bindingComponent, view, 2, os[3] /* addNewAddressView */as View, os[5] /* addNewWp */as FrameLayout, os[7] /* recyclerView */ as RecyclerView, os[6] /* swipeRefresh */ as SwipeRefreshLayout, os[1] /* toolbar */ as Toolbar) {
    val constraintLayout: ConstraintLayout
    val titleView: TextView
    val emptyView: TextView
    var addNewAddressClickListener: AddNewAddressClickListener? = null

    // 0x1 title, 0x2 visibility, 0x4 view model, 0x8 full rebind
    var dirtyFlags = -1L

    /**
     * Asks for eight slots, matching indices 0 to 7; sViewsWithIds puts the views known only by id
     * into slots 5 to 7.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds))

    init {
        addNewAddressView.tag = null
        constraintLayout = os[0] as ConstraintLayout
        constraintLayout.tag = null
        titleView = os[2] as TextView
        titleView.tag = null
        emptyView = os[4] as TextView
        emptyView.tag = null
        toolbar.tag = null
        setRootTag(view)
        // Sets 0x8, which is inside the masks 0xd, 0xe and 0xc, so the first executeBindings fills
        // the title, the visibility and the listeners.
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTitle(observable as ObservableField<String?>?, fieldId)
            1 -> return onChangeViewModelVisibility(observable as ObservableInt?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelTitle(viewModelTitle: ObservableField<String?>?, fieldId: Int): Boolean {
        // Only fieldId 0, the whole-value notification, marks the title dirty; any other id
        // returns false and queues no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVisibility(viewModelVisibility: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this)
        {
            // The bits are copied and cleared together, so a change that arrives during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModelTitle: String?
        val viewModelVisibility: Int
        var viewModelGet: ObservableInt? = null
        val viewModel = viewModel
        val viewModelNavigationClickListener: View.OnClickListener?
        var javaLangStringViewModelTitle: ObservableField<String?>? = null
        var viewModelAddNewAddressClickListener: AddNewAddressClickListener? = null
        // For example, if only visibility changed, the flags are 0x2: 0x2 and 0xd gives 0, so the
        // title is skipped, while 0x2 and 0xe is nonzero, so visibility is read again.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                javaLangStringViewModelTitle = if (viewModel != null) viewModel.title else null
                // Moves the watch for local field 0 to the current view model's title; when that
                // is null, the title is unregistered and shown as null.
                updateRegistration(0, javaLangStringViewModelTitle)
                viewModelTitle = if (javaLangStringViewModelTitle != null) {
                    javaLangStringViewModelTitle.get()
                } else null
            } else viewModelTitle = null
            if (dirtyFlags and 0xeL != 0L) {
                viewModelGet = if (viewModel != null) viewModel.visibility else null
                updateRegistration(1, viewModelGet)
                // With no observable, 0 is used, which is View.VISIBLE.
                viewModelVisibility = if (viewModelGet != null) {
                    viewModelGet.get()
                } else 0
            } else viewModelVisibility = 0
            // Only a view-model change (0x4) or a full rebind (0x8) reaches here. One listener
            // instance is reused and only its viewModel is changed; with a null view model, both
            // listeners stay null and are cleared below.
            if (dirtyFlags and 0xcL != 0L && viewModel != null) {
                viewModelAddNewAddressClickListener = addNewAddressClickListener
                if (viewModelAddNewAddressClickListener == null) {
                    viewModelAddNewAddressClickListener = AddNewAddressClickListener()
                    addNewAddressClickListener = viewModelAddNewAddressClickListener
                }
                viewModelAddNewAddressClickListener.viewModel = viewModel
                viewModelNavigationClickListener = viewModel.navigationClickListener
            } else viewModelNavigationClickListener = null
        } else {
            viewModelNavigationClickListener = null
            viewModelTitle = null
            viewModelVisibility = 0
        }
        if (dirtyFlags and 0xcL != 0L) {
            addNewAddressView.setOnClickListener(viewModelAddNewAddressClickListener)
            toolbar.setNavigationOnClickListener(viewModelNavigationClickListener)
        }
        if (dirtyFlags and 0xdL != 0L) {
            BindingAdapters.setText(titleView, viewModelTitle)
        }
        if (dirtyFlags and 0xeL != 0L) {
            emptyView.setVisibility(viewModelVisibility)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this)
        {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this)
        {
            dirtyFlags = 0x8L
        }
        // Only sets the full-rebind bit; executeBindings runs later, through the rebind request.
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 6 is accepted, the same id passed to notifyPropertyChanged in setViewModel.
        if (variableId == 6) {
            val viewModel = variable as AddressPickerViewModel?
            setViewModel(viewModel)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: AddressPickerViewModel?) {
        this.viewModel = viewModel
        synchronized(this)
        {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    class AddNewAddressClickListener : View.OnClickListener {
        var viewModel: AddressPickerViewModel? = null
        override fun onClick(view: View) {
            // Requires viewModel to be set, which executeBindings does before attaching the
            // listener, and its context must be an AddressPickerActivity, which receives the
            // result under request code 10.
            val contextHolder: ContextHolder = viewModel!!
            val addressIntent = Intent(contextHolder.context, CreateAddressActivity::class.java)
            (contextHolder.context as AddressPickerActivity).startActivityForResult(addressIntent, 10)
        }
    }

    companion object {
        /**
         * Maps view ids to the slots 5, 6 and 7 cast in the superclass call.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.swipe_refresh, 6)
            sViewsWithIds.put(R.id.add_new_wp, 5)
            sViewsWithIds.put(R.id.recycler_view, 7)
        }
    }
}
