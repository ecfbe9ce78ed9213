package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Retry of the place-order request (new checkout): submits the checkout again. */
public final class SubmitCheckoutRetry implements Function0<Unit> {
    public final CheckoutViewModel viewModel;

    public SubmitCheckoutRetry(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        CheckoutViewModel.submitCheckout(viewModel);
        return Unit.INSTANCE;
    }
}
