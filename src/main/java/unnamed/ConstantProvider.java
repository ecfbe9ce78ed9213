/*
 * Provider that returns the object given at construction on every get call.
 */
package unnamed;

import javax.inject.Provider;

public final class ConstantProvider implements Provider {

  public final Object value;

  public ConstantProvider(Object value) {
    this.value = value;
  }

  @Override
  public Object get() {
    return value;
  }
}
