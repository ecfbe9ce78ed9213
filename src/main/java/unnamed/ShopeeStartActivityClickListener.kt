package unnamed

import android.content.Intent

/** "OK" of the "Shopee is not installed" dialog of the payment page: opens Shopee's store page. */
class ShopeeStartActivityClickListener(
    contextHolder: PaymentWebViewModel,
    intent: Intent,
    callback: OnFinishCallback<Void>
) : StartActivityClickListener(contextHolder, intent, callback)
