package unnamed

/**
 * The addresses of the payment gateway's pages, read from Remote Config (with these defaults): the
 * mobile order page, the payment method pages (new, old, optional) and the success pages. The
 * payment web view tells from them which step the shopper is on.
 */
class PaymentFServices {
    fun value(key: String, default: String): String {
        val config = FirebaseRemoteServices.getRemoteConfig() ?: return default
        val text = try {
            config.getString(key)
        } catch (e: Exception) {
            null
        }
        return if (text.isNullOrEmpty()) default else text
    }

    fun apgMobileOrder(): String = value("APG_MOBILE_ORDER", "https://m.tokokita.example/")

    fun apgPaymethodNew(): String = value("APG_PAYMETHOD_NEW", "/checkout/payment-method")

    fun apgPaymethodOld(): String = value("APG_PAYMETHOD_OLD", "/checkout/onepage/paymentmethod")

    fun apgPaymethodOptional(): String = value("APG_PAYMETHOD_OPTIONAL", "")

    fun apgNewSuccessUrl(): String = value("APG_NEW_SUCCESS_URL", "/checkout/success")

    fun apgOldSuccessUrl(): String = value("APG_OLD_SUCCESS_URL", "/checkout/onepage/success")

    fun apgOptionalSuccesUrl(): String = value("APG_OPTIONAL_SUCCESS_URL", "")
}
