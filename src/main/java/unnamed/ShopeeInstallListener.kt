package unnamed

import android.app.Activity

/** Opens the store page of Shopee (Shopee Pay). */
class ShopeeInstallListener(activity: Activity) : StoreInstallListener(activity, "com.shopee.id")
