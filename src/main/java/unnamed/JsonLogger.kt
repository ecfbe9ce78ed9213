package unnamed

import android.util.Log
import com.google.gson.Gson

/** Writes a request body to the debug log as JSON (tag "JsonLogger"). */
class JsonLogger {
    fun logJson(body: Any?) {
        try {
            Log.d(TAG, Gson().toJson(body))
        } catch (e: Exception) {
            Log.d(TAG, body.toString())
        }
    }

    companion object {
        const val TAG = "JsonLogger"
    }
}
