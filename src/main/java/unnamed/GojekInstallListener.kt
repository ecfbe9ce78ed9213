package unnamed

import android.app.Activity

/** Opens the store page of GOJEK (GoPay). */
class GojekInstallListener(activity: Activity) : StoreInstallListener(activity, "com.gojek.app")
