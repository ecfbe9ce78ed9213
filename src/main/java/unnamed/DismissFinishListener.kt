/*
 * Finishes the create-address activity when a dialog is dismissed, reaching it through the
 * callback's controller context, which must be a CreateAddressActivity or the cast throws.
 */
package unnamed

import android.content.DialogInterface
import com.syrira.apps.modules.createAddress.CreateAddressActivity

class DismissFinishListener(val parent: RegionVillagesCallback) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        (parent.controller.context as CreateAddressActivity).finish()
    }
}
