package unnamed;

/**
 * Creates a T and is handed the ComponentRegistry that requested it.
 */
public interface InstanceFactory<T> {
    T create(ComponentRegistry container);
}
