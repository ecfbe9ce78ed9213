/*
 * Wraps a Runnable in a disposable reference; toString reports it as disposed once the held value
 * is null, and shows the value otherwise.
 */
package unnamed;

public final class RunnableDisposable extends DisposableReference<Runnable> {

    public static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils2.builderOf("RunnableDisposable(disposed=");
        builder.append(get() == null);
        builder.append(", ");
        builder.append(get());
        builder.append(")");
        return builder.toString();
    }
}
