package unnamed

import android.content.DialogInterface

/** "Later" of the optional update dialog: the launch goes on without updating. */
class LaterClickListener(private val listener: OptionalUpdateListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        listener.onLater()
    }
}
