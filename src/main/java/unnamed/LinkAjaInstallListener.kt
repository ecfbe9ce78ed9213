package unnamed

import android.app.Activity

/** Opens the store page of LinkAja. */
class LinkAjaInstallListener(activity: Activity) : StoreInstallListener(activity, "com.telkom.mwallet")
