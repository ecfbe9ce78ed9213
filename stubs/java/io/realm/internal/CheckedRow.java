// Stand-in for Realm (io.realm.internal.CheckedRow): a row that checks its column arguments; in
// memory it is the same as UncheckedRow.
package io.realm.internal;

public class CheckedRow extends UncheckedRow {
    CheckedRow(NativeContext context, Table table, long index) {
        super(context, table, index);
    }

    /** The row at {@code index} of {@code table}. */
    public static CheckedRow m(NativeContext context, Table table, long index) {
        return new CheckedRow(context, table, index);
    }
}
