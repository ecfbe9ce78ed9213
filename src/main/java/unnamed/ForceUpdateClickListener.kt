package unnamed

import android.app.Activity
import android.content.DialogInterface

/**
 * Buttons of the "you must update" dialog: kind 0 opens the app's store page, kind 1 leaves; in
 * both cases the splash closes, since the installed version may not be used any more.
 */
class ForceUpdateClickListener(private val kind: Int, private val activity: Activity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 0) {
            StoreLinks.openStorePage(activity)
        }
        activity.finish()
    }
}
