package unnamed;

/**
 * Provider that also reports the class of what it supplies.
 */
public interface TypedClassSupplier extends TypedProvider {

    Class<?> getType();

}
