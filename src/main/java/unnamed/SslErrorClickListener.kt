/*
 * Answers an SSL error dialog button: kind 0 makes the SslErrorHandler proceed, kind 1 cancels it,
 * and any other kind throws.
 */
package unnamed

import android.content.DialogInterface
import android.webkit.SslErrorHandler

class SslErrorClickListener(val kind: Int, val handler: Any?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (handler as SslErrorHandler).proceed()
            1 -> (handler as SslErrorHandler).cancel()
            else -> throw NullPointerException()
        }
    }
}
