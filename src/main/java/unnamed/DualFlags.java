/*
 * Holds two independent int flag sets whose bitwise OR is the combined value. Either set can be
 * reset on its own.
 */
package unnamed;

public class DualFlags {
    public int primaryFlags, secondaryFlags;

    public int getCombinedFlags() {
        return primaryFlags | secondaryFlags;
    }

    /**
     * Only n equal to 1 clears the secondary set. Any other value, including 0 or 2, clears the
     * primary set.
     */
    public void clearFlag(int n) {
        if (n == 1) {
            secondaryFlags = 0;
        } else {
            primaryFlags = 0;
        }
    }
}
