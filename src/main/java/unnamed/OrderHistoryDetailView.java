package unnamed;

/**
 * The order detail screen: OrderActionListener plus the payment steps it offers.
 */
public interface OrderHistoryDetailView extends OrderActionListener {

    void showInstallAppDialog(String appName, String paymentName, String packageID);

    void openPaymentDeeplink(String deeplinkSchema);
}
