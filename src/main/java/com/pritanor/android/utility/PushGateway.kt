package com.pritanor.android.utility

/**
 * The push channels a token can come from; [value] is the name sent to the push backend as
 * "gwSource".
 */
enum class PushGateway(val value: String) {
    FCM("fcm"),
    XIAOMI("xiaomi"),
    PUSH_AMP("pushamp")
}
