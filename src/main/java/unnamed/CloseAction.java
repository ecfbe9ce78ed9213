package unnamed;

/**
 * Zero-argument action that closes its owner when invoked.
 */
public final class CloseAction extends KotlinLambdaBase implements Function0<Unit> {
    public final ViewController owner;

    @Override // unnamed.Function0
    public Object invoke() {
        this.owner.close();
        return Unit.INSTANCE;
    }

    public CloseAction(ViewController viewController) {
        super(0);
        this.owner = viewController;
    }
}
