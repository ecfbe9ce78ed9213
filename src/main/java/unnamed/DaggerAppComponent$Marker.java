package unnamed;

/**
 * Marker parameter of the generated component's private constructors, as Dagger writes it
 * (DaggerAppComponent$1); never instantiated, always passed as null.
 */
final class DaggerAppComponent$Marker {
    private DaggerAppComponent$Marker() {
    }
}
