/*
 * Value type for a user identifier: equality, hash and text form all derive from the identifier
 * string alone.
 */
package unnamed;

public final class UserIdentity extends CrashReport.Session.User {
    public final String identifier;

    public UserIdentity(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof UserIdentity) {
            return this.identifier.equals(
                    ((UserIdentity) obj).identifier);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The identifier must be non-null, since both equals and hashCode dereference it.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "User{identifier=" + this.identifier + "}";
    }
}
