package unnamed;

public final class GoSendStatusListener implements PulsaService.StatusCallback {
    public final CheckoutViewModel viewModel;

    @Override
    public final void onStatusChanged(boolean available) {
        viewModel.updateLoadingState("fetchGoSendStatus", false);
        viewModel.goSendAvailable.set(available);
        viewModel.updateCheckoutViews();
    }

    public GoSendStatusListener(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
