/*
 * Hands back the same object, fixed at construction, on every create call and never reads the
 * component container.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantFunction implements ComponentFactory {

    public final Object value;

    public ConstantFunction(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
