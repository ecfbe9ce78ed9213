package unnamed

import android.content.DialogInterface

/** "Hapus" of the map pin row's clear dialog (AddressMapBinding): the form drops the pinned point. */
class ClearConfirmListener(val viewModel: LocationViewModel) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        viewModel.navigator.onRequestRemoveLocationPinPoint(viewModel.item.index, viewModel.item)
    }
}
