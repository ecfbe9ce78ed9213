package unnamed;

/**
 * The addresses the old payment screen tells the payment steps by, read from Remote Config (with
 * these defaults): the shop's main, staging, mobile and backup hosts, the payment method page, and
 * the success pages (the configured one and the fallback every success return ends in).
 */
public class PaymentRemoteConfig {

    /** Reads Remote Config as the new payment screen does; the old screen shares its keys. */
    private final PaymentFServices services = new PaymentFServices();

    public String getMainHost() {
        return services.value("APG_MAIN_HOST", "www.shop.example");
    }

    public String getStagingHost() {
        return services.value("APG_STAGING_HOST", "stagingm.shop.example");
    }

    public String getMobileHost() {
        return services.value("APG_MOBILE_HOST", "m.shop.example");
    }

    public String getBackupHost() {
        return services.value("APG_BACKUP_HOST", "");
    }

    public String getPaymentMethodKey() {
        return services.apgPaymethodOld();
    }

    public String getSuccessKey() {
        return services.apgOldSuccessUrl();
    }

    public String getSuccessKeyFallback() {
        return services.value("APG_SUCCESS_URL_FALLBACK", "/success?");
    }
}
