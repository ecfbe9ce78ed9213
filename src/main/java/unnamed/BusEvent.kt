package unnamed

/**
 * An event sent over the EventBus between the app's helpers and its screens: name says what
 * happened (for example "location"), data carries the value that goes with it.
 */
class BusEvent(@JvmField val name: String, @JvmField val data: Any? = null) {
    companion object {
        /** A new device position; data is the android.location.Location. */
        const val LOCATION = "location"
    }
}
