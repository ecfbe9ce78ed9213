package com.pritanor.android.network.models

import com.pritanor.android.network.response.BaseResponse

/**
 * The answer of the push backend to an [SMTRequest]: success (a 2xx status), the status code and
 * the body text.
 */
open class SMTResponse : BaseResponse() {
    var isSuccess: Boolean = false
    var body: String? = null

    override fun toString(): String = "SMTResponse(isSuccess=$isSuccess, responseCode=$responseCode)"
}
