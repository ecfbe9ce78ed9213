package unnamed;

import com.syrira.apps.data.models.v2.KeyValuePairModel;

import java.util.List;

/**
 * View contract for payments: the payment page (loading it, posting to it, its cookies), the
 * loading image, messages, and leaving the payment flow on success or error.
 */
public interface PaymentView extends BaseView {
    void showLoadingImage();
    void showRetryDialog();
    void onPaymentSuccess();
    void closePaymentFlow();
    void showUnsuccessfulDialog();

    void loadUrl(String url);
    void showServerError(String message);
    void onPaymentError(String url);
    void openExternalApp(String url);

    void postUrl(String url, byte[] data);
    void onPaymentUrlReady(String url, List<KeyValuePairModel> cookies);
}
