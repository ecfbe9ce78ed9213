/*
 * Binds a location-picking layout to a LocationViewModel through Android data binding. The
 * constructors map 18 views from the inflated layout, clear their tags and invalidate everything.
 * executeBindings then reads ten observable fields of the view model, registers a listener on
 * each, and pushes text, visibility and click listeners onto the views. Each observable change
 * reaches onFieldChange and sets one dirty bit, setVariable sets the view-model bit, and
 * invalidateAll sets the bit that every update mask includes; a rebind then updates only the views
 * whose masks match. The two nested listeners route clicks back to the view model.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.syrira.apps.R
import com.google.android.gms.maps.MapView

class AddressMapBinding : LocationItemBinding {

    /**
     * Created on the first pass that has a view model and reused afterwards; later passes only
     * swap its viewModel.
     */
    var clearListener: ClearAddressClickListener? = null

    /**
     * Cached the same way as clearListener; it is set on pickerLayout and on both dividers that
     * share the picker click.
     */
    var pickerListener: PlacePickerClickListener? = null

    /**
     * Bits 0 to 9 mark the ten observed fields, 0x400 a new view model and 0x800 a full
     * invalidation; the constructor's invalidateAll replaces the initial -1 with 0x800.
     */
    var dirtyFlags = -1L

    val addressFrame: FrameLayout

    val addressText: TextView

    val clearLayout: LinearLayout

    val containerLayout: LinearLayout

    val divider: View

    val divider3: View

    val divider5: View

    val hintText: TextView

    val loadingFrame: FrameLayout

    val noteText: TextView

    val pinIcon: AppCompatImageView

    val titleText: TextView

    /**
     * Maps the 18 views of the layout into an array, with viewIdMap supplying slots 15 to 17, and
     * hands that array to the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 18, null as ViewDataBinding.IncludedLayouts?, viewIdMap)
    ) {
    }

    /**
     * The 10 passed up is the number of observable local fields, matching ids 0 to 9 in
     * updateRegistration and onFieldChange.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(
        component,
        view,
        10,
        os[8] as LinearLayout,
        os[17] as TextView,
        os[1] as TextView,
        os[15] as FrameLayout,
        os[16] as MapView,
        os[2] as TextView
    ) {
        containerLayout = os[0] as LinearLayout
        loadingFrame = os[10] as FrameLayout
        titleText = os[11] as TextView
        divider = os[12] as View
        clearLayout = os[13] as LinearLayout
        hintText = os[14] as TextView
        addressFrame = os[3] as FrameLayout
        divider3 = os[4] as View
        pinIcon = os[5] as AppCompatImageView
        divider5 = os[6] as View
        addressText = os[7] as TextView
        noteText = os[9] as TextView

        // Clears the layout tags by which mapBindings located these views, then tags the root with
        // this binding.
        pickerLayout.setTag(null)
        labelText.setTag(null)
        containerLayout.setTag(null)
        loadingFrame.setTag(null)
        titleText.setTag(null)
        divider.setTag(null)
        clearLayout.setTag(null)
        hintText.setTag(null)
        addressFrame.setTag(null)
        divider3.setTag(null)
        pinIcon.setTag(null)
        divider5.setTag(null)
        addressText.setTag(null)
        noteText.setTag(null)
        infoText.setTag(null)
        setRootTag(view)
        // Sets the full-invalidation bit so the first executeBindings fills every view.
        invalidateAll()
    }

    public override fun executeBindings() {
        var sGet: String? = null
        var sGet2: String? = null
        var sGet3: String? = null
        var sGet4: String? = null
        var sGet5: String? = null
        var flags: Long = 0
        var isVisibleGet = 0
        var isVisibleGet3 = 0
        var isVisibleGet4 = 0
        var isVisibleGet5 = 0
        var isVisibleGet6: Int

        // Takes and zeroes the dirty bits under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val locationViewModel = this.viewModel

        var clearClickListener: ClearAddressClickListener? = null
        var onClickListener: PlacePickerClickListener? = null
        // 0xFFF covers all twelve dirty bits; with none set, no field is read. Each later mask is
        // one field bit plus 0x400 and 0x800, e.g. 3073 = 0x1 + 0x400 + 0x800, so a view refreshes
        // when its field changed, the view model was swapped or everything was invalidated.
        if (flags and 0xFFFL != 0L) {
            if (flags and 3073L != 0L) {
                val title = locationViewModel?.title
                // Registering under id 0 moves the change listener to the current title field, so
                // its later changes reach onFieldChange as id 0; a null view model gives a null
                // field and the default value.
                updateRegistration(0, title)
                sGet = if (title != null) title.get() else null
            } else {
                sGet = null
            }
            if (flags and 3074L != 0L) {
                val containerVisibility = locationViewModel?.containerVisibility
                updateRegistration(1, containerVisibility)
                isVisibleGet6 = if (containerVisibility != null) containerVisibility.get() else 0
            } else {
                isVisibleGet6 = 0
            }
            // Listeners are rebuilt only on a new view model or a full invalidation (3072 = 0x400
            // + 0x800); a null view model leaves both null, which detaches the click handlers
            // below.
            if (flags and 3072L == 0L || locationViewModel == null) {
                clearClickListener = null
                onClickListener = null
            } else {
                val clearAddressClickListener2
                    = clearListener ?:
                        ClearAddressClickListener().apply {
                            clearListener = this
                        }
                // Pointing the cached listener at the current view model keeps clicks going to it
                // after a setVariable swap.
                clearAddressClickListener2.viewModel = locationViewModel
                clearClickListener = clearAddressClickListener2

                val placePickerClickListener2
                    = pickerListener ?:
                        PlacePickerClickListener().apply {
                            pickerListener = this
                        }
                placePickerClickListener2.viewModel = locationViewModel
                onClickListener = placePickerClickListener2
            }
            if (flags and 3076L != 0L) {
                val hintVisibility = locationViewModel?.hintVisibility
                updateRegistration(2, hintVisibility)
                isVisibleGet = if (hintVisibility != null) hintVisibility.get() else 0
            } else {
                isVisibleGet = 0
            }
            if (flags and 3080L != 0L) {
                val infoTextField = locationViewModel?.infoText
                updateRegistration(3, infoTextField)
                sGet2 = if (infoTextField != null) infoTextField.get() else null
            } else {
                sGet2 = null
            }
            if (flags and 3088L != 0L) {
                val mapViewVisibility = locationViewModel?.mapViewVisibility
                updateRegistration(4, mapViewVisibility)
                isVisibleGet5 = if (mapViewVisibility != null) mapViewVisibility.get() else 0
            } else {
                isVisibleGet5 = 0
            }
            if (flags and 3104L != 0L) {
                val overlayVisibility = locationViewModel?.overlayVisibility
                updateRegistration(5, overlayVisibility)
                isVisibleGet3 = if (overlayVisibility != null) overlayVisibility.get() else 0
            } else {
                isVisibleGet3 = 0
            }
            if (flags and 3136L != 0L) {
                val labelTextField = locationViewModel?.labelText
                updateRegistration(6, labelTextField)
                sGet3 = if (labelTextField != null) labelTextField.get() else null
            } else {
                sGet3 = null
            }
            if (flags and 3200L != 0L) {
                val titleTextField = locationViewModel?.titleText
                updateRegistration(7, titleTextField)
                sGet4 = if (titleTextField != null) titleTextField.get() else null
            } else {
                sGet4 = null
            }
            if (flags and 3328L != 0L) {
                val hintTextField = locationViewModel?.hintText
                updateRegistration(8, hintTextField)
                sGet5 = if (hintTextField != null) hintTextField.get() else null
            } else {
                sGet5 = null
            }
            // Unlike the other fields, a null progressVisibility leaves isVisibleGet4 at its
            // initial 0 instead of assigning it in an else branch.
            if (flags and 3584L != 0L) {
                val progressVisibility = locationViewModel?.progressVisibility
                updateRegistration(9, progressVisibility)
                if (progressVisibility != null) {
                    isVisibleGet4 = progressVisibility.get()
                }
            }
        } else {
            // isVisibleGet6 has no initializer, so it must be assigned on this path too.
            isVisibleGet6 = 0
        }
        // The picker listener goes on pickerLayout and both dividers, the clear listener on
        // clearLayout.
        if (flags and 3072L != 0L) {
            this.pickerLayout.setOnClickListener(onClickListener)
            this.divider.setOnClickListener(onClickListener)
            this.clearLayout.setOnClickListener(clearClickListener)
            this.divider3.setOnClickListener(onClickListener)
        }
        if (flags and 3073L != 0L) {
            // Values land on these views: the title field on labelText, the labelText field on
            // titleText, the titleText field on hintText and the hintText field on addressText.
            BindingAdapters.setText(this.labelText, sGet)
        }
        if (flags and 3074L != 0L) {
            this.containerLayout.setVisibility(isVisibleGet6)
        }
        if (flags and 3104L != 0L) {
            this.loadingFrame.setVisibility(isVisibleGet3)
        }
        if (flags and 3136L != 0L) {
            BindingAdapters.setText(this.titleText, sGet3)
        }
        if (flags and 3200L != 0L) {
            BindingAdapters.setText(this.hintText, sGet4)
        }
        if (flags and 3584L != 0L) {
            // hintText's visibility comes from progressVisibility, while hintVisibility drives
            // addressFrame below.
            this.hintText.setVisibility(isVisibleGet4)
        }
        if (flags and 3076L != 0L) {
            this.addressFrame.setVisibility(isVisibleGet)
        }
        if (flags and 3088L != 0L) {
            // One mapViewVisibility value drives three views at once: pinIcon, divider5 and
            // noteText.
            this.pinIcon.setVisibility(isVisibleGet5)
            this.divider5.setVisibility(isVisibleGet5)
            this.noteText.setVisibility(isVisibleGet5)
        }
        if (flags and 3328L != 0L) {
            BindingAdapters.setText(this.addressText, sGet5)
        }
        if (flags and 3080L != 0L) {
            BindingAdapters.setText(this.infoText, sGet2)
        }
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping other pending bits; every view still refreshes
            // because 0x800 is in every update mask.
            this.dirtyFlags = 2048L
        }
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateRegistration. A change with bindingFlag 0 sets bit 1
     * shl id and returns true to request a rebind; any other flag or an unknown id returns false.
     * For example, id 3 sets 0x8, which matches mask 3080 (0x8 + 0x400 + 0x800) and refreshes
     * infoText.
     */
    public override fun onFieldChange(localFieldId: Int, receiver: Any, bindingFlag: Int): Boolean {
        var changed = true
        when (localFieldId) {
            0 -> {
                // The cast throws ClassCastException if a field of another type was registered
                // under this id.
                receiver as ObservableField<*>
                if (bindingFlag == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                } else {
                    changed = false
                }
                return changed
            }
            1 -> {
                receiver as ObservableInt
                if (bindingFlag == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                } else {
                    changed = false
                }
                return changed
            }
            2 -> {
                receiver as ObservableInt
                if (bindingFlag == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                } else {
                    changed = false
                }
                return changed
            }
            3 -> {
                receiver as ObservableField<*>
                if (bindingFlag == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
                } else {
                    changed = false
                }
                return changed
            }
            4 -> {
                receiver as ObservableInt
                if (bindingFlag == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                } else {
                    changed = false
                }
                return changed
            }
            5 -> {
                receiver as ObservableInt
                if (bindingFlag == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
                } else {
                    changed = false
                }
                return changed
            }
            6 -> {
                receiver as ObservableField<*>
                if (bindingFlag == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
                } else {
                    changed = false
                }
                return changed
            }
            7 -> {
                receiver as ObservableField<*>
                if (bindingFlag == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
                } else {
                    changed = false
                }
                return changed
            }
            8 -> {
                receiver as ObservableField<*>
                if (bindingFlag == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
                } else {
                    changed = false
                }
                return changed
            }
            9 -> {
                receiver as ObservableInt
                if (bindingFlag == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
                } else {
                    changed = false
                }
                return changed
            }
            else -> return false
        }
    }

    /**
     * Accepts only variable id 6, the view model; other ids return false and change nothing. Bit
     * 0x400 is in every mask, so the next pass rereads all fields and points both listeners at the
     * new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (6 != variableId) {
            return false
        }
        viewModel = variable as LocationViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * Asks for confirmation before clearing; the positive button runs ClearConfirmListener with
     * the model.
     */
    class ClearAddressClickListener : View.OnClickListener {
        var viewModel: LocationViewModel? = null

        override fun onClick(view: View) {
            //location clear
            val model = viewModel ?: throw NullPointerException()
            // Any failure, including the cast when the context is not a BaseActivity, is caught
            // and printed, so the click then shows no dialog.
            try {
                val activity = model.context as BaseActivity
                val confirmDialog = ConfirmDialog(activity)
                confirmDialog.delayMillis = 15000L
                confirmDialog.setCancelable(true)
                val message = "Apakah anda yakin akan mengosongkan titik lokasi alamat?"
                confirmDialog.setMessage(message)
                val msgForm = ConfirmDialog.DialogButton()
                msgForm.setText("Batal")
                confirmDialog.setNegativeButton(msgForm)
                val dialogButton = ConfirmDialog.DialogButton()
                dialogButton.setText("Hapus")
                dialogButton.setOnClickListener(ClearConfirmListener(model))
                confirmDialog.setPositiveButton(dialogButton)
                confirmDialog.show()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hands the view model's item and its index to navigator.onRequestPlacePicker.
     */
    class PlacePickerClickListener : View.OnClickListener {
        var viewModel: LocationViewModel? = null

        override fun onClick(view: View) {
            //location event
            val model = viewModel ?: throw NullPointerException()
            model.navigator.onRequestPlacePicker(model.item.index, model.item)
        }
    }

    companion object {
        /**
         * Supplies array slots 15 to 17 for views that mapBindings finds by id instead of by
         * binding tag.
         */
        val viewIdMap = SparseIntArray()

        init {
            viewIdMap.put(R.id.location_wp, 15)
            viewIdMap.put(R.id.map_view, 16)
            viewIdMap.put(R.id.clear_btn, 17)
        }
    }
}
