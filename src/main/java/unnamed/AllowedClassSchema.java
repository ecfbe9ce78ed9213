/*
 * Restricts a delegate schema to a subset of its model classes. The constructor keeps only the
 * requested classes that the delegate also reports. Each per-class operation checks membership
 * before forwarding to the delegate. getSchemaInfos filters the delegate's map down to that same
 * set. With a null delegate the allowed set stays empty, so every per-class call throws and
 * getSchemaInfos returns an empty map.
 */
package unnamed;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema that delegates to another schema but only exposes an allowed subset of its model classes.
 */
public class AllowedClassSchema extends RealmSchema {

    public final RealmSchema delegate;
    public final Set<Class<? extends RealmModel>> allowedClasses;

    /**
     * Creates a new instance of AllowedClassSchema.
     *
     * @param decoratedSchema the schema to extend. May be {@code null}.
     * @param modelClasses classes to associate with this schema
     */
    public AllowedClassSchema(RealmSchema decoratedSchema, Collection<Class<? extends RealmModel>> modelClasses) {
        delegate = decoratedSchema;
        // This local set shadows the field; it is filled while mutable and only then stored as a
        // read-only view.
        HashSet<Class<? extends RealmModel>> allowedClasses = new HashSet <Class<? extends RealmModel>>();
        if (decoratedSchema != null) {
            // Validate that each model belongs to the delegate schema
            Set<Class<? extends RealmModel>> decoratedClasses = decoratedSchema.getModelClasses();
            for (Class<? extends RealmModel> model : modelClasses) {
                // Ignore classes not in the delegate
                if (decoratedClasses.contains(model)) {
                    allowedClasses.add(model);
                }
            }
        }
        // getModelClasses hands out this view directly, so callers cannot add or remove allowed
        // classes.
        this.allowedClasses = Collections.unmodifiableSet(allowedClasses);
    }

    @Override
    public ColumnInfo getSchemaForClass(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The check comes first, so a class the delegate knows but that is not allowed still fails
        // with IllegalArgumentException.
        checkClassInSchema(clazz);
        return delegate.getSchemaForClass(clazz, schemaInfo);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getSchemaInfos() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> result = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        // Returning before the loop avoids dereferencing a null delegate.
        if (delegate == null) {
            return result;
        }
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> delegateInfo = delegate.getSchemaInfos();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegateInfo.entrySet()) {
            // Entries are copied only for allowed keys, so the result never exceeds the allowed
            // set.
            if (allowedClasses.contains(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return allowedClasses;
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClassInSchema(clazz);
        // This forwards to the delegate's resolveTableName, not to its getTableName.
        return delegate.resolveTableName(clazz);
    }

    @Override
    public <E extends RealmModel> E createOrUpdate(Class<E> clazz, Object json, Row row, ColumnInfo columnInfo, boolean update, List<String> excludeFields) {
        checkClassInSchema(clazz);
        return delegate.createOrUpdate(clazz, json, row, columnInfo, update, excludeFields);
    }

    @Override
    public boolean isInitialized() {
        //noinspection SimplifiableIfStatement
        if (delegate == null) {
            // A schema without a delegate has nothing to initialize, so it counts as ready.
            return true;
        } else {
            return delegate.isInitialized();
        }
    }


    /**
     * The exception message is the class name followed by the fixed text.
     */
    public final void checkClassInSchema(Class<? extends RealmModel> clazz) {
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(StringUtil.appendClass(clazz, new StringBuilder(),
                    " is not part of the schema for this Realm"));
        }
    }
}
