/*
 * Mutable generic pair of a key and a value. Either part may be null, and both can be replaced
 * after construction.
 */
package com.syrira.apps.data.local;

public final class PairModel<T, S> {
    public T key;
    public S value;

    public PairModel(T key, S value) {
        this.key = key;
        this.value = value;
    }

    public final T getKey() {
        return this.key;
    }

    public final S getValue() {
        return this.value;
    }

    public final void setKey(T key) {
        this.key = key;
    }

    public final void setValue(S value) {
        this.value = value;
    }
}
