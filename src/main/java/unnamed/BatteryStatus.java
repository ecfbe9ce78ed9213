/*
 * Takes one reading of the sticky battery broadcast and stores it as an immutable snapshot of the
 * charging flag and the charge fraction. getChargeState then turns that snapshot into a code of 1,
 * 2 or 3.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryStatus {
    public final boolean charging;
    public final Float batteryLevel;

    public BatteryStatus(Float batteryLevel, boolean charging) {
        this.charging = charging;
        this.batteryLevel = batteryLevel;
    }

    public static BatteryStatus fromContext(Context context) {
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        Float level = null;
        // Registering a null receiver only returns the last sticky battery intent. When that
        // intent is null, the snapshot reports not charging and a null level.
        Intent intent = context.registerReceiver(null, filter);
        boolean isCharging = false;
        if (intent != null) {
            int status = intent.getIntExtra("status", -1);
            if (status != -1 && (status == 2 || status == 5)) {
                isCharging = true;
            }
            int rawLevel = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            if (rawLevel != -1 && scale != -1) {
                // The level is a fraction, not a percentage: a raw value of 50 on a scale of 100
                // gives 0.5.
                level = (float) rawLevel / scale;
            }
        }
        return new BatteryStatus(level, isCharging);
    }

    public int getChargeState() {
        Float level;
        if (charging && (level = this.batteryLevel) != null) {
            // Charging below 0.99 gives 2 and charging at 0.99 or above gives 3, so 0.985 gives 2
            // and 1.0 gives 3. Not charging, or an unknown level, falls through to 1.
            return (double)(float) level < 0.99d ? 2 : 3;
        }
        return 1;
    }
}
