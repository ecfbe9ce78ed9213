package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Retry of the place-order request (legacy checkout): submits the checkout again. */
public final class PlaceOrderRetry implements Function0<Unit> {
    public final CheckoutPresenter presenter;

    public PlaceOrderRetry(CheckoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        CheckoutPresenter.submitCheckout(presenter);
        return Unit.INSTANCE;
    }
}
