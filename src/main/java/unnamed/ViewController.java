package unnamed;

/**
 * Owner that a close action closes.
 */
public interface ViewController {
    void close();
}
