/*
 * Callback that receives the lower and upper bounds of a chosen range.
 */
package unnamed;

public interface RangeChangeListener {
    public void onRangeSelected(double min, double max);
}
