package unnamed;

/**
 * Callback type for transaction summary detail responses; adds no methods.
 */
public interface TransactionSummariesDetailCallback extends ResponseCallback2 {
}
