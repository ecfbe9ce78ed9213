package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;

import dagger.internal.Factory;

/**
 * Stateless, so the shared INSTANCE is enough.
 */
public final class SupplierConstant implements Factory {
    public static final SupplierConstant INSTANCE = new SupplierConstant();

    @Override
    public Object get() {
        // The field is read only so that its class gets initialised
        int value = EventStoreModule_SchemaVersionFactory.schemaVersion();
        // Always returns 4, boxed as an Integer.
        return 4;
    }
}
