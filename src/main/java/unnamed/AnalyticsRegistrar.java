/*
 * Builds one process-wide AnalyticsInstance the first time it is called, from the registry's app
 * options, context and event publisher, and returns that same instance on every later call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzag;

public final class AnalyticsRegistrar implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new AnalyticsRegistrar();

    @Override // unnamed.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        ComponentRegistry componentRegistry = (ComponentRegistry) componentContainer;
        FirebaseAppOptions firebaseApp = (FirebaseAppOptions) componentRegistry.get(FirebaseAppOptions.class);
        Context context = (Context) componentRegistry.get(Context.class);
        EventPublisher publisher = (EventPublisher) componentRegistry.get(EventPublisher.class);
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(publisher);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking on the class: the inner check stops two threads that both saw
        // null from each building an instance.
        if (AnalyticsInstance.instance == null) {
            synchronized (AnalyticsInstance.class) {
                if (AnalyticsInstance.instance == null) {
                    Bundle bundle = new Bundle(1);
                    // The event handler is subscribed and the data-collection default copied into
                    // the bundle only when measurement is enabled; otherwise the bundle stays
                    // empty.
                    if (firebaseApp.isMeasurementEnabled()) {
                        // With Runnable::run as the executor, the handler runs on whichever thread
                        // publishes the event.
                        publisher.subscribe(AnalyticsEvents.class, Runnable::run, AnalyticsEventHandler.INSTANCE);
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    AnalyticsInstance.instance = new AnalyticsInstance(zzag.zza(context, null, null, null, bundle).zza());
                }
            }
        }
        return AnalyticsInstance.instance;
    }
}
