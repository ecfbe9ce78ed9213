/*
 * Final pair of a Realm model object and its optional field change set, with value equality and
 * hashing over both.
 */
package unnamed;

public class ModelChange<E extends RealmModel> {
    public final E object;

    // May be null.
    public final FieldChangeSet changeset;

    public ModelChange(E object, FieldChangeSet changeset) {
        this.object = object;
        this.changeset = changeset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ModelChange.class != o.getClass()) return false;

        ModelChange<?> that = (ModelChange<?>) o;

        // object must be non-null for equals and hashCode to work; two null changesets compare
        // equal.
        return object.equals(that.object)
            && (changeset != null ? changeset.equals(that.changeset) : that.changeset == null);
    }

    @Override
    public int hashCode() {
        int result = object.hashCode();
        result = 31 * result + (changeset != null ? changeset.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return AppUtils2.newBuilder("ObjectChange{object=").append(object)
            .append(", changeset=").append(changeset).append('}').toString();
    }
}
