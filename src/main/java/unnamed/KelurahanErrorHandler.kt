package unnamed

/** Retry of the kelurahan look-up of the location picker: nothing is repeated. */
class KelurahanErrorHandler private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = KelurahanErrorHandler()
    }
}
