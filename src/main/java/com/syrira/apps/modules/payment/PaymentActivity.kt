/*
 * Runs the web payment step of checkout. onCreate reads a place-order response as JSON from the
 * intent and parses it with the view model's tracker. It checks for a payment URL and params,
 * appends an "appver" cookie, sets the cookies for the payment URL and then calls submitPayment.
 * Any failure to get usable order data ends in showPaymentFailure. Leaving the page, by back press
 * or a failure dialog, clears PCRSingleton's pcr, reports the payment as cancelled through
 * CheckoutNavigator and clears cookies before finishing. On a success page it clears cookies and
 * goes home instead.
 */
package com.syrira.apps.modules.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.syrira.apps.R
import com.syrira.apps.data.models.response.PlaceOrderResponse
import com.syrira.apps.data.models.v2.KeyValuePairModel
import com.syrira.apps.data.models.v4.PCRSingleton
import com.syrira.apps.modules.netcore.NetcoreHelper
import com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import unnamed.ActivityPaymentBinding
import unnamed.BaseActivity
import unnamed.CheckoutNavigator
import unnamed.ConfirmDialog
import unnamed.PaymentWebViewModel

class PaymentActivity : BaseActivity() {

    override val isToolbarVisible: Boolean
        get() = true

    /**
     * An OutOfMemoryError while inflating is logged and rethrown, so the activity never continues
     * with binding and viewModel unset.
     */
    override fun setupBinding() {
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
            viewModel = PaymentWebViewModel(this, binding!!)
            netcoreHelper = NetcoreHelper(lifecycle)
            binding!!.viewModel = viewModel
            binding!!.executePendingBindings()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            System.gc()
            throw e
        }

    }

    /**
     * On a success page no dialog is shown, and home is opened only after clearing cookies
     * completes.
     */
    fun showExitConfirmation(message: String?) {
        if (viewModel.isSuccessPage) {
            viewModel.clearCookies {
                CheckoutNavigator.navigateToHome(this@PaymentActivity)
            }
        } else {
            var message = message
            // A null or empty message falls back to warning_exit; for example,
            // showExitConfirmation("") shows the warning_exit text.
            message = if (message == null) getString(R.string.warning_exit) else message
            if (message.isEmpty()) message = getString(R.string.warning_exit)

            val dialog = ConfirmDialog(this)
            dialog.setMessage(message)
            dialog.isCancelable = false
            dialog.delayMillis = 0
            val nb = ConfirmDialog.Button()
            nb.label = getString(R.string.label_cancel)
            // Cancel only dismisses the dialog and leaves the payment page open.
            nb.listener = ExitDialogNoOpListener
            dialog.setNegativeButton(nb)
            val pb = ConfirmDialog.Button()
            pb.label = getString(R.string.label_ok)
            // OK resets the shared pcr and sets a cancelled result, then calls finish only from
            // clearCookies' callback, so the activity closes after cookies are cleared.
            pb.listener = DialogInterface.OnClickListener { di, i ->
                di.dismiss()
                setResult(Activity.RESULT_CANCELED, Intent())
                PCRSingleton.instance.pcr = null
                CheckoutNavigator.finishWithCancelledPayment(this@PaymentActivity)
                viewModel.clearCookies { finish() }

            }
            dialog.setPositiveButton(pb)
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
                showFallbackError(message)
            }

        }
    }

    /**
     * Works like showExitConfirmation but has a single OK button, and its default message is
     * warning_proses_belum_berhasil.
     */
    fun showPaymentFailure(message: String?) {
        if (viewModel.isSuccessPage) {
            viewModel.clearCookies {
                CheckoutNavigator.navigateToHome(this@PaymentActivity)
            }
        } else {
            var message = message
            message =
                if (message == null) getString(R.string.warning_proses_belum_berhasil) else message
            if (message.isEmpty()) message = getString(R.string.warning_proses_belum_berhasil)

            val dialog = ConfirmDialog(this)
            dialog.setMessage(message)
            dialog.isCancelable = false
            dialog.delayMillis = 0
            val pb = ConfirmDialog.Button()
            pb.label = getString(R.string.label_ok)
            pb.listener = DialogInterface.OnClickListener { di, i ->
                di.dismiss()
                setResult(Activity.RESULT_CANCELED, Intent())
                PCRSingleton.instance.pcr = null
                CheckoutNavigator.finishWithCancelledPayment(this@PaymentActivity)
                viewModel.clearCookies { finish() }
            }
            dialog.setPositiveButton(pb)
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
                showFallbackError(message)
            }

        }
    }

    override fun onBackPressed() {
        // Back never finishes directly; it always goes through the exit confirmation or, on a
        // success page, the cookie clear and home navigation.
        showExitConfirmation(getString(R.string.warning_exit))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        try {
            // Only whether the extra is present is used; its value is ignored.
            viewModel.isPulsaOrder.set(intent.hasExtra("PULSA_MODE"))

            val orderStr = intent.getStringExtra("place_order_response")

            // A missing or empty order extra gives the E1 failure, while a parse that yields null,
            // or an order lacking a paymentUrl or params, gives the E2 failure.
            if (orderStr.isNullOrEmpty()) {
                (viewModel.context as PaymentActivity).showPaymentFailure("Tidak menemukan data pesanan, mohon coba beberapa saat lagi! - E1:POS")
            } else {
                var placeOrder:PlaceOrderResponse?
                placeOrder = viewModel!!.tracker.fromJson(orderStr, PlaceOrderResponse::class.java)
                if (placeOrder == null || placeOrder.paymentUrl.isNullOrEmpty() || placeOrder.params.isNullOrEmpty()) {
                    (viewModel.context as PaymentActivity).showPaymentFailure("Tidak menemukan data pesanan, mohon coba beberapa saat lagi! - E2:PON")
                } else {
                    viewModel!!.placeOrder = placeOrder
                    // A null cookie list is replaced with an empty one so that the add below
                    // cannot hit null.
                    if (placeOrder.getCookies() == null) {
                        placeOrder.setCookies(ArrayList<KeyValuePairModel>())
                    }
                    // app version code sent along with the payment cookies
                    placeOrder.getCookies().add(
                        KeyValuePairModel(
                            "appver",
                            26100.toString()
                        )
                    )
                    // After the add the cookie list holds at least the appver pair, so in practice
                    // this depends on the payment URL; setPaymentCookies always runs before
                    // submitPayment.
                    if (!placeOrder.getCookies().isNullOrEmpty() && !placeOrder.getPaymentUrl().isNullOrEmpty()) {
                        val params = placeOrder.getCookies()
                        viewModel.params = params
                        viewModel.setPaymentCookies(placeOrder.getPaymentUrl(), placeOrder.getCookies())
                    }

                    viewModel.submitPayment(placeOrder)
                    // The cart bundle is stored only after submitPayment has been called, and only
                    // when the extra exists.
                    if (intent.hasExtra("cart")) {
                        var cart: Bundle?
                        cart = intent.getParcelableExtra("cart") as Bundle?
                        viewModel.savedState = cart
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            (viewModel.context as PaymentActivity).showPaymentFailure(null)

        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            (viewModel.context as PaymentActivity).showPaymentFailure(null)
        }

    }

    override fun onDestroy() {
        // The view model is torn down before the activity's own onDestroy.
        viewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * One shared listener that only dismisses the dialog, used for the Cancel button.
     */
    private object ExitDialogNoOpListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    /**
     * These are assigned in setupBinding; reading them before it runs throws.
     */
    lateinit var netcoreHelper: NetcoreHelper
    lateinit var binding: ActivityPaymentBinding
    lateinit var viewModel: PaymentWebViewModel
}
