package unnamed

/**
 * Retry action of a stock check: nothing is repeated, because the check runs again by itself the
 * next time the seller's courier, store or address changes.
 */
object StockCheckErrorHandler : () -> Unit {
    override fun invoke() {}
}
