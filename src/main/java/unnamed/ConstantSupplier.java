/*
 * A component factory whose create ignores the container and returns the object given at
 * construction, the same instance on every call.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantSupplier implements ComponentFactory {
    public final Object value;

    public ConstantSupplier(Object value) { this.value = value; }

    @Override
    public Object create(ComponentContainer componentFactory) {
        return value;
    }
}
