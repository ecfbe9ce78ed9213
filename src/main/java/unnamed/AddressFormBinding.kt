/*
 * Binds one form row's views to the observables of a ContentBinding and opens a picker when the
 * row is tapped. setVariable and the five change handlers only OR bits into dirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits, re-reads and re-registers just the
 * observables whose bits are set, and writes their values into the views. Bit 0x20 (a new
 * ContentBinding) and bit 0x40 (invalidateAll) refresh every observable and the click listener.
 * One ActionClickListener is reused across rebinds and reads the current ContentBinding on each
 * tap.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.syrira.apps.R
import com.syrira.apps.modules.createAddress.CreateAddressActivity

/**
 * Array slots 5, 1, 2 and 6 go to the parent's views; slots 0, 3 and 4 are read into this class's
 * own fields by the init block.
 */
class AddressFormBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) :
    ItemDetailBinding(
        bindingComponent,
        root,
        5,
        bindings[5] as TextView,
        bindings[1] as TextView,
        bindings[2] as TextView,
        bindings[6] as FrameLayout
    ) {
    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 0x40 before
     * construction ends. Every write here happens under synchronized(this), and so does the
     * read-and-clear in executeBindings.
     */
    var dirtyFlags: Long = -1
    var clickListener: ActionClickListener? = null
    val containerLayout: LinearLayout
    val divider: View
    val progressFrame: FrameLayout

    /**
     * mapBindings fills a 7-slot array from the layout, and sViewsWithIds puts the view with id
     * value_wp at slot 6.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    /**
     * Only variable id 6, the ContentBinding, is accepted. Setting it marks 0x20, so the next
     * executeBindings reloads all five observables from the new object.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (6 == variableId) {
            this.contentBinding = variable as ContentBinding?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            notifyPropertyChanged(6)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot that executeBindings passes to updateRegistration, so slots 0 to 4
     * are label text, value text, progress visibility, hint text and label visibility; any other
     * slot reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLabelText(observable as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeValueText(observable as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeProgressVisibility(observable as ObservableInt?, fieldId)
            }
            3 -> {
                return onChangeHintText(observable as ObservableField<*>?, fieldId)
            }
            4 -> {
                return onChangeLabelVisibility(observable as ObservableInt?, fieldId)
            }
        }
        return false
    }

    private fun onChangeLabelText(observableField: ObservableField<*>?, fieldId: Int): Boolean {
        // Only fieldId 0, the whole-value change, marks the row dirty. The handlers below follow
        // the same rule with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeValueText(observableField: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeProgressVisibility(observableInt: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeHintText(observableField: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeLabelVisibility(observableInt: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    // Each dirty bit marks one changed observable; 0x20 is the content binding itself, 0x40 a full invalidation.
    public override fun executeBindings() {
        // Reading and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val contentBinding: ContentBinding? = this.contentBinding
        var onClickListenerAndroidViewViewOnClickListener: ActionClickListener? = null
        var labelTextJavaLangStringLabelText: String? = null
        var valueTextJavaLangStringValueText: String? = null
        var hintTextJavaLangStringHintText: String? = null
        var labelVisibility = 0
        var progressVisibility: Int = 0
        val labelTextGet: ObservableField<String>?
        val valueTextGet: ObservableField<String>?
        val hintTextGet: ObservableField<String>?
        val progressVisibilityGet: ObservableInt?
        val labelVisibilityGet: ObservableInt?

        if (dirtyFlags and 0x7fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                labelTextGet = if (contentBinding != null) {
                    contentBinding.labelText
                } else {
                    null
                }

                // Re-registering slot 0 moves the change listener onto the current field. A null
                // field empties the slot and leaves the text null.
                updateRegistration(0, labelTextGet)
                if (labelTextGet != null) {
                    labelTextJavaLangStringLabelText = labelTextGet.get()
                }
            }
            if (dirtyFlags and 0x62L != 0L) {
                valueTextGet = if (contentBinding != null) {
                    contentBinding.valueText
                } else {
                    null
                }

                updateRegistration(1, valueTextGet)
                if (valueTextGet != null) {
                    valueTextJavaLangStringValueText = valueTextGet.get()
                }
            }
            if (dirtyFlags and 0x64L != 0L) {
                progressVisibilityGet = if (contentBinding != null) {
                    contentBinding.progressVisibility
                } else {
                    null
                }

                updateRegistration(2, progressVisibilityGet)
                if (progressVisibilityGet != null) {
                    progressVisibility = progressVisibilityGet.get()
                }
            }
            if (dirtyFlags and 0x68L != 0L) {
                hintTextGet = if (contentBinding != null) {
                    contentBinding.hintText
                } else {
                    null
                }

                updateRegistration(3, hintTextGet)
                if (hintTextGet != null) {
                    hintTextJavaLangStringHintText = hintTextGet.get()
                }
            }
            // The listener is rebuilt only for a new ContentBinding or a full invalidation. With a
            // null ContentBinding, the divider's click listener is set to null.
            if (dirtyFlags and 0x60L != 0L && contentBinding != null) {
                onClickListenerAndroidViewViewOnClickListener =
                    if (clickListener == null) ActionClickListener() else clickListener
                clickListener =
                    onClickListenerAndroidViewViewOnClickListener

                onClickListenerAndroidViewViewOnClickListener!!.viewModel = contentBinding
            } else {
                onClickListenerAndroidViewViewOnClickListener = null
            }
            if (dirtyFlags and 0x70L != 0L) {
                labelVisibilityGet = if (contentBinding != null) {
                    contentBinding.labelVisibility
                } else {
                    null
                }

                updateRegistration(4, labelVisibilityGet)
                if (labelVisibilityGet != null) {
                    labelVisibility = labelVisibilityGet.get()
                }
            }
        }
        // View writes use the same masks as the reads, so a view is touched only when the value it
        // shows was reloaded in this pass.
        if (dirtyFlags and 0x68L != 0L) {
            BindingAdapters.setText(labelText, hintTextJavaLangStringHintText)
        }
        if (dirtyFlags and 0x70L != 0L) {
            labelText.visibility = labelVisibility
        }
        if (dirtyFlags and 0x61L != 0L) {
            BindingAdapters.setText(valueText, labelTextJavaLangStringLabelText)
        }
        if (dirtyFlags and 0x60L != 0L) {
            divider.setOnClickListener(onClickListenerAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0x64L != 0L) {
            progressFrame.visibility = progressVisibility
        }
        if (dirtyFlags and 0x62L != 0L) {
            BindingAdapters.setText(hintText, valueTextJavaLangStringValueText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags instead of ORing into them; 0x40 alone matches every mask in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Handles taps on the row and needs viewModel set by executeBindings. It hides the keyboard
     * and ignores the tap while an error message is shown or progress is visible. Then it branches
     * on model.type: 5 opens the province list, 6 to 8 call the city, district and village
     * pickers, and any other type does nothing.
     */
    class ActionClickListener : View.OnClickListener {
        var viewModel: ContentBinding? = null
        override fun onClick(view: View) {
            val binding = viewModel
            if(binding == null) {
                throw NullPointerException()
            }
            try {
                // The cast fails when the context is not a CreateAddressActivity; the exception is
                // only printed, so the tap still goes on.
                AppUtils.hideKeyboard(binding.context as CreateAddressActivity)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            if (binding.model.errorMessage.isNotEmpty())
                return

            if (binding.progressVisibility.get() == View.VISIBLE) {
                return
            }

            when (binding.model.type) {
                5 -> {
                    // An empty province list makes the tap do nothing. Focus moves to the
                    // container before the list is shown with a fixed title.
                    if (binding.provinces.isNotEmpty()) {
                        binding.binding.container.requestFocus()
                        binding
                            .navigator
                            .show(
                                "Pilih Provinsi",
                                binding.provinces,
                                ProvinceSelectionListener(binding)
                            )
                    }
                }
                6 -> binding.pickCity()
                7 -> binding.pickDistrict()
                8 -> binding.pickVillage()
            }

        }

    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.value_wp, 6)
        }
    }

    init {
        // Clears the tags that mapBindings used, links the root view to this binding, and queues
        // the first full bind.
        labelText.setTag(null)
        valueText.setTag(null)
        containerLayout = bindings[0] as LinearLayout
        containerLayout.setTag(null)
        divider = bindings[3] as View
        divider.setTag(null)
        progressFrame = bindings[4] as FrameLayout
        progressFrame.setTag(null)
        hintText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
