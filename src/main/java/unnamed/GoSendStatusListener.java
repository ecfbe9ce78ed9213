/*
 * Receives the GoSend availability result. It clears the fetch's loading flag, stores the boolean,
 * then refreshes the checkout views in that order.
 */
package unnamed;

public final class GoSendStatusListener implements PreferencesStore.Callback {
    public final CheckoutViewModel viewModel;

    @Override
    public final void onResult(boolean available) {
        viewModel.updateLoadingState("fetchGoSendStatus", false);
        viewModel.getGoSendAvailable().set(available);
        viewModel.updateCheckoutViews();
    }

    public GoSendStatusListener(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
