/*
 * Realm proxy for SearchHistoryModel that reads and writes the keyword, isbarcode and timestamp
 * fields in a native Realm row instead of Java fields. A static block registers the three-column
 * object schema; SearchHistoryColumnInfo resolves each column's index by name from a schema;
 * injectContext fills columnInfo and proxyState from the thread-local context, which must happen
 * before any accessor runs. Getters validate the realm before reading, setters branch on the proxy
 * state's flags, and equals and hashCode identify a proxy by realm path, table name and row index.
 */
package unnamed;

import com.syrira.apps.data.models.v2.SearchHistoryModel;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistoryModelRealmProxy extends SearchHistoryModel
        implements RealmProxy {

    public static final OsObjectSchemaInfo objectSchemaInfo;
    public SearchHistoryColumnInfo columnInfo;
    public ObjectProxyState<SearchHistoryModel> proxyState;

    static {
        // Each property is created neither as primary key nor indexed; the boolean passed to
        // convertFromRealmFieldType marks whether the column is required, so keyword may hold null
        // while isbarcode and timestamp may not.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("keyword",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("isbarcode",
                Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("timestamp",
                Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
        // This class name must match getTableName and the name looked up in
        // SearchHistoryColumnInfo.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("SearchHistoryModel", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.nativePtr, persistedProperties, computedProperties);
        objectSchemaInfo = schemaInfo;

        final List<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("keyword");
        fieldNames.add("isbarcode");
        fieldNames.add("timestamp");
        Collections.unmodifiableList(fieldNames);
    }

    public static final class SearchHistoryColumnInfo extends ColumnIndexInfo {
        public long keywordIndex;
        public long isbarcodeIndex;
        public long timestampIndex;

        public SearchHistoryColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Capacity of three, one per persisted column.
            super(3);
            // Each index is obtained by column name from this object schema.
            final OsObjectSchemaInfo sch = osSchemaInfo.getObjectSchemaInfo("SearchHistoryModel");
            this.keywordIndex = addColumnDetails("keyword", sch);
            this.isbarcodeIndex = addColumnDetails("isbarcode", sch);
            this.timestampIndex = addColumnDetails("timestamp", sch);
        }

        @Override
        public final void copy(ColumnIndexInfo rawSrc, ColumnIndexInfo rawDst) {
            // Both arguments must be SearchHistoryColumnInfo or the casts throw
            // ClassCastException.
            final SearchHistoryColumnInfo src = (SearchHistoryColumnInfo) rawSrc;
            final SearchHistoryColumnInfo dst = (SearchHistoryColumnInfo) rawDst;
            dst.keywordIndex = src.keywordIndex;
            dst.isbarcodeIndex = src.isbarcodeIndex;
            dst.timestampIndex = src.timestampIndex;
        }
    }

    public SearchHistoryModelRealmProxy() {
        this.proxyState.unmanaged = false;
    }

    public static SearchHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SearchHistoryColumnInfo(schemaInfo);
    }

    @Override
    public void injectContext() {
        // Returns early on repeat calls, so the first captured context stays in place.
        if (this.proxyState != null) {
            return;
        }
        // The context comes from a thread-local, so this must run on the thread that prepared it,
        // and before any getter or setter, since all of them dereference proxyState and
        // columnInfo.
        final RealmBase.ThreadContext context = RealmBase.threadContext.get();
        columnInfo = (SearchHistoryColumnInfo) context.columnInfo;
        proxyState = new ObjectProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.allowChanges = context.allowChanges;
    }

    @Override
    public ObjectProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isbarcode() {
        // checkIfValid runs before every read, so a realm that can no longer be used throws here
        // rather than during the native row read.
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.isbarcodeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$keyword() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.keywordIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$timestamp() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void realmSet$isbarcode(boolean value) {
        // When unmanaged is set and allowChanges is clear, the write is dropped without error;
        // otherwise it goes through the row's table at the row's index, and the other branch
        // validates the realm before writing the row directly.
        if (proxyState.unmanaged) {
            if (!proxyState.allowChanges) {
                return;
            }
            final RowAccessor row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isbarcodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.isbarcodeIndex, value);
        }
    }

    @Override
    public void realmSet$keyword(String value) {
        ObjectProxyState proxyState = this.proxyState;
        if (proxyState.unmanaged) {
            if (!proxyState.allowChanges) {
                return;
            }
            final RowAccessor row = proxyState.row;
            // Null is stored as a column null, which the schema permits for keyword only.
            if (value == null) {
                row.getTable().setNull(columnInfo.keywordIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.keywordIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.keywordIndex);
                return;
            }
            this.proxyState.row.setString(columnInfo.keywordIndex, value);
        }
    }

    @Override
    public void realmSet$timestamp(long value) {
        ObjectProxyState proxyState = this.proxyState;
        if (proxyState.unmanaged) {
            if (!proxyState.allowChanges) {
                return;
            }
            final RowAccessor row = proxyState.row;
            row.getTable().setLong(columnInfo.timestampIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.timestampIndex, value);
        }
    }

    /**
     * Matches the schema name registered in the static block.
     */
    public static String getTableName() {
        return "SearchHistoryModel";
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker without reading any column.
        if (!RealmBaseObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SearchHistoryModel = proxy[");
        stringBuilder.append("{keyword:");
        StringBuilderUtil.appendAll(stringBuilder, realmGet$keyword() != null ? realmGet$keyword() : "null",
                "}", ",", "{isbarcode:");
        // Each column read is preceded by its own validity check, as in the getters.
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getBoolean(columnInfo.isbarcodeIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getLong(columnInfo.timestampIndex));
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SearchHistoryModelRealmProxy.class != o.getClass()) {
            return false;
        }
        SearchHistoryModelRealmProxy other = (SearchHistoryModelRealmProxy) o;

        // Equality is identity of the stored row: same realm configuration path, same table and
        // same row index, regardless of field values; two proxies for row 4 of the same table in
        // the same realm are equal even if created separately.
        String realmName = proxyState.realm.configuration.path;
        String otherRealmName = other.proxyState.realm.configuration.path;
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    @Override
    public int hashCode() {
        ObjectProxyState<SearchHistoryModel> ps = proxyState;
        String realmName = ps.realm.configuration.path;
        String tableName = ps.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for rowIndex 5 the high half is 0, so it
        // contributes 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
