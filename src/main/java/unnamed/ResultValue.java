/*
 * An empty abstract class annotated with @AutoValue that declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ResultValue {
}
