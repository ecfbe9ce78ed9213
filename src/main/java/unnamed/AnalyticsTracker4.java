/*
 * Sets up the Facebook SDK for an application and logs purchases through it. create must run
 * first, because it initializes and activates the SDK and stores the logger that logPurchase
 * reads. logPurchase turns a PurchaseEvent's amount, currency code and parameter bundle into a
 * single purchase call.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;

import java.math.BigDecimal;
import java.util.Currency;

public class AnalyticsTracker4 {
    public AppEventsLogger logger;

    public static AnalyticsTracker4 create(Application app) {
        AppInit.ensureReady();
        // The id is assigned before sdkInitialize, so initialization runs with it.
        FacebookSdk.applicationId = "YOUR_FACEBOOK_APP_ID";
        FacebookSdk.sdkInitialize(app);
        AppEventsLogger.activateApp(app);

        AnalyticsTracker4 tracker = new AnalyticsTracker4();
        tracker.logger = AppEventsLogger.newLogger(app);
        return tracker;
    }

    public void logPurchase(PurchaseEvent transaction) {
        
        AppEventsLogger logger = this.logger;
        BigDecimal beAmount = BigDecimal.valueOf(transaction.amount);
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // code, so nothing is logged then.
        Currency currency = Currency.getInstance(transaction.currencyCode);
        Bundle params = transaction.toBundle();
        AppEventsLoggerImpl facebookLogger = logger.loggerImpl;

        AutomaticAnalyticsLogger.isImplicitPurchaseLoggingEnabled();
        facebookLogger.logPurchase(beAmount, currency, params, false);
    }
}
