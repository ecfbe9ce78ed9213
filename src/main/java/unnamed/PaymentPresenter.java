package unnamed;

import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.models.response.PlaceOrderResponse;
import com.syrira.apps.data.models.response.PrepareQuoteResponse;
import com.syrira.apps.data.models.v2.PQRSingleton;
import com.google.gson.Gson;

/**
 * Presenter of the old payment screen (ui/payment/PaymentActivity): holds the payment page's
 * address, method and payload built from the placed order, the Remote Config addresses that tell
 * the payment steps apart, and reports the finished purchase.
 */
public class PaymentPresenter extends BasePresenter<PaymentView> {
    public final DataManager dataManager;
    public Gson gson = new Gson();
    public PaymentRemoteConfig remoteConfig = new PaymentRemoteConfig();
    public AnalyticsTracker analyticsTracker = new AnalyticsTracker();

    /** Set when the screen was opened for a phone credit (pulsa) order. */
    public boolean pulsaMode;
    /** The placed pulsa order, kept for its tracking data. */
    public PlaceOrderResponse paymentResponse;
    public String paymentUrl = "";
    public String payload = "";
    /** "get" unless the placed order names its method (the shop posts: "post"). */
    public String method = "get";

    public PaymentPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /** The prepared quote of the checkout being paid, or null. */
    public PrepareQuoteResponse getQuoteResponse() {
        PQRSingleton quotes = PQRSingleton.getInstance();
        return quotes == null ? null : quotes.pqr;
    }

    /** The payment page reached a success address: the purchase is reported. */
    public void completePayment() {
        if (pulsaMode && paymentResponse != null) {
            new OrderTrackingTask(analyticsTracker, paymentResponse).run();
        } else {
            new QuotePurchaseTrackingTask(analyticsTracker, getQuoteResponse()).run();
        }
    }
}
