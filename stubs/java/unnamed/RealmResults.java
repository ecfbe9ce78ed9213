// Stand-in for Realm (io.realm.RealmResults; Realm's native core does not load on the JVM): part of
// the in-memory store, under the name the app's renamed code gives it.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.OsResults;
import io.realm.internal.SortDescriptor;
import io.realm.internal.TableQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Results of a Realm query (Realm's RealmResults): live, sortable, and able to tell listeners when
 * a committed transaction changed the database. Results made by findAllAsync start unloaded and
 * tell their listeners once loaded.
 */
public class RealmResults<E> extends RealmResultList<E> {
    private boolean loaded;
    private final List<PresenterLifecycle<RealmResults<E>>> listeners = new ArrayList<>();
    private Runnable storeListener;
    private Handler handler;

    public RealmResults(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        super(realm, osResults, clazz, null);
    }

    public RealmResults(BaseRealm realm, OsResults osResults, String className) {
        super(realm, osResults, null, className);
    }

    public boolean load() {
        if (loaded) {
            return false;
        }
        osResults.load();
        loaded = true;
        return true;
    }

    /** The results sorted on {@code fieldName}, as new results. */
    public RealmResults<E> sort(String fieldName, SortDirection direction) {
        return sort(new String[]{fieldName}, new SortDirection[]{direction});
    }

    public RealmResults<E> sort(String[] fieldNames, SortDirection[] directions) {
        realm.checkIfValid();
        boolean[] ascending = new boolean[directions.length];
        for (int i = 0; i < directions.length; i++) {
            ascending[i] = directions[i].ascending;
        }
        SortDescriptor sort = new SortDescriptor(osResults.d, fieldNames, ascending);
        long queryPtr = OsResults.nativeWhere(osResults.a);
        TableQuery query = new TableQuery(osResults.c_2, osResults.d, queryPtr);
        OsResults sorted = OsResults.a(realm.sharedRealm, query, sort, null);
        RealmResults<E> results = className != null
                ? new RealmResults<E>(realm, sorted, className)
                : new RealmResults<E>(realm, sorted, clazz);
        results.load();
        return results;
    }

    // ---- change listeners ------------------------------------------------------------------

    /** Tells {@code listener} about changes; needs a thread with a Looper. */
    public void addChangeListener(PresenterLifecycle<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
        ((ThreadCapabilities) realm.sharedRealm.capabilities)
                .checkCanDeliverNotification("Listeners cannot be used on current thread.");
        if (handler == null) {
            handler = new Handler(Looper.myLooper());
        }
        listeners.add(listener);
        if (storeListener == null) {
            storeListener = () -> handler.post(this::notifyListeners);
            realm.sharedRealm.addChangeListener(storeListener);
        }
        if (!loaded) {
            handler.post(() -> {
                if (load()) {
                    notifyListeners();
                }
            });
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        if (storeListener != null) {
            realm.sharedRealm.removeChangeListener(storeListener);
            storeListener = null;
        }
    }

    void notifyListeners() {
        if (realm.isClosed()) {
            return;
        }
        loaded = true;
        for (PresenterLifecycle<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.accept(this);
        }
    }

    // ---- iteration -------------------------------------------------------------------------

    @Override
    public Iterator<E> iterator() {
        return new CollectionIterator();
    }

    /**
     * Iterates over a snapshot of the results taken when the iterator is made, so objects changed
     * or deleted while iterating do not shift the positions.
     */
    public class CollectionIterator implements Iterator<E> {
        private final List<E> items = new ArrayList<>();
        private int position;

        public CollectionIterator() {
            realm.checkIfValid();
            for (int i = 0; i < size(); i++) {
                items.add(get(i));
            }
        }

        @Override
        public boolean hasNext() {
            return position < items.size();
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return items.get(position++);
        }
    }
}
