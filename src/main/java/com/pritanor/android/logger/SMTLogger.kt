package com.pritanor.android.logger

import android.util.Log

/**
 * Logging of the push SDK, written to android.util.Log under the caller's tag. Messages may be
 * null; "internal" messages are SDK diagnostics and go out at debug level.
 */
object SMTLogger {

    private const val PREFIX = "SMT:"

    @JvmStatic
    fun v(tag: String?, message: String?) {
        Log.v(PREFIX + tag, message.toString())
    }

    @JvmStatic
    fun d(tag: String?, message: String?) {
        Log.d(PREFIX + tag, message.toString())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        Log.i(PREFIX + tag, message.toString())
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
        Log.w(PREFIX + tag, message.toString())
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        Log.e(PREFIX + tag, message.toString())
    }

    @JvmStatic
    fun internal(tag: String?, message: String?) {
        Log.d(PREFIX + tag, "[internal] " + message.toString())
    }
}
