/*
 * Holds a StringBuilder and a four-slot int array of counts, both created empty.
 */
package unnamed;

public final class ParseBuffer {
    public final StringBuilder builder;
    public final int[] counts;

    public ParseBuffer() {
        this.counts = new int[4];
        this.builder = new StringBuilder();
    }
}
