package com.pritanor.android.network.models

import com.pritanor.android.network.HttpMethod
import com.pritanor.android.preference.SMTPreferenceHelper
import org.json.JSONObject

/**
 * One call to the push backend: method, base URL (the "SMT_BASE_URL_PUSHAMP" setting), end point
 * relative to it (may carry a query string), an optional JSON body and the API it belongs to.
 */
class SMTRequest private constructor(
    val httpMethod: HttpMethod,
    val baseUrl: String,
    val endPoint: String,
    val body: JSONObject?,
    val apiId: ApiType
) {

    enum class ApiType {
        PUSH_AMPLIFICATION,
        EVENT_TRACKING,
        TOKEN_REGISTRATION
    }

    /** The full URL: base URL and end point joined by exactly one "/". */
    fun getUrl(): String {
        val base = if (baseUrl.isBlank()) SMTPreferenceHelper.DEFAULT_BASE_URL else baseUrl
        return base.trimEnd('/') + "/" + endPoint.trimStart('/')
    }

    class Builder {
        private var httpMethod = HttpMethod.GET
        private var baseUrl = ""
        private var endPoint = ""
        private var body: JSONObject? = null
        private var apiId = ApiType.PUSH_AMPLIFICATION

        fun setHttpMethod(method: HttpMethod) = apply { httpMethod = method }

        fun setBaseUrl(url: String?) = apply { baseUrl = url ?: "" }

        fun setEndPoint(path: String) = apply { endPoint = path }

        fun setBody(json: JSONObject?) = apply { body = json }

        fun setApiId(type: ApiType) = apply { apiId = type }

        fun build(): SMTRequest = SMTRequest(httpMethod, baseUrl, endPoint, body, apiId)
    }
}
