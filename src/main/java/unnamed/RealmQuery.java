package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.CheckedRow;
import io.realm.internal.InvalidRow;
import io.realm.internal.Row;
import io.realm.internal.OsList;
import io.realm.internal.OsResults;
import io.realm.internal.SortDescriptor;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.UncheckedRow;

import java.util.Collections;

/**
 * Builds query conditions over a Realm and runs them. When E is not a realm model, schema, table,
 * list and query stay null and findFirst returns null.
 */
public class RealmQuery<E> {
   public final BaseRealm realm;
   public Class<E> clazz;

   // Typed API
   public final ObjectSchema schema;
   public final Table table;
   public final OsList list;
   public final TableQuery query;
   public final boolean notRealmObject;

   // Dynamic API
   public String className;

   /**
    * Creates a query over the objects of {@code clazz} stored in {@code realm}. For classes that are not
    * realm models no schema, table or query is set up.
    *
    * @param realm Realm database of the objects
    * @param clazz Class of the objects that this query will search for.
    */
   public RealmQuery(RealmDatabase realm, Class<E> clazz) {
      this.realm = realm;
      this.clazz = clazz;
      // A class outside RealmModel has no table, so every constructor leaves the query state unset
      // rather than failing here.
      notRealmObject = !RealmModel.class.isAssignableFrom(clazz);
      if (notRealmObject) {
         schema = null;
         table = null;
         list = null;
         query = null;
         return;
      }
      schema = realm.schema.getSchemaForClass((Class) clazz);
      table = schema.table;
      list = null;
      long nativeTablePointer = table.a;
      // The native query starts over the whole table, so with no added conditions findAll returns
      // every object of the class.
      query = new TableQuery(table.b, table, table.nativeWhere(nativeTablePointer));
   }

   /**
    * Narrows an existing result set: the query is taken from the results' native handle, so new
    * conditions apply only to rows already in it.
    */
   public RealmQuery(RealmResults<E> result, Class<E> clazz) {
      realm = result.realm;
      this.clazz = clazz;
      notRealmObject = !RealmModel.class.isAssignableFrom(clazz);
      if (notRealmObject) {
         table = null;
         query = null;
         schema = null;
         list = null;
         return;
      }
      // The schema comes from the class, while the table is the one behind the results.
      schema = realm.getSchema().getSchemaForClass((Class) clazz);
      table = result.osResults.d;
      list = null;
      long nativeTablePointer = OsResults.nativeWhere(result.osResults.a);
      query = new TableQuery(result.osResults.c_2, result.osResults.d, nativeTablePointer);
   }

   /**
    * Use this constructor if you don't know the class at compile time.
    *
    * @param className name of the class the query will search for.
    * @throws IllegalArgumentException if no table exists for {@code className}.
    */
   public RealmQuery(RealmResults<DynamicRealmObject> result, String className) {
      realm = result.realm;
      this.className = className;
      this.notRealmObject = false;
      RealmSchema realmSchema = realm.getSchema();
      // The lookup key is the table name derived from the class name, not the class name itself.
      String tableName = Table.h(className);
      ObjectSchema realmObjectSchema = realmSchema.classToSchema.get(tableName);
      // Cached schema is reused only while its table is still valid and belongs to this class
      if (realmObjectSchema == null || !realmObjectSchema.table.i()
              || !realmObjectSchema.table.b().equals(className)) {
         // Fails before any schema is built, so the cache only ever holds entries for tables that
         // exist.
         if (!realmSchema.realm.sharedRealm.hasTable(tableName)) {
            throw new IllegalArgumentException("The class " + className + " doesn't exist in this Realm.");
         }
         BaseRealm schemaRealm = realmSchema.realm;
         realmObjectSchema = new MutableObjectSchema(schemaRealm, realmSchema, schemaRealm.sharedRealm.getTable(tableName));
         // Replaces a stale or missing entry so later dynamic queries on the same class reuse it.
         realmSchema.classToSchema.put(tableName, realmObjectSchema);
      }

      schema = realmObjectSchema;
      table = schema.table;
      long nativeTablePointer = OsResults.nativeWhere(result.osResults.a);
      query = new TableQuery(result.osResults.c_2, result.osResults.d, nativeTablePointer);
      list = null;
   }


   /**
    * The sort and distinct descriptors are accepted but not passed on; results keep the native
    * query order.
    */
   public final RealmResults<E> createResults(TableQuery query, SortDescriptor sortDescriptor,
                                         SortDescriptor distinctDescriptor, boolean loadResultsImmediately) {
      RealmResults<E> results;
      OsResults osResults = OsResults.a(realm.sharedRealm, query, null, null);
      // A dynamic query (className set) yields DynamicRealmObject results; otherwise results are
      // typed by clazz.
      if (className != null) {
         //noinspection unchecked
         results = (RealmResults<E>) new RealmResults<>(realm, osResults, className);
      } else {
         //noinspection unchecked
         results = new RealmResults<>(realm, osResults, clazz);
      }

      // When false, the results are returned unloaded and fill later, as with findAllAsync.
      if (loadResultsImmediately) {
         results.load();
      }

      return results;
   }

   /**
    * Adds the condition that the integer field {@code fieldName} equals {@code value}, or is null when
    * {@code value} is {@code null}.
    *
    * @param fieldName Field name
    * @param value     Integer value that need to be equal
    * @return The query with the equals condition added.
    */
   public RealmQuery<E> equalToInteger(String fieldName, Integer value) {
      realm.checkIfValid();
      RealmFieldType [] types = {RealmFieldType.INTEGER};
      FieldDescriptor queryFieldDescriptor = FieldDescriptor.create(
              new SchemaConnector(schema.realmSchema), schema.table, fieldName, types);
      // A null value becomes an "is null" condition rather than an equality test against null.
      if (value == null) {
         query.nativeIsNull(query.b, queryFieldDescriptor.getColumnKeys(), queryFieldDescriptor.getNativeTablePointers());
          // Marks the query as needing validation again after a condition is added.
          query.c = false;
      } else {
          long nativeQueryPointer = query.b;

         query.nativeEqual(nativeQueryPointer,queryFieldDescriptor.getColumnKeys(), queryFieldDescriptor.getNativeTablePointers(), value);
          query.c = false;
      }
      return this;

   }


   /**
    * Adds the condition that the integer field {@code fieldName} equals {@code value}, or is null when
    * {@code value} is {@code null}.
    *
    * @param fieldName Field name
    * @param value     Long value that need to be equal
    * @return The query with the equals condition added.
    */
   public RealmQuery<E> equalToLong(String fieldName, Long value) {
      realm.checkIfValid();
      RealmFieldType [] types = {RealmFieldType.INTEGER};
      FieldDescriptor queryFieldDescriptor = FieldDescriptor.create(
              new SchemaConnector(schema.realmSchema), schema.table, fieldName, types);
      // Same null handling as equalToInteger; only the boxed parameter type differs.
      if (value == null) {
         query.nativeIsNull(query.b, queryFieldDescriptor.getColumnKeys(), queryFieldDescriptor.getNativeTablePointers());
         query.c = false;
      } else {
         long nativeQueryPointer = query.b;

         query.nativeEqual(nativeQueryPointer,queryFieldDescriptor.getColumnKeys(), queryFieldDescriptor.getNativeTablePointers(), value);
         query.c = false;
      }
      return this;

   }


   /** Integer form of equalToInteger, as the cart helper calls it. */
   public RealmQuery<E> equalToInt(String fieldName, Integer value) {
      return equalToInteger(fieldName, value);
   }

   /** Long form of equalToLong, as the cart helper calls it. */
   public RealmQuery<E> equalTo(String fieldName, Long value) {
      return equalToLong(fieldName, value);
   }

   /**
    * Executes the query and returns the loaded result as a {@link RealmResults}.
    *
    * @return A {@link RealmResults} containing objects fulfilling the specified conditions in the query.
    */
   public RealmResults<E> findAll() {
      realm.checkIfValid();
      return createResults(query, null, null,true);
   }

   /**
    * Executes the query without loading the result immediately. Fails if the current thread cannot
    * deliver notifications.
    *
    * @return the {@link RealmResults}, not yet loaded.
    */
   public RealmResults<E> findAllAsync() {
      realm.checkIfValid();
      ((ThreadCapabilities) realm.sharedRealm.capabilities).checkCanDeliverNotification("Async query cannot be created on current thread.");
      // Passes false so the results are not loaded on the calling thread.
      return createResults(query, null, null, false);
   }

   /**
    * Finds the first object in the Realm that fulfils the query criteria.
    *
    * @return the first object fulfilling the query's condition(s) or {@code null} if no objects match the query.
    */
   public E findFirst() {
      realm.checkIfValid();
      RealmModel result = null;

      if (notRealmObject) {
         return null;
      }

      // Validates the query before the native find runs.
      query.a();
      // Searches from row 0; a negative index means no row matched.
      long rowIndex = query.nativeFind(query.b, 0L);
      if (rowIndex >= 0L) {
         Row invalidRow = InvalidRow.INSTANCE;
         // The dynamic path returns a checked DynamicRealmObject; the typed path builds a proxy
         // through the schema mediator.
         boolean dynamic = className != null;
         Table rowTable;
         if (dynamic) {
            rowTable = realm.getSchema().getTable(className);
         } else {
            rowTable = realm.getSchema().getTable((Class) clazz);
         }
         if (dynamic) {
            result = new DynamicRealmObject(realm,
                    rowIndex != -1L ? CheckedRow.m(rowTable.b, rowTable, rowIndex) : invalidRow);
         } else {
            RealmProxyMediator mediator = realm.configuration.schemaMediator;
            Row row = rowIndex != -1L ? UncheckedRow.e(rowTable.b, rowTable, rowIndex) : invalidRow;
            RealmSchema realmSchema = realm.getSchema();
            // Column indices must be current before the column info for clazz is read.
            realmSchema.checkIndices();
            result = mediator.newInstance((Class) clazz, realm, row,
                    realmSchema.columnIndices.getColumnInfo((Class) clazz), false, Collections.emptyList());
         }
      }
      //noinspection unchecked
      return (E) result;
   }
}
