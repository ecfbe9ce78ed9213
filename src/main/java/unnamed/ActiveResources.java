/*
 * Tracks engine resources that are currently in use through weak references keyed by Key. activate
 * records or replaces the entry for a key, and cleanupActiveResource removes an entry and, when a
 * cacheable resource was kept, hands it to the listener. Both methods synchronize on this instance
 * to guard the shared map. The constructor starts one background thread whose only task is a
 * CleanupRunnable bound to this instance.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ActiveResources {
    /**
     * Plain HashMap, so every read or write must hold this instance's lock, as activate and
     * cleanupActiveResource do.
     */
    public  final Map<Key, ResourceWeakReference> activeEngineResources;
    public final boolean cacheEnabled;
    /**
     * Assigned from outside. It must be set before any cacheable entry is cleaned up, because
     * cleanupActiveResource dereferences it without a null check.
     */
    public EngineResource.ResourceListener listener;
    /**
     * Every ResourceWeakReference is registered here, so the garbage collector enqueues it once
     * its EngineResource is only weakly reachable.
     */
    public final ReferenceQueue<EngineResource<?>> resourceReferenceQueue;

    public ActiveResources(boolean cacheEnabled) {
        Executor sourceExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable runnable) {
                return new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The priority is set inside the new thread because setThreadPriority with
                        // a single argument applies to the calling thread.
                        android.os.Process.setThreadPriority(10);
                        runnable.run();
                    }
                }, "glide-active-resources");
            }
        });
        Map<Key, ResourceWeakReference> hashMap1 = new HashMap<>();
        this.activeEngineResources = hashMap1;
        ReferenceQueue<EngineResource<?>> referenceQueue1 = new ReferenceQueue<EngineResource<?>>();
        this.resourceReferenceQueue = referenceQueue1;
        this.cacheEnabled = cacheEnabled;
        sourceExecutor.execute(new CleanupRunnable(this));
    }

    public synchronized void activate(Key key, EngineResource<?> engineResource) {
        ResourceWeakReference resourceWeakReference = new ResourceWeakReference(key, engineResource, this.resourceReferenceQueue, this.cacheEnabled);
        // HashMap.put returns the previous reference for the same key, or null when the key was
        // new.
        ResourceWeakReference put = this.activeEngineResources.put(key, resourceWeakReference);
        if (put != null) {
            // The replaced reference's strong resource link is dropped and the reference is
            // cleared. A later cleanup of that stale reference then finds resource null and
            // returns before notifying the listener.
            put.resource = null;
            put.clear();
        }
    }

    public void cleanupActiveResource(ResourceWeakReference resourceWeakReference) {
        synchronized (this) {
            this.activeEngineResources.remove(resourceWeakReference.key);
            // The entry is dropped silently when the resource was not cacheable, or when no
            // resource was kept because caching was disabled or the reference was replaced.
            if (!resourceWeakReference.isCacheable || resourceWeakReference.resource == null) {
                return;
            }
        }
        // This runs after the synchronized block, so the listener is called without holding this
        // instance's lock. The kept Resource is wrapped in a fresh EngineResource, because the
        // original one has already been collected.
        EngineResource<?> resourceEngineResource = new EngineResource<>(resourceWeakReference.resource, true, false, resourceWeakReference.key, this.listener);
        this.listener.onResourceReleased(resourceWeakReference.key, resourceEngineResource);
    }

    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final boolean isCacheable;
        public final Key key;
        public Resource<?> resource;

        public ResourceWeakReference(Key key, EngineResource<?> engineResource, ReferenceQueue<? super EngineResource<?>> referenceQueue, boolean z) {
            super(engineResource, referenceQueue);
            CheckoutNavigator.requireNonNull(key, "Argument must not be null");
            this.key = key;
            Resource<?> resource;
            // The underlying Resource is kept strongly only when both the resource is cacheable
            // and caching is enabled. This lets cleanup recover it after the EngineResource
            // wrapper is gone.
            if (engineResource.cacheable && z) {
                resource = engineResource.resource;
                CheckoutNavigator.requireNonNull(resource, "Argument must not be null");
            } else {
                resource = null;
            }
            this.resource = resource;
            this.isCacheable = engineResource.cacheable;
        }
    }
}
