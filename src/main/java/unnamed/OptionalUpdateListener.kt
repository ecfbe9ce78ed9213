package unnamed

import android.content.Intent
import com.syrira.apps.ui.home.HomeNeoActivity

/**
 * What the splash does with the optional update dialog: "update" leaves for the store page of the
 * app (UpdateClickListener opens it) and closes the splash; "later" goes on to the home screen.
 */
class OptionalUpdateListener(private val presenter: SplashPresenter) {

    fun onUpdate() {
        presenter.activity.finish()
    }

    fun onLater() {
        val activity = presenter.activity
        activity.startActivity(Intent(activity, HomeNeoActivity::class.java))
        activity.finish()
    }
}
