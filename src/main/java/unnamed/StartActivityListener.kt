/*
 * Dialog button handler that dismisses the dialog, starts the given intent when the held context
 * is an Activity, and then reports completion.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent

class StartActivityListener(val contextHolder: ContextHolder, val intent: Intent, val callback: OnFinishCallback<Void>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        try {
            val context = contextHolder.context
            if (context is Activity)
                context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        // Runs whether or not the activity started, including when no app handles the intent or
        // the context is not an Activity.
        callback.accept(null)
    }

}
