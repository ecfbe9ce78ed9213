package unnamed;

/**
 * The result a package callback is given.
 */
public class PackageResult {
}
