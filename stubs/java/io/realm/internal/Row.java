// Stand-in for Realm (io.realm.internal.Row): one row of an in-memory Table.
package io.realm.internal;

public interface Row {
    boolean isValid();

    Table getTable();

    /** The model object stored in this row, or null for an invalid row. */
    Object getRowObject();
}
