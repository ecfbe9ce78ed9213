/*
 * Shows a non-cancelable loading dialog while any tracked code is pending and dismisses it
 * otherwise. Callers report each code through updatePending, which rebuilds pendingCodes and then
 * sets loading, and the observer registered in init shows or dismisses the dialog around the
 * inflated root. The constructor's context must be an Activity, since inflation and the dialog
 * both cast it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import android.app.AlertDialog
import com.syrira.apps.R

class SellerSelectionState(context: Context) : AddressPickerNavigator(context) {
    var dialog: AlertDialog? = null
    val message = ObservableField("Mohon Tunggu")
    val loading = ObservableBoolean(false)
    /**
     * Only pairs whose flag is true are ever added, so each entry marks a code that is still
     * pending.
     */
    val pendingCodes = ArrayList<Pair<String, Boolean>>()

    val binding: LayoutLoadingSimpleBinding =
        DataBindingUtil.inflate(
            (context as Activity).layoutInflater,
            R.layout.layout_loading_simple,
            null,
            false
        )
    var root: View = binding.root

    init {
        message.set(context.getString(R.string.label_loading))
        observe(loading) {
            if (loading.get()) {
                val builder = ConfirmDialog(this.context as Activity).apply {
                    delayMillis = 0L
                    cancelable = false
                    setView(root)
                }
                try {
                    // A failure to show is only printed, and dialog keeps its earlier value.
                    dialog = builder.show2()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                dialog?.dismiss()
            }
        }
    }

    fun updatePending(code: String, isLoading: Boolean) {
        // the last entry with this code is the one replaced
        var found = false
        var foundIndex = 0
        pendingCodes.forEachIndexed { index, pair ->
            if (pair.first == code) {
                foundIndex = index
                found = true
            }
        }
        if (found) {
            pendingCodes.removeAt(foundIndex)
            if (isLoading) {
                pendingCodes.add(Pair(code, isLoading))
            }
        } else {
            if (isLoading) {
                pendingCodes.add(Pair(code, isLoading))
            }
        }
        // Resetting first means loading ends true only if some entry remains; reporting false for
        // the sole pending code leaves it false.
        loading.set(false)
        if (pendingCodes.size < 1) {
            return
        }
        for (pair in pendingCodes) {
            // After the first pending pair sets loading, the isLoading() check skips further sets
            // for the remaining pairs.
            if (pair.second && !isLoading()) {
                loading.set(true)
            }
        }
    }

    fun isLoading(): Boolean {
        return loading.get()
    }
}
