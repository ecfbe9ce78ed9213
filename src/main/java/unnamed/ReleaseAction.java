package unnamed;

/**
 * Zero-argument action that submits the checkout of the given presenter when invoked.
 */
public final class ReleaseAction extends KotlinLambdaBase implements Function0<Unit> {
    public final CheckoutPresenter owner;

    @Override // unnamed.Function0
    public Object invoke() {
        CheckoutPresenter.submitCheckout(this.owner);
        return Unit.INSTANCE;
    }

    public ReleaseAction(CheckoutPresenter checkoutPresenter) {
        super(0);
        this.owner = checkoutPresenter;
    }
}
