// Stand-in for Realm (io.realm.exceptions): thrown when a stored schema needs a migration. The
// in-memory stand-in keeps no files, so it only throws this when told to by a caller.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
