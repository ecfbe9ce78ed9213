package com.pritanor.android.network

enum class HttpMethod {
    GET,
    POST
}
