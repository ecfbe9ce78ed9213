/*
 * Computes the sunrise and sunset nearest a given moment at a latitude and longitude. Both times
 * are stored as epoch milliseconds, with a flag for whether the sun is up at that moment. Each
 * calculate call overwrites these fields, and the static instance field is shared.
 */
package unnamed;

public class SunriseCalculator {

    // 0 while the sun is up, 1 otherwise
    public int state;
    public long sunset;
    public long sunrise;

    public static SunriseCalculator instance;

    public void calculate(long millis, double latitude, double longitude) {

        // Days since 2000-01-01 12:00 UTC
        float numberDay = (millis - 946728000000L) / 8.64E07F;
        float M = 0.01720197F * numberDay + 6.24006F;
        double L = 5.236000106378924e-06 * Math.sin(M * 3.0F)
                + (0.00034906598739326 * Math.sin(2.0F * M) + (0.03341960161924362 * Math.sin(M) + M))
                + 1.796593063 + Math.PI;
        double longitudeOffset = -longitude / 360.0;
        double J = Math.round((numberDay - 0.0009F) - longitudeOffset) + 0.0009F;
        double Jt = J + longitudeOffset;
        double T = -0.0069 * Math.sin(2.0 * L) + (0.0053 * Math.sin(M) + Jt);
        double d = Math.asin(Math.sin(0.4092797040939331) * Math.sin(L));
        double latitudeRad = 0.01745329238474369 * latitude;
        // w is the cosine of the hour angle; a value outside -1 to 1 means the sun does not cross
        // the horizon, which gives the two early returns below.
        double w = (Math.sin(-0.10471975803375244) - Math.sin(d) * Math.sin(latitudeRad)) /
                (Math.cos(d) * Math.cos(latitudeRad));

        // The sun never rises
        if (w >= 1) {
            state = 1;
            // Both times are -1 when the sun does not cross the horizon, so callers must check for
            // this before using them.
            sunset = -1;
            sunrise = -1;
            return;
        }

        // The sun never sets
        if (w <= -1) {
            state = 0;
            sunset = -1;
            sunrise = -1;
            return;
        }

        // The hour angle is a fraction of a day. Sunset and sunrise lie that far after and before
        // T, converted from days to milliseconds from the same epoch.
        double hourAngle = (float) (Math.acos(w) / 6.283185307179586);
        sunset = Math.round((T + hourAngle) * 8.64E07) + 946728000000L;
        sunrise = Math.round((T - hourAngle) * 8.64E07) + 946728000000L;
        // The sun counts as up only strictly between sunrise and sunset.
        if (sunrise < millis && sunset > millis) {
            state = 0;
        } else {
            state = 1;
        }
    }

}
