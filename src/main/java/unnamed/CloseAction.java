/*
 * A zero-argument Kotlin function that calls close on the ViewController it was built with, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda<Unit> implements Function0<Unit> {
    public final ViewController owner;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.owner.close();
        return Unit.INSTANCE;
    }

    public CloseAction(ViewController viewController) {
        super(0);
        this.owner = viewController;
    }
}
