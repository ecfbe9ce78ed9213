/*
 * Holds the names of four easing curves in a shared, mutable static array.
 */
package unnamed;

public class InterpolatorNames {

    public static String[] easingNames =
            {
                    "standard",
                    "accelerate",
                    "decelerate",
                    "linear",
            };

}
