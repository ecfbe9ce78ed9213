// Stand-in for Realm (io.realm.internal.InvalidRow): the row of a deleted or missing object.
package io.realm.internal;

public enum InvalidRow implements Row {
    INSTANCE;

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public Table getTable() {
        throw new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
    }

    @Override
    public Object getRowObject() {
        return null;
    }
}
