/*
 * A value object that holds a thread list, an exception, a signal and a binary list, and is built
 * only through its private constructor. Its equals, hashCode and toString all use those four
 * fields in the same order. Two instances whose fields are all equal therefore compare equal and
 * produce the same hash. None of the fields can be reassigned after construction.
 */
package unnamed;

public final class Execution extends ReportModel.SessionModel.EventModel.AppModel.ExecutionSignal {

    public final ImmutableList<ReportModel.SessionModel.EventModel.AppModel.ExecutionSignal.ThreadInfo> threads;
    public final ReportModel.SessionModel.EventModel.AppModel.ExecutionSignal.ExceptionInfo exception;
    public final ReportModel.SessionModel.EventModel.AppModel.ExecutionSignal.Signal signal;
    public final ImmutableList<ReportModel.SessionModel.EventModel.AppModel.ExecutionSignal.BinaryInfo> binaries;

    private Execution(
            ImmutableList<ReportModel.SessionModel.EventModel.AppModel.ExecutionSignal.ThreadInfo> threads,
            ReportModel.SessionModel.EventModel.AppModel.ExecutionSignal.ExceptionInfo exception,
            ReportModel.SessionModel.EventModel.AppModel.ExecutionSignal.Signal signal,
            ImmutableList<ReportModel.SessionModel.EventModel.AppModel.ExecutionSignal.BinaryInfo> binaries) {
        this.threads = threads;
        this.exception = exception;
        this.signal = signal;
        this.binaries = binaries;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuit: an instance always equals itself without comparing any fields.
        if (o == this) {
            return true;
        }
        if (o instanceof ReportModel.SessionModel.EventModel.AppModel.ExecutionSignal) {
            Execution that = (Execution) o;
            return this.threads.equals(that.threads)
                    && this.exception.equals(that.exception)
                    && this.signal.equals(that.signal)
                    && this.binaries.equals(that.binaries);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // that field's hash. For example, the first step turns 1 into 1000003 before the threads
        // hash is mixed in. Because of this ordering, swapping values between fields changes the
        // result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= threads.hashCode();
        h$ *= 1000003;
        h$ ^= exception.hashCode();
        h$ *= 1000003;
        h$ ^= signal.hashCode();
        h$ *= 1000003;
        h$ ^= binaries.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Execution{"
                + "threads=" + threads + ", "
                + "exception=" + exception + ", "
                + "signal=" + signal + ", "
                + "binaries=" + binaries
                + "}";
    }
}
