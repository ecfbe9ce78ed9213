package unnamed;

/**
 * The addresses the old payment screen tells the payment steps by, read from Remote Config (with
 * these defaults): the shop's main, staging, mobile and backup hosts, the payment method page, and
 * the success pages (the configured one and the fallback every success return ends in).
 */
public class PaymentRemoteConfig {

    private String value(String key, String fallback) {
        RemoteConfigClient config = FirebaseRemoteServices.getRemoteConfig();
        String text = null;
        if (config != null) {
            try {
                text = config.getString(key);
            } catch (Exception e) {
                text = null;
            }
        }
        return text == null || text.isEmpty() ? fallback : text;
    }

    public String getMainHost() {
        return value("APG_MAIN_HOST", "www.shop.example");
    }

    public String getStagingHost() {
        return value("APG_STAGING_HOST", "stagingm.shop.example");
    }

    public String getMobileHost() {
        return value("APG_MOBILE_HOST", "m.shop.example");
    }

    public String getBackupHost() {
        return value("APG_BACKUP_HOST", "");
    }

    public String getPaymentMethodKey() {
        return value("APG_PAYMETHOD_OLD", "/checkout/onepage/paymentmethod");
    }

    public String getSuccessKey() {
        return value("APG_OLD_SUCCESS_URL", "/checkout/onepage/success");
    }

    public String getSuccessKeyFallback() {
        return value("APG_SUCCESS_URL_FALLBACK", "/success?");
    }
}
