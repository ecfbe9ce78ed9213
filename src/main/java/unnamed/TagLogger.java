/*
 * Analytics tracker subclass that adds a TAG built from the class name; initialize just calls the
 * parent's version.
 */
package unnamed;

public class TagLogger extends AnalyticsTracker2 {

    public static final String TAG = AppUtils2.appendClassName(TagLogger.class, new StringBuilder(), " ");

    @Override
    public void initialize() {
        super.initialize();
    }

}
