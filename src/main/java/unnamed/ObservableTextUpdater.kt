/*
 * Reacts to a boolean change by reading state on owner rather than the argument. Kind 0 sets
 * subtitleText depending on whether a GoSend location is picked. Kind 1 rebuilds the Ponta notice
 * depending on whether Ponta is linked and pushes it to pontaSectionModel. Other kinds do nothing.
 */
package unnamed

import android.content.Context
import androidx.databinding.ObservableBoolean
import com.syrira.apps.R
import kotlin.jvm.internal.Lambda

class ObservableTextUpdater(
    private val kind: Int,
    private val owner: CheckoutViewModel,
    private val context: Context
) : Lambda<Unit?>(1),
    Function1<ObservableBoolean?, Unit?> {

    override fun invoke(it: ObservableBoolean?) {
        when (kind) {
            0 ->
                if (owner.goSendPicked.get()) {
                    owner.subtitleText.set(context.getString(R.string.lokasi_sudah_terpilih))
                } else {
                    owner.subtitleText.set(context.getString(R.string.hint_gosend_location))
                }
            1 -> {
                if (owner.pontaLinked.get()) {

                    // Both branches put preCheckout's pontaPoint, truncated to Int, into the
                    // message, so preCheckout must be non-null here. Only the second flag passed
                    // to showNotice differs between the two branches.
                    owner.pontaConfig.showNotice(true, true,
                        String.format(
                            context.getString(R.string.msg_ponta_positive),
                            owner.preCheckout!!.pontaPoint.toInt()
                        )
                    )

                    owner.pontaSectionModel.updateNotice(owner.pontaConfig.notice)

                } else {
                    owner.pontaConfig.showNotice(true, false,
                        String.format(
                            context.getString(R.string.msg_ponta_negative),
                            owner.preCheckout!!.pontaPoint.toInt()
                        )
                    )

                    owner.pontaSectionModel.updateNotice(owner.pontaConfig.notice)

                }
            }
        }
    }
}
