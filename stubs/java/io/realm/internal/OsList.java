// Stand-in for Realm (io.realm.internal.OsList, a native list column). The app's models keep no
// Realm lists, so this only carries the row list it wraps.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsList {
    public final Table table;
    public final List<Object> items = new ArrayList<>();

    public OsList(Table table) {
        this.table = table;
    }

    public long size() {
        return items.size();
    }
}
