package unnamed;

/**
 * The GoSend switch (configuration key status 2) for the new checkout: whether GoSend can be
 * offered, after which the checkout stops waiting for it and shows the checkout.
 */
public class GoSendStatusCallback implements PreferencesStore.KeyStatusListener {
    public final CheckoutViewModel viewModel;

    public GoSendStatusCallback(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onKeyStatusActive() {
        viewModel.getGoSendAvailable().set(true);
        viewModel.updateLoadingState("fetchGoSendStatus", false);
        viewModel.refreshCheckout();
    }

    @Override
    public void onKeyStatusInactive() {
        viewModel.getGoSendAvailable().set(false);
        viewModel.updateLoadingState("fetchGoSendStatus", false);
        viewModel.refreshCheckout();
    }
}
