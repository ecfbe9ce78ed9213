package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Uploads one stored batch of events through the backend named in the batch and records the
 * outcome under the synchronization guard.
 */
public class EventBatchUploader {
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final ClockSource clock;
    public final Executor executor;
    public final SynchronizationGuard synchronizer;
    public final ConfigProvider configProvider;

    public EventBatchUploader(Context context,
                              BackendRegistry backendRegistry,
                              EventStore eventStore,
                              ClockSource clock,
                              Executor executor,
                              SynchronizationGuard synchronizer,
                              ConfigProvider configProvider) {

        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.clock = clock;
        this.executor = executor;
        this.synchronizer = synchronizer;
        this.configProvider = configProvider;

    }

    public void uploadEventBatch(EventBatch batch, int batchSize) {

        TransportBackend backend = backendRegistry.get(((StoredEventBatch)batch).backendName);

        // Events are loaded inside the guard; an empty batch returns without sending or recording
        // any result.
        Iterable<PersistedEvent> events = (Iterable<PersistedEvent>) this.synchronizer.run(new LoadEventsSupplier(this, batch));
        UploadResult uploadResult;

        if (!events.iterator().hasNext()) {

            return;

        } else if (backend == null) {

            CheckoutNavigator.log("Uploader", "Unknown backend for %s, deleting event batch for it...", batch);
            uploadResult = UploadResult.failed();

        } else {

            ArrayList eventsToSend = new ArrayList<>();

            for (PersistedEvent persistedEvent : events) {
                eventsToSend.add(((EventWrapper)persistedEvent).event);
            }

            // The batch's extra bytes are passed through unchanged with the events in the request.
            final byte[] bytes = ((StoredEventBatch)batch).extras;

            if (1 == 0) {
                throw new IllegalStateException("Missing required properties:" + "");
            } else {

                BatchRequest request = new BatchRequest(eventsToSend, bytes, null);

                uploadResult = backend.send(request);

            }

        }

        // Completion runs for both the failed and sent paths, with the same events and batch size,
        // inside the guard.
        this.synchronizer.run(new UploadCompletionTask(this, uploadResult, events, batch, batchSize));

    }

}
