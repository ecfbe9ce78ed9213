package com.pritanor.android.media

import com.pritanor.android.logger.SMTLogger
import java.io.File
import java.io.IOException

/**
 * Reads a downloaded media file (a GIF to decode) into memory; a missing or unreadable file gives
 * null.
 */
object MediaSourceResolver {

    private val tag = MediaSourceResolver::class.java.simpleName

    fun resolve(path: String?): ByteArray? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        if (!file.isFile) return null
        return try {
            file.readBytes()
        } catch (e: IOException) {
            SMTLogger.e(tag, "Unable to read $path: ${e.message}")
            null
        }
    }

    @JvmStatic
    fun readMedia(path: String?): ByteArray? = resolve(path)
}
