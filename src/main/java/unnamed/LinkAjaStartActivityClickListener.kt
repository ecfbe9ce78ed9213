package unnamed

import android.content.Intent

/** "OK" of the "LinkAja is not installed" dialog of the payment page: opens LinkAja's store page. */
class LinkAjaStartActivityClickListener(
    contextHolder: PaymentWebViewModel,
    intent: Intent,
    callback: OnFinishCallback<Void>
) : StartActivityClickListener(contextHolder, intent, callback)
