package unnamed;

import java.io.Serializable;

/**
 * Empty Serializable type with no fields.
 */
public class SerializableHolder implements Serializable {
}
