/*
 * Holds a result next to a Throwable callback; toString returns a fixed label whatever the fields
 * hold.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelledResult {
    public Function1<Throwable, Unit> onCancellation;
    public Object result;

    @Override
    public String toString() {
        return "CompletedWithCancellation[null]";
    }
}
