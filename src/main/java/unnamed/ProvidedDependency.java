package unnamed;

/**
 * The dependency that ProvidesNonNullFactory provides.
 */
public class ProvidedDependency {
}
