/*
 * Binds a store-picker form layout to a StorePickerViewModel through Android data binding. Each
 * observable field of the view model is registered under a local id from 0 to 9. A change to a
 * field sets its bit in mDirtyFlags, while setViewModel and invalidateAll set the two higher bits,
 * and the framework then calls executeBindings. That method takes and clears the flags under the
 * lock, re-reads only the fields whose bits are set, and pushes text, visibility and click
 * listeners onto the views. The nested click listeners are cached on the binding, pointed at the
 * current view model on each rebind, and forward taps to its pickers, reset, clear, toggle, back
 * and store search.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syrira.apps.R
import com.syrira.apps.modules.storePicker.StorePickerActivity

/**
 * os is the 35-slot array filled by mapBindings. The base class receives the views it exposes by
 * slot. The 10 is the number of observable fields this binding tracks, which matches the local ids
 * 0-9 used by updateRegistration and onFieldChange.
 */
class StorePickerFormBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : StorePickerFormBindingBase(bindingComponent, view, 10, os[29] as LinearLayout, os[23] as TextView, os[30] as TextView, os[14] as TextView, os[13] as EditText, os[28] as FrameLayout, os[27] as TextView, os[33] as FrameLayout, os[34] as FrameLayout, os[32] as FrameLayout, os[24] as LinearLayout, os[31] as FrameLayout, os[25] as RecyclerView, os[26] as ConstraintLayout, os[1] as Toolbar) {
    var mBackListener: BackClickListener? = null
    var mClearListener: ClearClickListener? = null
    var mKecamatanListener: KecamatanClickListener? = null
    var mKelurahanListener: KelurahanClickListener? = null
    var mKotaListener: KotaClickListener? = null
    var mProvinsiListener: ProvinsiClickListener? = null
    var mResetListener: ResetClickListener? = null
    var mToggleListener: ToggleClickListener? = null
    val mRootLayout: ConstraintLayout
    var mSubmitListener: SubmitClickListener? = null
    val mDividerTop: View
    val mProvinsiLabel: TextView
    val mFormScrollView: ScrollView
    val mProvinsiValue: TextView
    val mDividerKota: View
    val mKotaLabel: TextView
    val mKotaDivider: View
    val mKotaValue: TextView
    val mKecamatanValue: TextView
    val mKecamatanDivider: View
    val mKelurahanValue: TextView
    val mKelurahanDivider: View
    val mKecamatanContainer: LinearLayout
    val mKelurahanContainer: LinearLayout
    val mKotaDividerBottom: View
    val mProvinsiDivider: View
    val mClearDivider: View
    val mStatusContainer: FrameLayout
    /**
     * Two-way bridge for the search box: on each text change it copies mSearchInput's text into
     * searchText of whatever view model is set at that moment. While mViewModel is null it does
     * nothing.
     */
    var mSelectionCallback: OnChangedCallback
    val mBottomDivider: View

    // Bits 0-9 track the observable fields, 0x400 the view model and 0x800 a full rebind.
    var mDirtyFlags: Long

    /**
     * mapBindings walks the inflated view tree into a 35-slot array. Tagged views go to their
     * layout index and the views listed in sViewsWithIds go to slots 24-34. The array is then
     * handed to the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 35, null, sViewsWithIds)
    )

    /**
     * Creates the search callback, assigns the remaining view fields from their slots, clears each
     * view's binding tag and tags the root with this binding. invalidateAll comes last so the
     * first executeBindings finds every view field already assigned.
     */
    init {
        mSelectionCallback = object : OnChangedCallback() {
            override fun onChanged() {
                val localValue = BindingAdapters.getTextValue(mSearchInput)
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.searchText?.set(localValue)
                }
            }
        }
        // Marks every bit pending until invalidateAll, at the end of this block, replaces the
        // value with the full-rebind bit 2048.
        this.mDirtyFlags = -1
        mSubmitButton.setTag(null)
        this.mBackButton.setTag(null)
        this.mSearchInput.setTag(null)
        this.mRootLayout = os[0] as ConstraintLayout
        this.mRootLayout.setTag(null)
        this.mDividerTop = os[10] as View
        this.mDividerTop.setTag(null)
        this.mProvinsiLabel = os[11] as TextView
        this.mProvinsiLabel.setTag(null)
        this.mFormScrollView = os[12] as ScrollView
        this.mFormScrollView.setTag(null)
        this.mProvinsiValue = os[15] as TextView
        this.mProvinsiValue.setTag(null)
        this.mDividerKota = os[16] as View
        this.mDividerKota.setTag(null)
        this.mKotaLabel = os[17] as TextView
        this.mKotaLabel.setTag(null)
        this.mKotaDivider = os[18] as View
        this.mKotaDivider.setTag(null)
        this.mKotaValue = os[19] as TextView
        this.mKotaValue.setTag(null)
        this.mKecamatanValue = os[2] as TextView
        this.mKecamatanValue.setTag(null)
        this.mKecamatanDivider = os[20] as View
        this.mKecamatanDivider.setTag(null)
        this.mKelurahanValue = os[21] as TextView
        this.mKelurahanValue.setTag(null)
        this.mKelurahanDivider = os[22] as View
        this.mKelurahanDivider.setTag(null)
        this.mKecamatanContainer = os[3] as LinearLayout
        this.mKecamatanContainer.setTag(null)
        this.mKelurahanContainer = os[4] as LinearLayout
        this.mKelurahanContainer.setTag(null)
        this.mKotaDividerBottom = os[5] as View
        this.mKotaDividerBottom.setTag(null)
        this.mProvinsiDivider = os[6] as View
        this.mProvinsiDivider.setTag(null)
        this.mClearDivider = os[7] as View
        this.mClearDivider.setTag(null)
        this.mStatusContainer = os[8] as FrameLayout
        this.mStatusContainer.setTag(null)
        this.mBottomDivider = os[9] as View
        this.mBottomDivider.setTag(null)
        this.mToolbar.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Each change handler marks its own bit only when fieldId is 0 and then returns true, so the
     * base class schedules a rebind. Any other fieldId leaves the flags alone and returns false.
     * bottomVisible owns bit 2.
     */
    private fun onChangeViewModelBottomVisible(field: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            // The lock is the binding itself, the same monitor executeBindings uses to read and
            // clear the flags, so a bit set during a pass is kept for the next pass rather than
            // lost.
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * expanded owns bit 8. A tap on the toggle ends up here and leads executeBindings into its
     * 3080 branch.
     */
    private fun onChangeViewModelExpanded(field: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * kecamatanName owns bit 16 and is re-read by the 3088 branch.
     */
    private fun onChangeViewModelKecamatanName(field: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    /**
     * kelurahanLabelText owns bit 4, and its text is written to mKotaLabel.
     */
    private fun onChangeViewModelKelurahanLabelText(field: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * kelurahanName owns bit 512, the highest field bit, and is re-read by the 3584 branch.
     */
    private fun onChangeViewModelKelurahanName(field: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512L
            }
            return true
        }
        return false
    }

    /**
     * kotaName owns bit 256 and is re-read by the 3328 branch, which updates only mKotaValue.
     */
    private fun onChangeViewModelKotaName(field: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
            }
            return true
        }
        return false
    }

    /**
     * loadingVisibility owns bit 128, and its value drives mProvinsiLabel's visibility.
     */
    private fun onChangeViewModelLoadingVisibility(field: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
            }
            return true
        }
        return false
    }

    /**
     * provinsiName owns bit 1 and is handled by the 3073 branch.
     */
    private fun onChangeViewModelProvinsiName(field: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * searchText owns bit 32. A write from mSelectionCallback comes back here and re-applies the
     * text to mSearchInput on the next pass.
     */
    private fun onChangeViewModelSearchText(field: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        }
        return false
    }

    /**
     * statusVisibility owns bit 64, and its value is applied to mStatusContainer.
     */
    private fun onChangeViewModelStatusVisibility(field: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            return true
        }
        return false
    }

    /**
     * Works in two phases: it first reads view-model values into locals and then writes them to
     * views. Each branch tests its field bit together with 1024 and 2048, so a new view model or a
     * full rebind refreshes everything, while a single field change touches only its own views.
     * For example, a kotaName change sets 256, so only the masks 3328 and 4095 match and only
     * mKotaValue is rewritten.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing happen in one locked step. Changes that arrive while views are
        // being written set fresh bits and cause another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            this.mDirtyFlags = 0
        }

        // Read once, so every branch of this pass works against the same view model instance.
        val viewModel = mViewModel

        var submitListener: SubmitClickListener? = null
        var backClickListener: BackClickListener? = null
        var resetClickListener: ResetClickListener? = null
        var provinsiClickListener: ProvinsiClickListener? = null
        var kotaClickListener: KotaClickListener? = null
        var clearListener: ClearClickListener? = null
        var toggleListener: ToggleClickListener? = null
        var kecamatanListener: KecamatanClickListener? = null
        var kelurahanListener: KelurahanClickListener? = null
        var navigationListener: View.OnClickListener? = null
        var provinsiNameText: String? = null
        var kelurahanLabelText: String? = null
        var kecamatanNameText: String? = null
        var textValue: String? = null
        var kotaNameText: String? = null
        var kelurahanNameText: String? = null
        var provinsiDividerVisibility = 0
        var bottomDividerVisibility = 0
        var kecamatanContainerVisibility = 0
        var formVisibility = 0
        // The two int visibilities start at 0, which is View.VISIBLE. A missing view model or
        // field therefore leaves mStatusContainer and mProvinsiLabel shown.
        var statusVisibility = 0
        var loadingVisibility = 0

        // 4095 covers bits 0-11. If no bit is set, nothing is read, and since every later mask
        // lies inside 4095, nothing is written either.
        if (dirtyFlags and 4095L != 0L) {
            // 3073 is 2048, 1024 and 1 combined. updateRegistration with a null field drops the
            // observer left on the old view model, so a removed view model stops triggering this
            // binding.
            if (dirtyFlags and 3073L != 0L) {
                val provinceNameField = viewModel?.provinsiName
                updateRegistration(0, provinceNameField)
                if (provinceNameField != null) {
                    provinsiNameText = provinceNameField.get()
                }
            }

            // Listeners are rebuilt only for a new view model or a full rebind, and only when a
            // view model is set. With a null view model every listener stays null, and the 3072
            // block below then strips the click handlers from the views.
            if (dirtyFlags and 3072L != 0L && viewModel != null) {
                submitListener = mSubmitListener
                if (submitListener == null) {
                    submitListener = SubmitClickListener()
                    mSubmitListener = submitListener
                }
                // Each listener object is kept across view models. Setting its mViewModel here
                // retargets the handler already attached to the view, and this assignment always
                // happens before the view receives the listener.
                submitListener!!.mViewModel = viewModel
                backClickListener = mBackListener
                if (backClickListener == null) {
                    backClickListener = BackClickListener()
                    mBackListener = backClickListener
                }
                backClickListener!!.mViewModel = viewModel
                resetClickListener = mResetListener
                if (resetClickListener == null) {
                    resetClickListener = ResetClickListener()
                    mResetListener = resetClickListener
                }
                resetClickListener!!.mViewModel = viewModel
                provinsiClickListener = mProvinsiListener
                if (provinsiClickListener == null) {
                    provinsiClickListener = ProvinsiClickListener()
                    mProvinsiListener = provinsiClickListener
                }
                provinsiClickListener!!.mViewModel = viewModel
                val kotaListener = mKotaListener
                kotaClickListener = if (kotaListener == null) KotaClickListener() else kotaListener
                mKotaListener = kotaClickListener
                kotaClickListener!!.mViewModel = viewModel
                val clearClickListener = mClearListener
                clearListener = if (clearClickListener == null) ClearClickListener() else clearClickListener
                mClearListener = clearListener
                clearListener!!.mViewModel = viewModel
                val toggleClickListener = mToggleListener
                toggleListener = if (toggleClickListener == null) ToggleClickListener() else toggleClickListener
                mToggleListener = toggleListener
                toggleListener!!.mViewModel = viewModel
                val kecamatanClickListener = mKecamatanListener
                kecamatanListener = if (kecamatanClickListener == null) KecamatanClickListener() else kecamatanClickListener
                mKecamatanListener = kecamatanListener
                kecamatanListener!!.mViewModel = viewModel
                // The toolbar's navigation handler comes straight from the view model and is not
                // cached on the binding.
                navigationListener = viewModel.navigationListener
                val kelurahanClickListener = mKelurahanListener
                kelurahanListener = if (kelurahanClickListener == null) KelurahanClickListener() else kelurahanClickListener
                mKelurahanListener = kelurahanListener
                kelurahanListener!!.mViewModel = viewModel
            } else {
                submitListener = null
                kotaClickListener = null
                provinsiClickListener = null
                backClickListener = null
                resetClickListener = null
                toggleListener = null
                clearListener = null
                kecamatanListener = null
                kelurahanListener = null
                navigationListener = null
            }
            // bottomVisible decides which of two dividers is shown. true makes mProvinsiDivider
            // GONE and mBottomDivider VISIBLE; false, or a null field, does the reverse.
            if (dirtyFlags and 3074L != 0L) {
                val bottomVisibleField = viewModel?.bottomVisible
                updateRegistration(1, bottomVisibleField)
                var bottomVisible = false
                if (bottomVisibleField != null) {
                    bottomVisible = bottomVisibleField.get()
                }
                if (dirtyFlags and 3074L != 0L) {
                    dirtyFlags = if (bottomVisible) {
                        dirtyFlags or 0x8000L or 524288L
                    } else {
                        dirtyFlags or 0x4000L or 262144L
                    }
                }
                provinsiDividerVisibility = if (bottomVisible) View.GONE else View.VISIBLE
                bottomDividerVisibility = if (bottomVisible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 3076L != 0L) {
                val kelurahanLabelTextField = viewModel?.kelurahanLabelText
                updateRegistration(2, kelurahanLabelTextField)
                if (kelurahanLabelTextField != null) {
                    kelurahanLabelText = kelurahanLabelTextField.get()
                }
            }
            // expanded switches between two layouts. true shows mFormScrollView and
            // mKelurahanContainer and hides mKecamatanContainer; false, or a null field, does the
            // opposite.
            if (dirtyFlags and 3080L != 0L) {
                val expandedField = viewModel?.expanded
                updateRegistration(3, expandedField)
                var expanded = false
                if (expandedField != null) {
                    expanded = expandedField.get()
                }
                if (dirtyFlags and 3080L != 0L) {
                    dirtyFlags = if (expanded) {
                        dirtyFlags or 0x2000L or 131072L
                    } else {
                        dirtyFlags or 0x1000L or 65536L
                    }
                }
                kecamatanContainerVisibility = if (expanded) View.GONE else View.VISIBLE
                formVisibility = if (expanded) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 3088L != 0L) {
                val kecamatanNameField = viewModel?.kecamatanName
                updateRegistration(4, kecamatanNameField)
                if (kecamatanNameField != null) {
                    kecamatanNameText = kecamatanNameField.get()
                }
            }
            if (dirtyFlags and 3104L != 0L) {
                val searchTextField = viewModel?.searchText
                updateRegistration(5, searchTextField)
                if (searchTextField != null) {
                    textValue = searchTextField.get()
                }
            }
            // The int goes to setVisibility unchanged, so the view model has to hold View.VISIBLE,
            // INVISIBLE or GONE.
            if (dirtyFlags and 3136L != 0L) {
                val statusVisibilityField = viewModel?.statusVisibility
                updateRegistration(6, statusVisibilityField)
                if (statusVisibilityField != null) {
                    statusVisibility = statusVisibilityField.get()
                }
            }
            // loadingVisibility is applied to mProvinsiLabel further down.
            if (dirtyFlags and 3200L != 0L) {
                val loadingVisibilityField = viewModel?.loadingVisibility
                updateRegistration(7, loadingVisibilityField)
                if (loadingVisibilityField != null) {
                    loadingVisibility = loadingVisibilityField.get()
                }
            }
            if (dirtyFlags and 3328L != 0L) {
                val kotaNameField = viewModel?.kotaName
                updateRegistration(8, kotaNameField)
                if (kotaNameField != null) {
                    kotaNameText = kotaNameField.get()
                }
            }
            if (dirtyFlags and 3584L != 0L) {
                val kelurahanNameField = viewModel?.kelurahanName
                updateRegistration(9, kelurahanNameField)
                if (kelurahanNameField != null) {
                    kelurahanNameText = kelurahanNameField.get()
                }
            }
        }
        // Runs when listeners were rebuilt or cleared above, and each call replaces the view's
        // previous handler, so null removes it. resetClickListener goes on mDividerTop,
        // provinsiClickListener on mDividerKota, kotaClickListener on mKotaDivider and
        // toggleListener on mKotaDividerBottom.
        if (dirtyFlags and 3072L != 0L) {
            this.mSubmitButton.setOnClickListener(submitListener)
            this.mBackButton.setOnClickListener(backClickListener)
            this.mDividerTop.setOnClickListener(resetClickListener)
            this.mDividerKota.setOnClickListener(provinsiClickListener)
            this.mKotaDivider.setOnClickListener(kotaClickListener)
            this.mKecamatanDivider.setOnClickListener(kecamatanListener)
            this.mKelurahanDivider.setOnClickListener(kelurahanListener)
            this.mKotaDividerBottom.setOnClickListener(toggleListener)
            this.mClearDivider.setOnClickListener(clearListener)
            this.mToolbar.setNavigationOnClickListener(navigationListener)
        }
        // Typing feeds back through mSelectionCallback into searchText, which sets bit 32 and
        // routes the value back through this call.
        if (dirtyFlags and 3104L != 0L) {
            BindingAdapters.setText(mSearchInput, textValue)
        }
        // The text watcher is installed only on a full rebind. A new view model needs no new
        // watcher because mSelectionCallback reads mViewModel at the moment it fires.
        if (dirtyFlags and 2048L != 0L) {
            BindingAdapters.setTextWatcher(this.mSearchInput, null, null, null, this.mSelectionCallback)
        }
        if (dirtyFlags and 3200L != 0L) {
            mProvinsiLabel.setVisibility(loadingVisibility)
        }
        if (dirtyFlags and 3080L != 0L) {
            this.mFormScrollView.setVisibility(formVisibility)
            this.mKecamatanContainer.setVisibility(kecamatanContainerVisibility)
            this.mKelurahanContainer.setVisibility(formVisibility)
        }
        if (dirtyFlags and 3073L != 0L) {
            BindingAdapters.setText(this.mProvinsiValue, provinsiNameText)
        }
        // kelurahanLabelText is written to mKotaLabel, not to a kelurahan view.
        if (dirtyFlags and 3076L != 0L) {
            BindingAdapters.setText(this.mKotaLabel, kelurahanLabelText)
        }
        if (dirtyFlags and 3328L != 0L) {
            BindingAdapters.setText(this.mKotaValue, kotaNameText)
        }
        if (dirtyFlags and 3088L != 0L) {
            BindingAdapters.setText(this.mKecamatanValue, kecamatanNameText)
        }
        if (dirtyFlags and 3584L != 0L) {
            BindingAdapters.setText(this.mKelurahanValue, kelurahanNameText)
        }
        if (dirtyFlags and 3074L != 0L) {
            this.mProvinsiDivider.setVisibility(provinsiDividerVisibility)
            this.mBottomDivider.setVisibility(bottomDividerVisibility)
        }
        if (dirtyFlags and 3136L != 0L) {
            mStatusContainer.setVisibility(statusVisibility)
        }
    }

    /**
     * True while any bit, including 1024 or 2048, is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags instead of ORing into them. 2048 alone satisfies every mask in
     * executeBindings, so any pending field bits are covered anyway, and it also reinstalls the
     * text watcher.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048
        }
        requestRebind()
    }

    /**
     * Routes a change to its handler by the id given to updateRegistration: 0 provinsiName, 1
     * bottomVisible, 2 kelurahanLabelText, 3 expanded, 4 kecamatanName, 5 searchText, 6
     * statusVisibility, 7 loadingVisibility, 8 kotaName, 9 kelurahanName. Unknown ids return false
     * and schedule nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelProvinsiName(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelBottomVisible(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeViewModelKelurahanLabelText(`object` as ObservableField<*>?, fieldId)
            3 -> return onChangeViewModelExpanded(`object` as ObservableBoolean?, fieldId)
            4 -> return onChangeViewModelKecamatanName(`object` as ObservableField<*>?, fieldId)
            5 -> return onChangeViewModelSearchText(`object` as ObservableField<*>?, fieldId)
            6 -> return onChangeViewModelStatusVisibility(`object` as ObservableInt?, fieldId)
            7 -> return onChangeViewModelLoadingVisibility(`object` as ObservableInt?, fieldId)
            8 -> return onChangeViewModelKotaName(`object` as ObservableField<*>?, fieldId)
            9 -> return onChangeViewModelKelurahanName(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    /**
     * Only variable id 6 is accepted, and it is forwarded to setViewModel. Any other id returns
     * false to show the value was not consumed, and a value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            setViewModel(value as StorePickerViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 1024 so every view-model branch reruns, notifies id 6, then schedules a rebind.
     * Passing null still sets the bit, so the next pass clears all click handlers and unregisters
     * every field.
     */
    override fun setViewModel(viewModel: StorePickerViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Ignores taps while loading. Otherwise it tries to hide the keyboard, which needs the view
     * model's context to be a StorePickerActivity. Any failure there, a failed cast included, is
     * only logged, and goBack still runs.
     */
    class BackClickListener : View.OnClickListener {

        lateinit var mViewModel: StorePickerViewModel

        override fun onClick(view: View) {
            val viewModel = mViewModel
            if (!viewModel.loadingState.isLoading) {
                try {
                    KeyboardUtils.hideKeyboard(
                        viewModel.context as StorePickerActivity,
                        viewModel.searchHolder.searchInput
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                viewModel.goBack()
            }
        }
    }

    /**
     * Forwards each tap to clear, with no loading check.
     */
    class ClearClickListener : View.OnClickListener {

        lateinit var mViewModel: StorePickerViewModel

        override fun onClick(view: View) {
            mViewModel!!.clear()
        }
    }

    /**
     * Opens the kecamatan picker with the current kecamatanList even when that list is empty. The
     * choice goes to a KecamatanSelectedListener bound to the same view model.
     */
    class KecamatanClickListener : View.OnClickListener {

        lateinit var mViewModel: StorePickerViewModel

        override fun onClick(view: View) {
            val viewModel = mViewModel
            viewModel.kecamatanPicker.show("Pilih Kecamatan", viewModel.kecamatanList, KecamatanSelectedListener(viewModel))
        }
    }

    /**
     * Same pattern for kelurahan: no emptiness check, and the result goes to a
     * KelurahanSelectedListener.
     */
    class KelurahanClickListener : View.OnClickListener {

        lateinit var mViewModel: StorePickerViewModel

        override fun onClick(view: View) {
            val viewModel = mViewModel
            viewModel.kelurahanPicker.show("Pilih Kelurahan", viewModel.kelurahanList, KelurahanSelectedListener(viewModel))
        }
    }

    /**
     * Same pattern for kota, with the result handled by a KotaSelectedListener.
     */
    class KotaClickListener : View.OnClickListener {

        lateinit var mViewModel: StorePickerViewModel

        override fun onClick(view: View) {
            val viewModel = mViewModel
            viewModel.kotaPicker.show("Pilih Kota", viewModel.kotaList, KotaSelectedListener(viewModel))
        }
    }

    /**
     * Unlike the other three pickers, this one opens only when provinsiList has entries; with an
     * empty list the tap does nothing.
     */
    class ProvinsiClickListener : View.OnClickListener {

        lateinit var mViewModel: StorePickerViewModel

        override fun onClick(view: View) {
            val viewModel = mViewModel
            if (!viewModel.provinsiList.isEmpty()) {
                viewModel.provinsiPicker.show("Pilih Provinsi", viewModel.provinsiList, ProvinsiSelectedListener(viewModel))
            }
        }
    }

    /**
     * Forwards each tap to reset. executeBindings attaches this listener to mDividerTop.
     */
    class ResetClickListener : View.OnClickListener {

        lateinit var mViewModel: StorePickerViewModel

        override fun onClick(view: View) {
            mViewModel!!.reset()
        }
    }

    /**
     * Ignores taps while loading. Selections are checked in the order provinsi, kota, kecamatan,
     * kelurahan, and only the first missing one is reported. With all four set but
     * storePickerParams null, the tap does nothing.
     */
    class SubmitClickListener : View.OnClickListener {

        lateinit var mViewModel: StorePickerViewModel

        override fun onClick(view: View) {
            val viewModel = mViewModel
            if (!viewModel.loadingState.isLoading) {
                if (viewModel.provinsiSelected == null) {
                    viewModel.showError("Tidak terdapat provinsi terpilih", null)
                } else if (viewModel.kotaSelected == null) {
                    viewModel.showError("Tidak terdapat kota terpilih", null)
                } else if (viewModel.kecamatanSelected == null) {
                    viewModel.showError("Tidak terdapat kecamatan terpilih", null)
                } else if (viewModel.kelurahanSelected == null) {
                    viewModel.showError("Tidak terdapat kelurahan terpilih", null)
                } else if (viewModel.storePickerParams != null) {
                    // The shared findStoreRequest is overwritten field by field from
                    // storePickerParams. keyword is set to null so no keyword left from an earlier
                    // use of this request is sent.
                    viewModel.findStoreRequest.email = viewModel.storePickerParams!!.email
                    viewModel.findStoreRequest.orderNo = viewModel.storePickerParams!!.orderNo
                    viewModel.findStoreRequest.logisticName = viewModel.storePickerParams!!.method
                    viewModel.findStoreRequest.keyword = null
                    viewModel.findStoreRequest.sellerId = viewModel.storePickerParams!!.sellerId
                    // If converting villageCode with toLong throws, the exception is logged and
                    // reported as a missing kelurahan. The method then returns before the loading
                    // flag is raised or any request is made.
                    try {
                        viewModel.findStoreRequest.kelurahanId = viewModel.kelurahanSelected!!.villageCode.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        viewModel.showError("Tidak terdapat kelurahan terpilih", null)
                        return
                    }
                    // The loading flag is raised only after every check has passed.
                    viewModel.loadingState.loading.set(true)
                    // The request runs on the io scheduler, and its result is delivered on the
                    // Android main thread to FindStoreObserver and FindStoreResultHandler.
                    val request = viewModel.mapiService.findStoreByKelurahan(viewModel.findStoreRequest)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    val observer = FindStoreObserver(viewModel, viewModel, FindStoreResultHandler(viewModel))
                    request.subscribe(observer)
                    // The observer is handed to the view model's addDisposable after the
                    // subscription is made.
                    viewModel.addDisposable(observer)
                }
            }
        }
    }

    /**
     * Flips expanded. Because set notifies only when the value changes, notifyChange fires
     * observers once more. Either way bit 8 gets marked, and executeBindings swaps the form and
     * kecamatan container visibility.
     */
    class ToggleClickListener : View.OnClickListener {

        lateinit var mViewModel: StorePickerViewModel

        override fun onClick(view: View) {
            val viewModel = mViewModel
            val expandedField = viewModel.expanded
            expandedField.set(!expandedField.get())
            viewModel.expanded.notifyChange()
        }
    }

    companion object {

        // Views without binding expressions, mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Views that have an id but no binding expression, mapped to slots 24-34 of the bindings
         * array. Every one of these slots is passed to the base constructor.
         */
        init {
            sViewsWithIds.put(R.id.list_type_wp, 24)
            sViewsWithIds.put(R.id.recycler_view, 25)
            sViewsWithIds.put(R.id.search_input_wp, 26)
            sViewsWithIds.put(R.id.find_by_name_lb, 27)
            sViewsWithIds.put(R.id.find_by_name_et_wp, 28)
            sViewsWithIds.put(R.id.divider, 29)
            sViewsWithIds.put(R.id.find_by_area_lb, 30)
            sViewsWithIds.put(R.id.provinsi_wp, 31)
            sViewsWithIds.put(R.id.kota_wp, 32)
            sViewsWithIds.put(R.id.kecamatan_wp, 33)
            sViewsWithIds.put(R.id.kelurahan_wp, 34)
        }
    }
}
