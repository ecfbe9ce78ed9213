/*
 * Checks connectivity before each OkHttp request, records the result on the Syrira singleton and
 * fails at once with a localized IOException when offline. Otherwise it rebuilds the request with
 * device, version, token and content headers, keeping the original method and body, and passes it
 * down the chain, turning any failure into a localized exception.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.syrira.apps.Syrira
import com.syrira.apps.R
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetworkCheckInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()

        val context = Syrira.getInstance().applicationContext
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null active network counts as offline, so isConnected is false.
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        // Set before the throw, so the shared flag is updated even when the request is refused.
        Syrira.getInstance().isConnected = isConnected
        if (!isConnected)
            throw IOException(Syrira.getInstance().getString(R.string.no_inet_connection))

        // Customize the request
    val request = original.newBuilder()
        .header("DeviceID", Syrira.deviceId)
        .header("GeneratedDeviceID", Syrira.generatedDeviceId)
        .header("AppVersion", "2.6.1")
        .header("AppVersionID", Syrira.APP_VERSION_ID_HEADER_FORMAT)
        .header("id", Syrira.deviceId)
        .header("token", Syrira.getInstance().searchTokenNonNull)
        .header("Content-Type", "application/json")
        .header("application", "mobile")
        .method(original.method(), original.body())
        .build()

        return try {
            val response = chain.proceed(request)
            response
        } catch (ioe:IOException ) {
            // Any I/O failure from later interceptors or the call itself is reported with the same
            // no-connection message.
            throw IOException(Syrira.getInstance().getString(R.string.no_inet_connection))
        } catch (e:Exception) {
            // Other failures become an unchecked exception carrying a generic error text.
            throw RuntimeException(Syrira.getInstance().getString(R.string.hint_unknown_error))
        }

    }
}
