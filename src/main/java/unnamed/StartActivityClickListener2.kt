/*
 * Dialog button listener that dismisses the dialog and starts the stored intent only when the
 * holder's context is an Activity. It then calls the callback with null in every case, including
 * when no activity can handle the intent.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent

class StartActivityClickListener2
constructor(
        @JvmField val host: ContextHolder,
        @JvmField val intent: Intent,
        @JvmField val callback: OnFinishCallback<Void>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        try {
            val context = host.context
            if (context is Activity) {
                context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

        callback.accept(null)
    }

}
