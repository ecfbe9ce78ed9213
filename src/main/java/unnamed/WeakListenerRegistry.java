package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Helper class for a listener registry that uses a WeakReference to wrap listeners.
 *
 */
public class WeakListenerRegistry<T extends WeakListenerRegistry.WeakEntry> {
    /**
     * Loops below remove entries while iterating. A CopyOnWriteArrayList lets each loop run over a
     * snapshot without throwing.
     */
    public List<T> listeners = new CopyOnWriteArrayList<>();
    public boolean stopped = false;


    /**
     * Registers the weak entry, alongside with its custom data.
     */
    public void register(T l) {
        // Duplicates are detected with WeakEntry.equals, meaning the same data and the same
        // listener. An equal entry keeps its existing notified state, but registering still clears
        // stopped.
        if (!listeners.contains(l)) {
            listeners.add(l);

            l.notified = false;
        }

        // Registering restarts the notifications.
        if (stopped) {
            stopped = false;
        }

    }

    public void notifyListeners(Notifier<T> notifier) {

        // Iteration stops as soon as stopped is set. Entries whose listener was collected are
        // pruned, and entries already marked notified are skipped.
        for (T l : listeners) {
            if (stopped) {
                break;
            }

            Object listener = l.ref.get();

            if (listener == null) {
                listeners.remove(l);
            } else {
                if (!l.notified) {
                    notifier.notifyListener(l, listener);
                }
            }
        }
    }

    public boolean isEmpty() {
        return listeners.isEmpty();
    }

    /**
     * The listener is matched by identity and the data by equals, so data must not be null. Only
     * the first match is removed. Marking it notified makes a notification loop already running on
     * a snapshot skip it.
     */
    public <S, U> void unregister(S listener, U data) {

        for (WeakEntry<S, U> weakEntry : listeners) {

            if (listener == weakEntry.ref.get() && data.equals(weakEntry.data)) {
                weakEntry.notified = true;
                listeners.remove(weakEntry);
                break;
            }
        }
    }

    /**
     * Removes any WeakEntry instances where the listener matches or whose reference is
     * null.
     */
    public void removeForTarget(Object listener) {
        for (T l : listeners) {
            Object ref = l.ref.get();

            // Entries whose listener has already been collected are removed here as well.
            if (ref == null || ref == listener) {
                l.notified = true;
                listeners.remove(l);
            }
        }

    }


    /**
     * Helper interface for the Notifier callback.
     *
     * @param <T> The WeakEntry type where (T) is a subclass of WeakEntry
     */
    public interface Notifier<T extends WeakEntry> {
        void notifyListener(T l, Object listener);
    }

    /**
     * Wrapper class to store a weak reference to the listener as well as the
     * second associated object needed during the register and unregister process.
     *
     * @param <T> The listener class
     * @param <S> The data object class, used for identification purposes.
     */
    public static abstract class WeakEntry<T, S> {
        /**
         * The listener is held weakly, so registering it does not keep it alive.
         */
        public final WeakReference<T> ref;
        public final S data;
        public boolean notified = false;

        public WeakEntry(T listener, S data) {
            this.data = data;
            this.ref = new WeakReference<T>(listener);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o instanceof WeakEntry) {
                WeakEntry we = (WeakEntry) o;

                // Equality depends on the current referent. Once both listeners are collected,
                // entries with equal data compare equal. data must not be null.
                return data.equals(we.data) && ref.get() == we.ref.get();
            }

            return false;
        }

        @Override
        public int hashCode() {
            int result = 17;
            Object listener = ref.get();
            // The hash changes once the listener is collected.
            result = 31 * result + ((listener != null) ? listener.hashCode() : 0);
            result = 31 * result + ((data != null) ? data.hashCode() : 0);
            return result;
        }

    }
}
