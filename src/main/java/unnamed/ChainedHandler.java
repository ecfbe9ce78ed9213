/*
 * Handlers chained through next turn a BitRow into bytes in a caller-supplied output array; EMPTY
 * is a shared TerminalHandler with no successor.
 */
package unnamed;

public abstract class ChainedHandler {
    public static final ChainedHandler EMPTY = new TerminalHandler(null, 0, 0);

    public final ChainedHandler next;

    public ChainedHandler(ChainedHandler next) {
        this.next = next;
    }

    public abstract void process(BitRow bits, byte[] output);
}
