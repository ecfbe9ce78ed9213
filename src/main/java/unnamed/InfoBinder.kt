/*
 * Copies one of seller's message observables into its model when called: kind 0 writes
 * warningMessageText to infoName, kind 1 writes errorMessageText to infoDescription. The argument
 * is unused, and a null value becomes the text "null".
 */
package unnamed

import androidx.databinding.ObservableField
import kotlin.jvm.internal.Lambda

class InfoBinder(
    private val kind: Int,
    private val seller: CheckoutSellerViewModel
) : Lambda<Unit?>(1),
    Function1<ObservableField<String>?, Unit?> {

    override fun invoke(it: ObservableField<String>?) {
        when (kind) {
            0 -> seller.model.infoName = "${seller
                .warningMessageText.get()}"
            1 -> seller.model.infoDescription = "${seller
                .errorMessageText.get()}"
        }
    }
}
