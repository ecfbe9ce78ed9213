/*
 * Deferred database write. The constructor captures four strings, a code and an owner. A later
 * call to a passes them, with owner.q, to DatabaseWriter.writeRecord against the given handle.
 */
package unnamed;

public class SqlInsertAction implements p22.g {
    public final p22 owner;
    public final int code;
    public final String name;
    public final String value;
    public final String group;
    public final String tag;

    public SqlInsertAction(p22 owner, String name, String value, String group, String tag, int code) {
        this.owner = owner;
        this.name = name;
        this.value = value;
        this.group = group;
        this.tag = tag;
        this.code = code;
    } 

    @Override
    public void a(DatabaseHandle databaseHandle) throws Exception {
        // owner.q is read when a runs, not at construction. code comes before it here, unlike in
        // the constructor, and any exception from writeRecord reaches the caller of a.
        DatabaseWriter.writeRecord(
                databaseHandle,
                this.name,
                this.value,
                this.group,
                this.tag,
                this.code,
                this.owner.q);
    }
}
