/*
 * Scheduler that turns each schedule or cancel request into a service Intent built by
 * CommandFactory and starts it on the application context. The work itself is handled by whichever
 * service receives those intents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * {@link SystemAlarmScheduler} is a scheduler which delegates
 * {@link Scheduler#schedule(WorkSpec...)} and
 * {@link Scheduler#cancel(String)} to service intents.
 */
public class SystemAlarmScheduler implements Scheduler {
    public static final String TAG = Logger.tagWithPrefix("SystemAlarmScheduler");

    public final Context context;

    public SystemAlarmScheduler(Context context) {
        // The application context is kept, so the scheduler does not hold a shorter-lived Activity
        // or Service context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(WorkSpec... workSpecs) {
        // One intent is started per WorkSpec; an empty argument list starts nothing.
        for (WorkSpec workSpec : workSpecs) {
            Logger.get()
                    .a(TAG, String.format("Scheduling work with workSpecId %s", workSpec.id));
            // Explicitly call an Intent for a given component.
            Intent scheduleIntent = CommandFactory.createScheduleIntent(context, workSpec.id);
            context.startService(scheduleIntent);
        }
    }

    @Override
    public void cancel(String workSpecId) {
        Intent cancelIntent = CommandFactory.createCancelIntent(context, workSpecId);
        context.startService(cancelIntent);
    }

    @Override
    public boolean hasLimitedSchedulingSlots() {
        // Returns true, telling callers that this scheduler has a limited number of scheduling
        // slots.
        return true;
    }
}
