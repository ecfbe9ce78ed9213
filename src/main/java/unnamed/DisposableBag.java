/*
 * Keeps Disposables in an open-addressing hash set and disposes each one when it is removed,
 * cleared, or when the bag itself is disposed. The disposed flag is read once without the lock and
 * again inside it, so an already-disposed bag skips synchronization. Clearing and disposing detach
 * the whole set under the lock and dispose its members afterwards, outside the lock. After
 * dispose, add disposes its argument at once instead of keeping it.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A Disposable container that can hold onto multiple other Disposables and allows releasing them all
 * (removing them and disposing them) at once.
 *
 * <p>All methods are thread-safe; operations on the internally maintained collection
 * are synchronized.
 */
public final class DisposableBag implements Disposable, DisposableContainer {

    /**
     * Volatile so the unlocked checks see a dispose made on another thread.
     */
    public volatile boolean disposed;

    /**
     * Created lazily on the first add; null means empty.
     */
    public ObjectHashSet<Disposable> set;

    @Override
    public boolean remove(@NonNull Disposable disposable) {
        // Only an entry that was actually found and removed is disposed; unknown ones are left
        // alone.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }


    @Override
    public boolean add(@NonNull Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectHashSet<Disposable> set = this.set;
                    if (set == null) {
                        set = new ObjectHashSet<>();
                        this.set = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the bag is already disposed, so a late addition is disposed rather
        // than held.
        disposable.dispose();
        return false;
    }


    @Override
    public boolean delete(@NonNull Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            ObjectHashSet<Disposable> set = this.set;
            if (set == null) {
                return false;
            }

            // Probe from the hashed slot until the entry or an empty slot is found.
            Disposable[] table = set.table;
            int mask = set.mask;
            int index = ObjectHashSet.hash(disposable.hashCode()) & mask;
            Object current = table[index];
            if (current == null) {
                return false;
            }
            // Each step moves one slot forward, and the mask wraps the last slot back to slot 0.
            while (!current.equals(disposable)) {
                index = (index + 1) & mask;
                current = table[index];
                if (current == null) {
                    return false;
                }
            }
            // The entry is removed without being disposed; the caller, such as remove, decides
            // whether to dispose it.
            set.backshiftDelete(index, table, mask);
            return true;
        }
    }

    public void clear() {
        if (disposed) {
            return;
        }
        ObjectHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = this.set;
            // Unlike dispose, disposed stays false, so the bag accepts new entries afterwards.
            this.set = null;
        }

        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        ObjectHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;

            set = this.set;
            this.set = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public void disposeAll(ObjectHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.table;
        // The raw table is walked, so empty null slots fail the instanceof test and are skipped.
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once; other errors are collected so the
                    // remaining members still get disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown on its own through wrapOrThrow; two or more are wrapped
            // together in a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
