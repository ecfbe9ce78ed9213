/*
 * Checks connectivity before each OkHttp call and tags outgoing requests with device headers. It
 * records the connected state on the application singleton and fails fast with a localized
 * IOException when offline. Otherwise it rebuilds the request with OS, app-version and device
 * headers and turns any failure from the rest of the chain into a localized exception.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.syrira.apps.Syrira
import com.syrira.apps.R
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val cm = Syrira.getInstance().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // A missing active network counts as offline, the same as one that is not connected.
        val isConnected = activeNetwork?.isConnected ?: false
        Syrira.getInstance().isConnected = isConnected
        if (!isConnected) {
            throw IOException(Syrira.getInstance().getString(R.string.no_inet_connection))
        }
        val request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("OS-Version", Build.VERSION.SDK_INT.toString())
        builder.addHeader("App-Version", 26100.toString())
        // header() replaces any existing Device value, while the two addHeader() calls above
        // append to existing values.
        builder.header("Device", Build.MODEL)
        builder.method(request.method(), request.body())
        try {
            return chain.proceed(builder.build())
        } catch (e: IOException) {
            // I/O failures from the chain are rethrown with the offline message, and any other
            // exception becomes a RuntimeException.
            throw IOException(Syrira.getInstance().getString(R.string.no_inet_connection))
        } catch (e: Exception) {
            throw RuntimeException(Syrira.getInstance().getString(R.string.hint_unknown_error))
        }
    }
}
