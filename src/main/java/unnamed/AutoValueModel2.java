/*
 * Declares an abstract class marked for AutoValue that has no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueModel2 {
}
