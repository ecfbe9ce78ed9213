/*
 * A zero-argument Kotlin function that calls the static CheckoutPresenter.submitCheckout with the
 * presenter it was built with, then returns Unit. It can be passed anywhere a Function0 callback
 * is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReleaseAction extends Lambda<Unit> implements Function0<Unit> {
    public final CheckoutPresenter owner;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        CheckoutPresenter.submitCheckout(this.owner);
        return Unit.INSTANCE;
    }

    public ReleaseAction(CheckoutPresenter checkoutPresenter) {
        super(0);
        this.owner = checkoutPresenter;
    }
}
