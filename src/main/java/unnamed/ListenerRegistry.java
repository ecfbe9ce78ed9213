package unnamed;

/**
 * Forwards each found point to the collector, if one is attached.
 */
public class ListenerRegistry implements PossiblePointCallback {
    public PointCollector collector;

    @Override
    public void onPointFound(DetectedPoint resultPoint) {
        // The field is read once into a local so the null check and the add use the same object.
        PointCollector current = this.collector;
        if (current != null) {
            current.points.add(resultPoint);
        }
    }
}
