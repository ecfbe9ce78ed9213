package com.pritanor.android.network

import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.models.SMTPushAmpResponse
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.network.models.SMTResponse
import com.pritanor.android.network.response.ApiRequest
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs one [SMTRequest] against the push backend with HttpURLConnection, on the calling thread
 * (callers are workers or background executors). JSON goes both ways.
 */
class CoroutineNetworkDispatcher(private val request: SMTRequest) {

    private val tag = CoroutineNetworkDispatcher::class.java.simpleName

    /** The response, or null when the backend could not be reached. */
    fun execute(): SMTResponse? {
        var connection: HttpURLConnection? = null
        return try {
            val url = request.getUrl()
            SMTLogger.d(tag, "${request.httpMethod} $url")
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = request.httpMethod.name
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Accept", "application/json")
            val body = request.body
            if (request.httpMethod == HttpMethod.POST) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write((body?.toString() ?: "{}").toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) }
            val response = when (request.apiId) {
                SMTRequest.ApiType.PUSH_AMPLIFICATION ->
                    SMTPushAmpResponse().also { it.pushAmpData = SMTPushAmpResponse.parse(text) }
                else -> SMTResponse()
            }
            response.isSuccess = code in 200..299
            response.responseCode = code
            response.body = text
            response.requestTime = System.currentTimeMillis()
            response.setSmtApiTypeID(ApiRequest.ApiTypeId.valueOf(request.apiId.name))
            response
        } catch (e: IOException) {
            SMTLogger.e(tag, "Request failed: ${e.message}")
            null
        } catch (e: RuntimeException) {
            SMTLogger.e(tag, "Request failed: ${e.message}")
            null
        } finally {
            connection?.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 15000
    }
}
