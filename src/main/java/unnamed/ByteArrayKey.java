/*
 * Wraps a byte array so it can serve as a hash key that compares contents rather than array
 * identity. The array is stored by reference, so changing it after hashing leaves the cached hash
 * stale.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class ByteArrayKey {
    public volatile int hash = 0;

    public final byte[] data;

    public ByteArrayKey(byte[] data) {
        super();
        this.data = data;
    }

    public static ByteArrayKey fromUtf8(String key) {
        try {
            return new ByteArrayKey(key.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported.", e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteArrayKey)) {
            return false;
        }

        byte[] other = ((ByteArrayKey) o).data;

        if (data.length != other.length) {
            return false;
        }

        for (int i = 0, len = data.length; i < len; i++) {
            if (data[i] != other[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from the length and folds in each byte as hash*31+b, so {1,2} gives 2,
        // then 63, then 1955. A result of 0 becomes 1 so that 0 can keep meaning "not yet
        // computed".
        int localHash = hash;
        if (localHash == 0) {
            byte[] a = data;
            localHash = a.length;
            for (int i = 0, len = a.length; i < len; i++) {
                localHash = (31 * localHash) + a[i];
            }
            if (localHash == 0) {
                localHash = 1;
            }

            hash = localHash;
        }
        return localHash;
    }
}
