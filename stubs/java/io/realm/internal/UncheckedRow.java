// Stand-in for Realm (io.realm.internal.UncheckedRow): a row of an in-memory Table, pointing at
// the model object that was at the given index when the row was made.
package io.realm.internal;

public class UncheckedRow implements Row {
    public final NativeContext context;
    public final Table table;
    public final Object rowObject;

    UncheckedRow(NativeContext context, Table table, long index) {
        this.context = context;
        this.table = table;
        this.rowObject = table.getRowObject(index);
    }

    /** The row at {@code index} of {@code table}. */
    public static UncheckedRow e(NativeContext context, Table table, long index) {
        return new UncheckedRow(context, table, index);
    }

    @Override
    public boolean isValid() {
        return table.indexOf(rowObject) >= 0;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public Object getRowObject() {
        return rowObject;
    }
}
