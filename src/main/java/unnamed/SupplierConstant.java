package unnamed;

/**
 * Stateless, so the shared INSTANCE is enough.
 */
public final class SupplierConstant implements t03 {
    public static final SupplierConstant INSTANCE = new SupplierConstant();

    @Override
    public Object get() {
        // The field is read only so that its class gets initialised
        int value = StaticConfig.value;
        // Always returns 4, boxed as an Integer.
        return 4;
    }
}
