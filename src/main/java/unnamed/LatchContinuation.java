/*
 * A task continuation that ignores the finished task, hands its latch to TaskUtils.releaseLatch,
 * and returns null.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchContinuation implements Continuation {
    public final CountDownLatch latch;

    public LatchContinuation(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public Object then(Task task) throws Exception {
        TaskUtils.releaseLatch(this.latch);
        return null;
    }
}
