package com.pritanor.android.inbox.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** The inbox's loading dialog: a spinner with a message, not cancellable. */
object InboxLoadingHelper {

    fun show(context: Context, message: String): AlertDialog? {
        return try {
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context)
            content.orientation = LinearLayout.HORIZONTAL
            content.gravity = Gravity.CENTER_VERTICAL
            content.setPadding(padding, padding, padding, padding)
            content.addView(ProgressBar(context))
            val text = TextView(context)
            text.text = message
            text.setPadding(padding, 0, 0, 0)
            content.addView(text)
            val dialog = AlertDialog.Builder(context)
                .setView(content)
                .setCancelable(false)
                .create()
            dialog.show()
            dialog
        } catch (e: RuntimeException) {
            // No window to show it in (the fragment is leaving): loading goes on without a dialog.
            null
        }
    }

    fun hide(dialog: AlertDialog?) {
        try {
            if (dialog != null && dialog.isShowing) dialog.dismiss()
        } catch (e: RuntimeException) {
            // The window is already gone.
        }
    }
}
