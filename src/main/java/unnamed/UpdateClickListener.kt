package unnamed

import android.app.Activity
import android.content.DialogInterface

/** "Update" of the optional update dialog: opens the app's store page, then tells the listener. */
class UpdateClickListener(private val activity: Activity, private val listener: OptionalUpdateListener) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        StoreLinks.openStorePage(activity)
        listener.onUpdate()
    }
}
