/*
 * Binds a location-picker view model of type MapLocationPicker to a layout: the view model's hint
 * text, outside-area flag, hint visibility and progress visibility drive a title text, several
 * visibilities, and back and submit click handlers. Observable-field callbacks and setViewModel
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under a lock, reads just the fields whose bits are set, and pushes the values to the views.
 * Each observed field is registered under a fixed local id from 0 to 3, and onFieldChange routes
 * on that id.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.syrira.apps.R

/**
 * The superclass receives slots from the 14-entry bindings array. sViewsWithIds puts the four
 * views found by resource id at indices 10 to 13.
 */
class LocationPickerBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PromoLayoutBinding(
    bindingComponent, view, 4,
    bindings[2] as AppCompatImageView?,
    bindings[10] as FrameLayout?,
    bindings[12] as AppCompatImageView?,
    bindings[3] as LinearLayout?,
    bindings[9] as View?,
    bindings[13] as FrameLayout?,
    bindings[1] as TextView?,
    bindings[11] as TextView?,
    bindings[6] as View?,
    bindings[5] as FrameLayout?
) {
    /**
     * Every access goes through a lock on this binding. After init runs invalidateAll, the value
     * is 0x20, which forces a full first bind.
     */
    var dirtyFlags: Long = -1L

    /**
     * These two listeners are created once and reused. Each rebind only reassigns their value, so
     * the views keep the same listener instances.
     */
    var m_submitClickListener: SubmitClickListener? = null
    var m_backClickListener: BackClickListener? = null

    val rootView: ConstraintLayout
    val loadingProgress: ProgressBar
    val goSendFrame: FrameLayout
    val linearLayout: LinearLayout

    /**
     * mapBindings walks the view tree and fills a 14-slot array, which the primary constructor
     * then unpacks.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds)
    )

    init {
        iconImage.setTag(null)
        // Views with no superclass field are pulled out of bindings here. Each one has its binding
        // tag cleared, as the inherited views do above and below.
        rootView = bindings[0] as ConstraintLayout
        rootView.setTag(null)
        loadingProgress = bindings[4] as ProgressBar
        loadingProgress.setTag(null)
        goSendFrame = bindings[7] as FrameLayout
        goSendFrame.setTag(null)
        linearLayout = bindings[8] as LinearLayout
        linearLayout.setTag(null)
        container.setTag(null)
        divider.setTag(null)
        titleText.setTag(null)
        overlay.setTag(null)
        frame.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = mViewModel
        var backClickListenervar: BackClickListener? = null
        var submitClickListenervar: SubmitClickListener? = null
        var addressTextviewBindingAdapterSetTextViewModelTextAddress: String? = null
        var hintVisibilityViewInt: Int = 0
        var loadingVisibilityViewInt: Int = 0
        var locatingViewBooleanView: Boolean = false
        var locatingViewInvisibleViewVisible: Int = 0
        var locatingViewGoneViewVisible: Int = 0

        // bits 0x1..0x8 are the observed view model fields, 0x10 the view model itself
        if ((dirtyFlags and 0x3fL) != 0L) {
            // Mask 0x31 means hint text (0x1), view model (0x10) or invalidateAll (0x20).
            // Re-registering under id 0 makes the next hint change come back through onFieldChange
            // as id 0.
            if ((dirtyFlags and 0x31L) != 0L) {
                val viewModelAddressText = viewModel?.hint
                updateRegistration(0, viewModelAddressText)
                if (viewModelAddressText != null)
                    addressTextviewBindingAdapterSetTextViewModelTextAddress = viewModelAddressText.get()
            }
            if (viewModel != null) {
                // The listeners are refreshed only when the view model or everything was
                // invalidated. A field change alone leaves the click targets untouched.
                if ((dirtyFlags and 0x30L) != 0L) {
                    if (m_submitClickListener == null) {
                        m_submitClickListener = SubmitClickListener()
                    }
                    m_submitClickListener!!.value = viewModel

                    submitClickListenervar = m_submitClickListener
                    if (m_backClickListener == null) {
                        m_backClickListener = BackClickListener()
                    }
                    m_backClickListener!!.value = viewModel

                    backClickListenervar = m_backClickListener
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val viewModelLocating = viewModel?.outsideArea
                updateRegistration(1, viewModelLocating)
                if (viewModelLocating != null)
                    locatingViewBooleanView = viewModelLocating.get()
                // These higher bits go into the local copy only. No later mask in this method
                // tests them.
                dirtyFlags = if (locatingViewBooleanView) {
                    dirtyFlags or 0x80L or 0x200L
                } else {
                    dirtyFlags or 0x40L or 0x100L
                }

                // For example, outsideArea true shows goSendFrame and hides linearLayout and
                // frame, while false does the opposite.
                if(locatingViewBooleanView){
                    locatingViewInvisibleViewVisible = View.VISIBLE
                    locatingViewGoneViewVisible = View.GONE
                }else {
                    locatingViewInvisibleViewVisible = View.GONE
                    locatingViewGoneViewVisible = View.VISIBLE
                }
            }
            // Bit 0x4 is the hint-visibility field. Its raw int is applied to container unchanged.
            if ((dirtyFlags and 0x34L) != 0L) {
                val viewModelHintVisibility = viewModel?.hintVisibility
                updateRegistration(2, viewModelHintVisibility)
                if (viewModelHintVisibility != null)
                    hintVisibilityViewInt = viewModelHintVisibility.get()
            }
            // Bit 0x8 is the progress-visibility field, applied to loadingProgress as is.
            if ((dirtyFlags and 0x38L) != 0L) {
                val viewModelLoadingVisibility = viewModel?.progressVisibility
                updateRegistration(3, viewModelLoadingVisibility)
                if (viewModelLoadingVisibility != null)
                    loadingVisibilityViewInt = viewModelLoadingVisibility.get()
            }
        }

        // With a null view model, both listener locals stay null, so the three views lose their
        // click handlers.
        if ((dirtyFlags and 0x30L) != 0L) {
            iconImage.setOnClickListener(backClickListenervar)
            divider.setOnClickListener(submitClickListenervar)
            overlay.setOnClickListener(submitClickListenervar)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            loadingProgress.setVisibility(loadingVisibilityViewInt)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            goSendFrame.setVisibility(locatingViewInvisibleViewVisible)
            linearLayout.setVisibility(locatingViewGoneViewVisible)
            frame.setVisibility(locatingViewGoneViewVisible)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            container.setVisibility(hintVisibilityViewInt)
        }
        // Worked case: if only the hint text changed, the flags are 0x1. Only the 0x31 checks
        // match, so titleText is the only view touched.
        if ((dirtyFlags and 0x31L) != 0L) {
            BindingAdapters.setText(titleText, addressTextviewBindingAdapterSetTextViewModelTextAddress)
        }
    }

    /**
     * True while any change is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites rather than ORs. Bit 0x20 is part of every mask in executeBindings, so the next
     * pass rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Only variable id 6 is accepted; any other id returns false. A value that is not a
     * MapLocationPicker fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            setViewModel(variable as MapLocationPicker?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x10, which every mask in executeBindings includes. The new model therefore
     * re-registers all four fields and refreshes every view.
     */
    override fun setViewModel(viewModel: MapLocationPicker?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. Unknown slots
     * return false and mark nothing.
     */
    override  fun onFieldChange(localFieldId: Int, objectobject: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelAddressText(objectobject as ObservableField<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModelLocating(objectobject as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelHintVisibility(objectobject as ObservableInt?, fieldId)
            }
            3 -> {
                return onChangeViewModelLoadingVisibility(objectobject as ObservableInt?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 marks the hint bit. The other three handlers follow the same pattern with
     * bits 0x2, 0x4 and 0x8.
     */
    private fun onChangeViewModelAddressText(ViewModelAddressTextvar: ObservableField<String>?, fieldId: Int): Boolean {

        when (fieldId) {

            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }
    private fun onChangeViewModelLocating(ViewModelLocatingvar: ObservableBoolean?, fieldId: Int): Boolean {

        when (fieldId) {

            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }
    private fun onChangeViewModelHintVisibility(ViewModelHintVisibilityvar: ObservableInt?, fieldId: Int): Boolean {

        when (fieldId) {

            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }
    private fun onChangeViewModelLoadingVisibility(ViewModelLoadingVisibilityvar: ObservableInt?, fieldId: Int): Boolean {

        when (fieldId) {

            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }


    /**
     * value is set in executeBindings before the listener is attached. onClick asserts it is
     * non-null, then forwards to onClickBackButton.
     */
    class BackClickListener : View.OnClickListener {
        var value: MapLocationPicker? = null

        override fun onClick(view: View) {
             value!!.onClickBackButton(view)
        }
    }

    /**
     * This listener is attached to both divider and overlay, so either view triggers
     * onClickSubmitButton.
     */
    class SubmitClickListener : View.OnClickListener {
        var value: MapLocationPicker? = null

        override fun onClick(view: View) {
             value!!.onClickSubmitButton(view)
        }
    }
    companion object {

        /**
         * Maps layout ids to slots in the bindings array. The slots must match the indices read in
         * the primary constructor and init.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.map_view_wp, 10)
            sViewsWithIds.put(R.id.title_tv, 11)
            sViewsWithIds.put(R.id.pointer_iv, 12)
            sViewsWithIds.put(R.id.submit_btn_wp, 13)
        }
    }
}
