/*
 * Dismiss listener that finishes the activity of the BaseViewModel in target when finishOnDismiss
 * is set; kind 0 casts its context to BaseActivity, kind 1 finishes only an AppCompatActivity, and
 * any other kind throws.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity

class DismissAction(
    val kind: Int,
    val target: Any?,
    val finishOnDismiss: Boolean
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                if (finishOnDismiss) {
                    ((target as BaseViewModel).context as BaseActivity).finish()
                }
            }
            1 -> {
                val context = (target as BaseViewModel).context
                if (context is AppCompatActivity && finishOnDismiss) {
                    context.finish()
                }
            }
            else -> throw NullPointerException()
        }
    }

}
