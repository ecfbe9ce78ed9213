/*
 * A do-nothing handle shared through INSTANCE: dispose has no effect, childCancelled always
 * returns false, and toString returns a fixed name.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override 
    public void dispose() {
    }

    @Override 
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    public String toString() {
        return "NonDisposableHandle";
    }
}
