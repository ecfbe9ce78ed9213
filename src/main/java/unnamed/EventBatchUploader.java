/*
 * Uploads one batch of stored transport events to the backend registered under the batch's backend
 * name. Events are read inside the synchronization guard's critical section and sent outside it.
 * The send result then goes into a second critical section together with the events, the batch and
 * the batch size. An empty batch ends the call with nothing sent and no completion step. An
 * unknown backend skips the send and hands a fatal-error response to the completion step.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class EventBatchUploader {
    /**
     * Collaborators passed in through the constructor; LoadEventsSupplier and UploadCompletionTask
     * both receive this object and so can reach them.
     */
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final Executor executor;
    public final SynchronizationGuard synchronizer;
    public final Clock clock;

    public EventBatchUploader(Context context,
                              BackendRegistry backendRegistry,
                              EventStore eventStore,
                              WorkScheduler workScheduler,
                              Executor executor,
                              SynchronizationGuard synchronizer,
                              Clock clock) {

        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.synchronizer = synchronizer;
        this.clock = clock;

    }

    public void uploadEventBatch(TransportContext batch, int batchSize) {

        // The lookup can give null when nothing is registered under the name; that case is handled
        // only after the batch is known to hold events.
        TransportBackend backend = backendRegistry.get(batch.getBackendName());

        // LoadEventsSupplier, given this object and the batch, runs under the guard, and its
        // result is cast to the batch's persisted events.
        Iterable<PersistedEvent> events = (Iterable<PersistedEvent>) this.synchronizer.runCriticalSection(new LoadEventsSupplier(this, batch));
        BackendResponse uploadResult;

        // With no events the call ends here, so neither a send nor the completion task happens.
        if (!events.iterator().hasNext()) {

            return;

        } else if (backend == null) {

            CheckoutNavigator.logFormatted("Uploader", "Unknown backend for %s, deleting event batch for it...", batch);
            // No request is sent; a fatal-error response is passed to the completion step so the
            // batch is still finished there.
            uploadResult = BackendResponse.fatalError();

        } else {

            // Each persisted event is unwrapped to its event, since the backend request carries
            // plain events.
            ArrayList eventsToSend = new ArrayList<>();

            for (PersistedEvent persistedEvent : events) {
                eventsToSend.add(persistedEvent.getEvent());
            }

            final byte[] bytes = batch.getExtras();

            if (1 == 0) {
                throw new IllegalStateException("Missing required properties:" + "");
            } else {

                // The request carries the unwrapped events plus the batch's extras bytes.
                BackendRequest request = BackendRequest.builder().setEvents(eventsToSend).setExtras(bytes).build();

                uploadResult = backend.send(request);

            }

        }

        // The completion step runs in its own critical section, separate from the load, so the
        // network send above takes place outside the guard.
        this.synchronizer.runCriticalSection(new UploadCompletionTask(this, uploadResult, events, batch, batchSize));

    }

}
