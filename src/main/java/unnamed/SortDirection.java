/*
 * Two sort orders, each carrying a boolean that is true only for ASCENDING.
 */
package unnamed;

public enum SortDirection {
    ASCENDING(true),
    DESCENDING(false);

    public final boolean ascending;

    SortDirection(boolean ascending) {
        this.ascending = ascending;
    }
}
