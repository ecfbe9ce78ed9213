package unnamed

import android.content.Intent
import android.view.View
import com.syrira.apps.R
import com.syrira.apps.data.local.CheckoutSellerItem
import com.syrira.apps.modules.checkoutNeo.CheckoutNeoActivity
import com.syrira.apps.modules.pontaLogin.PontaLoginActivity

/**
 * Buttons of the presenter-driven checkout list. Action 0 is the submit button: every seller row is
 * synchronised into the pre-checkout, the first row that is not ready explains why in a dialog,
 * otherwise the order is placed. Action 1 is the Ponta section: a customer without a linked Ponta
 * account is sent to the Ponta login (result under request code 1010).
 */
class CheckoutClickListener(private val action: Int, private val presenter: CheckoutPresenter) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> submit()
            1 -> openPontaLogin()
        }
    }

    private fun submit() {
        val preCheckout = presenter.preCheckout ?: return
        for (item in presenter.sellerItems) {
            item.doSynchronizedShipment()
        }
        if (preCheckout.shipments.isNullOrEmpty() || presenter.sellerItems.isEmpty()) return
        // Every shipment's address is marked selected; the first one becomes the order's address.
        preCheckout.selectedAddress = null
        for (shipment in preCheckout.shipments) {
            for (address in preCheckout.addresses ?: emptyList()) {
                if (address.id == shipment.addressId) {
                    address.selected = true
                    if (preCheckout.selectedAddress == null) preCheckout.selectedAddress = address
                }
            }
        }
        for (item in presenter.sellerItems) {
            if (item.status != 0) {
                showMessage(statusMessage(item))
                return
            }
        }
        presenter.handler.postDelayed({ CheckoutPresenter.submitCheckout(presenter) }, 100L)
    }

    private fun showMessage(message: String) {
        val activity = presenter.context as? BaseActivity ?: return
        val dialog = MessageDialog(activity)
        dialog.setMessage(message)
        dialog.cancelable = true
        val closeButton = MessageDialog.Button()
        closeButton.setText(activity.getString(R.string.close))
        closeButton.setOnClick(CloseDialogAction.INSTANCE)
        dialog.addButton(closeButton)
        dialog.show()
    }

    private fun openPontaLogin() {
        val customerInfo = presenter.preCheckout?.customerInfo
        val linked = customerInfo != null && !customerInfo.pontaId.isNullOrBlank()
        if (linked) return
        val activity = presenter.context as? CheckoutNeoActivity ?: return
        activity.startActivityForResult(Intent(activity, PontaLoginActivity::class.java), 1010)
    }

    companion object {
        /** Why a seller row with a non-zero status cannot be ordered yet. */
        @JvmStatic
        fun statusMessage(item: CheckoutSellerItem): String {
            val seller = item.sellerName
            return when (item.status) {
                1 -> "Masih terdapat Pemeriksaan Stok barang di seller $seller"
                12 -> item.errorMessage
                2 -> "Terdapat stok produk yang tidak tersedia di seller $seller"
                3 -> "Untuk toko $seller : Metode Pengiriman belum terpilih!"
                4 -> "Untuk toko $seller : Jadwal Pengiriman belum terpilih!"
                5 -> "Untuk toko $seller : saat ini tidak terdapat Toko Pengiriman barang yang tersedia!"
                6 -> "Untuk toko $seller : Jadwal Pengambilan barang belum terpilih!"
                7 -> "Untuk toko $seller : Toko Pengambilan barang belum terpilih!"
                8 -> "Untuk toko $seller : Alamat Pengiriman barang belum terpilih!"
                9 -> "Untuk toko $seller : Mohon isi Nama Penerima!"
                10 -> "Untuk toko $seller : tidak terdapat toko pengiriman barang!"
                11 -> "Untuk toko $seller : ${item.errorMessage}"
                else -> "Terdapat error, dalam pemeriksaan data"
            }
        }
    }
}
