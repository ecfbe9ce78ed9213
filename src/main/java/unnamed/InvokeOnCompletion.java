/*
 * A job node that forwards a completion or cancellation cause to a stored callback. Both invoke
 * and cancel call the same callback with the cause, and invoke returns Unit. toString adds an
 * identity hash so nodes can be told apart when debugging.
 */
package unnamed;

public final class InvokeOnCompletion extends JobNode<Observer> {
    public final Function1<Throwable, Unit> onCancel;

    public InvokeOnCompletion(Observer job, Function1<? super Throwable, Unit> onCancel) {
        super(job);
        this.onCancel = (Function1<Throwable, Unit>) onCancel;
    }

    @Override
    public Object invoke(Object cause) {
        this.onCancel.invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void cancel(Throwable cause) {
        this.onCancel.invoke(cause);
    }

    @Override
    public String toString() {
        return "InvokeOnCompletion[" + InvokeOnCompletion.class.getSimpleName() + '@' + DebugStrings.identityHash((Object) this) + ']';
    }
}
