/*
 * Holds four position values and a derived index, which stays -1 until updateCachedIndex runs, so
 * isAlignedColumn is false until then.
 */
package unnamed;

public final class GridPosition {
    public final int firstValue;
    public final int secondValue;
    public final int column;
    public final int span;
    /**
     * The cached current index.
     */
    public int cachedIndex = -1;

    public GridPosition(int firstValue, int secondValue, int column, int span) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.column = column;
        this.span = span;
    }

    /** Checks if in aligned column */
    public boolean isAlignedColumn() {
        // For cachedIndex 7, 7 % 3 = 1, so the column must be exactly 3.
        return cachedIndex != -1 && column == (cachedIndex % 3) * 3;
    }

    /** Store the current index */
    public void updateCachedIndex() {
        // For span 60 and column 4: (60 / 30) * 3 + 4 / 3 = 6 + 1 = 7, using integer division.
        cachedIndex = (span / 30) * 3 + column / 3;
    }

    @Override
    public String toString() {
        return cachedIndex +
                "|" +
                span;
    }
}
