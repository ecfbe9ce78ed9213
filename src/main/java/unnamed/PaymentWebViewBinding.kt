/*
 * Binds the payment screen's layout to a PaymentWebViewModel. It wires the back and reload buttons
 * to the web view, and it sets the visibility of the reload button, the progress views and the
 * fallback view from the model's ObservableInt fields. Each change source sets one bit in
 * mDirtyFlags under the binding's lock, and requestRebind schedules a pass. executeBindings then
 * takes and clears those bits, re-reads only the affected values, re-registers the observables and
 * pushes the values to the views. The included checkout-step binding keeps its own state and is
 * refreshed at the end of each pass.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.syrira.apps.R
import com.syrira.apps.modules.payment.PaymentActivity
import com.facebook.stetho.common.Utf8Charset

/**
 * os comes from a ten-slot mapBindings array: indices 1, 2, 4, 6, 7, 8 and 9 go to the superclass
 * views, and 0, 3 and 5 are kept here; indices 6 to 9 match the include and id tables in the
 * companion object.
 */
open class PaymentWebViewBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : ActivityPaymentBinding(bindingComponent, root, 4, os[1] as AppCompatImageView, os[2] as AppCompatImageView, os[4] as FrameLayout, os[6] as IconLabelTripleBinding, os[8] as TextView, os[7] as FrameLayout, os[9] as WebView) {
    /**
     * Listener instances are created on the first pass that has a model and are reused after that;
     * later passes only replace their value.
     */
    var backListener: BackClickListener? = null
    var reloadListener: ReloadClickListener? = null
    val mboundView0: ConstraintLayout
    val progressBar: ProgressBar
    val progressContainer: FrameLayout
    /**
     * Dirty bits: 0x1 included checkout step, 0x2 button visibility, 0x4 loading visibility, 0x8
     * fallback visibility, 0x10 view model, 0x20 full invalidation; invalidateAll in init replaces
     * this starting value.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings walks root and fills the ten-slot array of views and the included binding, which
     * the private constructor then unpacks.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds))

    init {
        // Tags that the layout assigned for view lookup are cleared once the views are captured,
        // and setRootTag links root to this binding.
        this.backButton.tag = null
        this.mboundView0 = os[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.progressBar = os[3] as ProgressBar
        this.progressBar.tag = null
        this.progressContainer = os[5] as FrameLayout
        this.progressContainer.tag = null
        this.reloadButton.tag = null
        this.fallbackView.tag = null
        setRootTag(root)
        // Schedules a first full pass so every view gets its initial state.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because the 0x20 bit alone selects every branch in
            // executeBindings.
            mDirtyFlags = 0x20L
        }
        // The included binding tracks its own dirty state, so it is invalidated separately.
        this.subCheckoutStep.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Bindings are pending if either this binding or the included checkout step has unapplied
        // changes.
        return if (this.subCheckoutStep.hasPendingBindings()) {
            true
        } else false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 6 is the view model; any other id returns false to signal it was not
        // handled.
        if (6 == variableId) {
            setViewModel(variable as PaymentWebViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: PaymentWebViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var fieldChanged = true
        // localFieldId is the registration slot: 0 is the checkout step and 1 to 3 are the
        // observables that executeBindings registers; unknown slots report no change.
        when (localFieldId) {
            0 -> {
                fieldChanged = onChangeSubCheckoutStep(`object` as IconLabelTripleBinding?, fieldId)
            }
            1 -> {
                fieldChanged = onChangeViewModelButtonVisibility(`object` as ObservableInt?, fieldId)
            }
            2 -> {
                fieldChanged = onChangeViewModelLoadingVisibility(`object` as ObservableInt?, fieldId)
            }
            3 -> {
                fieldChanged = onChangeViewModelFallbackVisibility(`object` as ObservableInt?, fieldId)
            }
            else -> fieldChanged = false
        }
        return fieldChanged
    }

    private fun onChangeSubCheckoutStep(subCheckoutStep: IconLabelTripleBinding?, fieldId: Int): Boolean {
        // Only fieldId 0 counts as a change; the same rule holds for the three observable handlers
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelButtonVisibility(buttonVisibility: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadingVisibility(loadingVisibility: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFallbackVisibility(fallbackVisibility: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var reloadClickListener: ReloadClickListener? = null
        var loadingVisibilityInt = 0
        var fallbackVisibility: ObservableInt? = null
        var buttonVisibilityInt = 0
        var model: PaymentWebViewModel? = this.viewModel
        var fallbackVisibilityInt = 0
        var viewModelLoadingVisibility: ObservableInt? = null
        var viewModelButtonVisibility: ObservableInt? = null
        var backClickListener: BackClickListener? = null
        // Flags are read and cleared together under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        // 0x3e covers every bit except the checkout step's, and each inner mask pairs one
        // observable's bit with 0x10 and 0x20 so a new model or full invalidation recomputes
        // everything; e.g. a loading change sets only 0x4, so 0x34 matches while 0x32, 0x30 and
        // 0x38 do not, and only the progress views change.
        if ((dirtyFlags and 0x3eL) != 0L) {
            if ((dirtyFlags and 0x32L) != 0L) {
                viewModelButtonVisibility = if (model != null) {
                    model.buttonVisibility
                } else {
                    null
                }
                // Re-registering slot 1 moves observation to the current model's observable, so
                // changes on a previous model no longer reach onFieldChange.
                updateRegistration(1, viewModelButtonVisibility)
                // With no model or observable the value stays 0, which is View.VISIBLE; the same
                // default applies to the other two visibilities.
                buttonVisibilityInt = if (viewModelButtonVisibility != null) {
                    viewModelButtonVisibility.get()
                } else {
                    0
                }
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                viewModelLoadingVisibility = if (model != null) {
                    model.loadingVisibility
                } else {
                    null
                }
                updateRegistration(2, viewModelLoadingVisibility)
                loadingVisibilityInt = if (viewModelLoadingVisibility != null) {
                    viewModelLoadingVisibility.get()
                } else {
                    0
                }
            }
            // Without a model both listener locals stay null, so the buttons' click listeners are
            // cleared below.
            if ((dirtyFlags and 0x30L) != 0L && model != null) {
                if (backListener == null) {
                    backListener = BackClickListener()
                }
                backClickListener = backListener?.apply { value = model }
                if (reloadListener == null) {
                    reloadListener = ReloadClickListener()
                }
                reloadClickListener = reloadListener?.apply { value = model }
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                fallbackVisibility = if (model != null) {
                    model.fallbackVisibility
                } else {
                    null
                }
                updateRegistration(3, fallbackVisibility)
                fallbackVisibilityInt = if (fallbackVisibility != null) {
                    fallbackVisibility.get()
                } else {
                    0
                }
            }
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            this.backButton.setOnClickListener(backClickListener)
            this.reloadButton.setOnClickListener(reloadClickListener)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            // One loading value drives both the bar and its container.
            this.progressBar.visibility = loadingVisibilityInt
            this.progressContainer.visibility = loadingVisibilityInt
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            this.reloadButton.visibility = buttonVisibilityInt
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            this.fallbackView.visibility = fallbackVisibilityInt
        }
        // The included binding is executed on every pass, whatever the dirty bits.
        executeBindingsOn(this.subCheckoutStep)
    }

    class BackClickListener : View.OnClickListener {
        var value: PaymentWebViewModel? = null

        override fun onClick(view: View) {
            // A click before a model is set throws.
            val model = value ?: throw NullPointerException()
            // Go back inside the web view unless it is already at the start URL
            if (model.binding.webView.canGoBack()) {
                val webView = model.binding.webView
                if (!webView.url.equals(model.paymentUrl.get(), ignoreCase = true)) {
                    model.binding.webView.goBack()
                    return
                }
            }
            // Reached when there is no back history or the page is the payment URL; context must
            // be a PaymentActivity or the cast fails.
            val context = model.context
            (context as PaymentActivity).showExitConfirmation(context.getString(R.string.warning_exit))
        }
    }

    class ReloadClickListener : View.OnClickListener {
        var value: PaymentWebViewModel? = null

        override fun onClick(view: View) {
            val model = value ?: throw NullPointerException()
            // The current page is stopped and reloaded first; if a payment URL is set, history is
            // cleared and the payment request is sent again.
            model.binding.webView.stopLoading()
            model.binding.webView.reload()
            val url: CharSequence? = model.paymentUrl.get()
            if (!url.isNullOrEmpty()) {
                model.binding.webView.clearHistory()
                // method is compared as text, ignoring case: with "Post" and queryParams "a=1",
                // "a=1" is posted as a UTF-8 body to paymentUrl; any other value, null included,
                // loads "paymentUrl?a=1".
                if ("${model.method.get()}".equals("post", ignoreCase = true)) {
                    val body = "${model.queryParams.get()}".toByteArray(Charsets.UTF_8)
                    model.binding.webView.postUrl(model.paymentUrl.get() ?: "", body)
                } else {
                    model.binding.webView.loadUrl("${model.paymentUrl.get()}?${model.queryParams.get()}")
                }
            }
        }
    }

    companion object {
        private var sIncludes: ViewDataBinding.IncludedLayouts? = null
        var sViewsWithIds: SparseIntArray? = null

        init {
            // There are ten binding slots: slot 4 hosts the sub_checkout_step include, whose
            // binding lands at index 6, and toolbar, title_tv and web_view are mapped by id to
            // indices 7, 8 and 9.
            sIncludes = ViewDataBinding.IncludedLayouts(10)
            sIncludes!!.setIncludes(4, arrayOf("sub_checkout_step"), intArrayOf(6), intArrayOf(R.layout.sub_checkout_step))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.toolbar, 7)
            sViewsWithIds!!.put(R.id.title_tv, 8)
            sViewsWithIds!!.put(R.id.web_view, 9)
        }
    }
}
