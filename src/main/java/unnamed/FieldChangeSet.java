package unnamed;

/**
 * The set of fields that changed on an object.
 */
public class FieldChangeSet {
}
