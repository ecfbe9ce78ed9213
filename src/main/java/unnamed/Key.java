/*
 * Identifies a resource: implementations feed their identity into a MessageDigest and must define
 * equals and hashCode. ActiveResources uses Keys as HashMap keys.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    /**
     * A shared UTF-8 charset for implementations that convert strings to bytes when updating a
     * digest.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
