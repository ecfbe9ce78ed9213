package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent

/**
 * Dialog button handler that opens mIntent from the view model's context.
 */
open class StartActivityClickListener(
    val mContextHolder: PaymentWebViewModel,
    val mIntent: Intent,
    val mCallback: OnFinishCallback<Void>
) : DialogInterface.OnClickListener {
    /**
     * mCallback.accept(null) runs in every case: after a successful start, after an
     * ActivityNotFoundException, and when the context is not an Activity.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        try {
            if (mContextHolder.context is Activity) {
                (mContextHolder.context as Activity).startActivity(mIntent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        mCallback.accept(null)
    }
}
