package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Builds (without showing) a dialog around a custom content view: isShadowEnabled dims the screen
 * behind it, spacingMargin is the space in pixels kept around the content view.
 */
class ConfirmDialogBuilder(val activity: Activity) {
    var isShadowEnabled: Boolean = false
    var spacingMargin: Long = 0L
    var cancelable: Boolean = true
    var contentView: View? = null

    fun withCustomContentView(view: View): ConfirmDialogBuilder {
        contentView = view
        return this
    }

    fun build(): AlertDialog {
        val dialog = AlertDialog.Builder(activity).setCancelable(cancelable).create()
        contentView?.let { view ->
            // A view can have only one parent, so it is detached from an earlier dialog first.
            (view.parent as? ViewGroup)?.removeView(view)
            val spacing = spacingMargin.toInt()
            dialog.setView(view, spacing, spacing, spacing, spacing)
        }
        if (!isShadowEnabled) {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }
}
