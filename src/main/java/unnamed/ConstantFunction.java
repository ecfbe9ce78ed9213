package unnamed;

/**
 * Ignores the container and returns the same object on every call.
 */
public final class ConstantFunction implements ComponentFactory {

    public final Object value;

    public ConstantFunction(Object value) {
        this.value = value;
    }

    @Override
    public Object map(ComponentContainer container) {
        return value;
    }
}
