package unnamed;

/**
 * Stateless provider; the single shared INSTANCE is enough since each get call builds a new
 * object.
 */
public final class ProvidesNonNullFactory implements InstanceProvider {
    public static final ProvidesNonNullFactory INSTANCE = new ProvidesNonNullFactory();

    @Override
    public Object get() {
        ProvidedDependency object = new ProvidedDependency();
        // Kept for the non-null provider contract even though a freshly constructed object cannot
        // be null.
        NullCheck.checkNotNull(
                object,
                "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }
}
