/*
 * Shows a confirmation dialog asking whether to remove a product, with its name in bold. Each
 * button gets a ButtonClickListener holding a code, 0 for cancel or 1 for confirm, plus this
 * object, through which it notifies the optional listener and dismisses the stored dialog.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syrira.apps.R
import com.syrira.apps.data.models.response.checkout.ItemResponse
import org.sufficientlysecure.htmltextview.HtmlTextView

class RemoveProductDialog(
    context: Context
) : ContextHolder(context) {

    var dialog: AlertDialog? = null
    var listener: DeleteDialogListener? = null

    fun showDeleteDialog(product: ItemResponse) {
        // The context must be an Activity, or this cast throws ClassCastException.
        val view: View = (context as Activity).layoutInflater.inflate(R.layout.dialog_message_01, null, false)
        // Each !! throws if the inflated layout lacks that view.
        val title = view.findViewById<TextView>(R.id.title_tv)!!
        val message = view.findViewById<HtmlTextView>(R.id.message_tv)!!
        val negative = view.findViewById<TextView>(R.id.negative_button)!!
        val positive = view.findViewById<TextView>(R.id.positive_button)!!
        title.text = "Hapus Produk"
        message.setHtml("Apakah Anda ingin menghapus <b>" + product.nameText + " </b>?")
        negative.text = "BATAL"
        negative.setOnClickListener(ButtonClickListener(0, this))
        positive.text = "HAPUS"
        positive.setOnClickListener(ButtonClickListener(1, this))
        val builder = DialogBuilder(context as Activity)
        builder.cancelable = true
        builder.setView(view)
        builder.delayMillis = 0L
        // Stored so the click listeners can dismiss it; it is assigned after they are attached,
        // but clicks only arrive once shown.
        dialog = builder.show2()

    }

    // 0 = negative button (cancel), 1 = positive button (confirm)
    class ButtonClickListener(
        private val method: Int,
        private val model: RemoveProductDialog
    ) : View.OnClickListener {
        /**
         * The listener is notified before dismissal; with no listener set, a click only dismisses.
         */
        override fun onClick(view: View) {
            when (method) {
                0 -> {
                    model.listener?.onCancel()
                    model.dialog?.dismiss()
                }
                1 -> {
                    model.listener?.onConfirm()
                    model.dialog?.dismiss()
                }
                else -> throw NullPointerException()
            }
        }
    }

    interface DeleteDialogListener {
        fun onCancel()
        fun onConfirm()
    }
}
