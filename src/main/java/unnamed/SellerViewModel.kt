package unnamed

import android.view.View
import androidx.databinding.ObservableField
import com.syrira.apps.data.models.response.PontaResponse
import com.syrira.apps.data.remote.controller.AccountController
import com.syrira.apps.modules.pontaLogin.PontaLoginActivity

/**
 * View model of the Ponta login sheet (activity_ponta_login with sub_ponta_login_sheet): the Ponta
 * id and password the customer types, and the connect request. A linked account goes back to the
 * checkout as the "responsePontaConnect" extra; tapping outside the sheet closes it.
 */
class SellerViewModel(val activity: PontaLoginActivity) : BaseViewModel(activity) {
    val title = ObservableField<String>("Hubungkan Akun Ponta")
    val pontaId = ObservableField<String>("")
    val password = ObservableField<String>("")
    val errorText = ObservableField<String>("")
    val accountController = AccountController()

    /** Tap on the dimmed area around the sheet. */
    fun onClick(view: View) {
        if (!activity.loadingViewModel.isLoading()) activity.hideSheet()
    }

    /** The sheet's connect button. */
    fun connect() {
        val id = pontaId.get()?.trim() ?: ""
        val pass = password.get() ?: ""
        if (id.isEmpty() || pass.isEmpty()) {
            val missing = if (id.isEmpty()) "Mohon isi Ponta ID" else "Mohon isi kata sandi"
            errorText.set(missing)
            showMessage(missing)
            return
        }
        errorText.set("")
        activity.loadingViewModel.setLoading(true)
        accountController.pontaConnect(id, pass, object : AccountController.PontaCallback {
            override fun onResponseSuccessful(response: PontaResponse) {
                activity.loadingViewModel.setLoading(false)
                if (response.pontaId.isNullOrEmpty()) response.pontaId = id
                activity.finishConnected(response)
            }

            override fun onResponseFailure(message: String?) {
                activity.loadingViewModel.setLoading(false)
                errorText.set(message ?: "Error Login")
                showMessage(message ?: "Error Login")
            }

            override fun onResponseDisconnect() {
                activity.loadingViewModel.setLoading(false)
            }

            override fun onResponseNotSuccessful(errorBody: String?) {
                onResponseFailure(errorBody)
            }

            override fun onDone() {}

            override fun onFailure(t: Throwable?) {
                onResponseFailure(t?.message)
            }

            override fun onNullResponse() {
                onResponseFailure(null)
            }

            override fun onNetNotConnected() {
                activity.loadingViewModel.setLoading(false)
                showNetworkError()
            }
        })
    }

    override fun hideLoading() {
        activity.loadingViewModel.setLoading(false)
    }
}
