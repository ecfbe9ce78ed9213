/*
 * Transaction body that writes one key and value entry, passing the log flag through to
 * DatabaseWriter. Any exception from the write propagates out of execute.
 */
package unnamed;

public class PropertySetAction implements SessionController.TransactionBody {
    public final String key;
    public final String value;
    public final boolean log;

    public PropertySetAction(SessionController sessionController, String key, String value, boolean log) {
        this.key = key;
        this.value = value;
        this.log = log;
    }

    @Override
    public void execute(DatabaseHandle databaseHandle) throws Exception {
        DatabaseWriter.writeEntry(databaseHandle, this.key, this.value, this.log);
    }
}
