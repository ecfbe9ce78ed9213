package com.pritanor.android.notification

/**
 * The kinds of push message, by the "type" value of the payload. The same value is put as "type"
 * in the extras of the notification's intents, which is how SMTPNActionReceiver picks a handler.
 */
enum class NotificationType(val value: String) {
    SIMPLE("simple"),
    BIG_IMAGE("image"),
    CAROUSEL_PORTRAIT("carouselPortrait"),
    CAROUSEL_LANDSCAPE("carouselLandscape"),
    GIF("gif"),
    AUDIO("audio");

    fun getType(): String = value

    companion object {
        /** The type for a payload value; an unknown or missing value is null. */
        @JvmStatic
        fun fromValue(value: String?): NotificationType? =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
