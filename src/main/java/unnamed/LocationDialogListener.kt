package unnamed

import android.content.DialogInterface

/**
 * Buttons of the "GPS is off" dialog of the in-app browser: kind 0 (cancel) closes it, kind 1
 * (retry) asks again to turn the location service on.
 */
class LocationDialogListener(private val kind: Int, private val location: LocationHelper) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 1) {
            location.requestEnable("retry")
        }
    }
}
