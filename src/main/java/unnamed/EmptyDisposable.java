/*
 * Enum whose constants stand for an always-empty queue. offer throws, poll returns null, isEmpty
 * is true, and clear and dispose do nothing. isDisposed is true only for INSTANCE.
 */
package unnamed;

public enum EmptyDisposable implements FuseableQueue<Object> {

    INSTANCE,
    NEVER;

    private EmptyDisposable() {
    }

    @Override
    public boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void clear() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public int mapIndex(int requestedFusionMode) {
        // Keeps only bit 2 of the requested mode: 3 becomes 2 and 1 becomes 0.
        return requestedFusionMode & 2;
    }

    @Override
    public Object poll() throws Exception {
        return null;
    }
}
