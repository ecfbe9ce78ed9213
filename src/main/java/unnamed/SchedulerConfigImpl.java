/*
 * An immutable pair of a clock and a per-priority map of config values, with both null-checked in
 * the constructor. equals, hashCode and toString are all built from these two fields.
 */
package unnamed;

import java.util.Map;

public final class SchedulerConfigImpl extends SchedulerConfig {

  public final Clock clock;
  /**
   * Stored as given, so later changes the caller makes to the map show through equals and
   * hashCode.
   */
  public final Map<Priority, SchedulerConfig.ConfigValue> values;

  public SchedulerConfigImpl(Clock clock, Map<Priority, SchedulerConfig.ConfigValue> values) {
    // A null argument fails at construction with a message naming it, so it can't surface later in
    // equals or hashCode.
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SchedulerConfig) {
      SchedulerConfigImpl that = (SchedulerConfigImpl) o;
      return this.clock.equals(that.clock)
          && this.values.equals(that.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying by 1000003 before each XOR makes the hash depend on field order as well as on
    // each field's hash.
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{"
        + "clock=" + clock
        + ", values=" + values
        + "}";
  }

}
