// Stand-in for Realm (io.realm, whose native core does not load on the JVM): the column types the
// app's query code names. Values are kept in memory by the io.realm.internal stand-in.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST, DECIMAL128, OBJECT_ID, UUID
}
