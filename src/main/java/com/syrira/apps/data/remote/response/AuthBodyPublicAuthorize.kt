package com.syrira.apps.data.remote.response

/**
 * Request body payload for public authorize
 *
 * @property uniqueId unique id to authorize
 * @property gimeMeAccess [String] Defaults to "1"
 */
data class AuthBodyPublicAuthorize @JvmOverloads constructor(
    var uniqueId: String?,
    var gimeMeAccess: String? = "1"
)
