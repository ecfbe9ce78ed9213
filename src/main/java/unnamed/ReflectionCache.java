/*
 * Holds process-wide static state: a lock object, a cached reflective Method and an initialized
 * flag. The class defines no behavior of its own.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectionCache {
    public static final Object lock = new Object();
    public static Method cachedMethod;
    public static boolean initialized;
}
