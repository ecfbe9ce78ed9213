/*
 * A single-method factory that builds a TransportBackend from an AutoValueModel.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.TransportBackend;

public interface ItemFactory {
  TransportBackend create(AutoValueModel task);
}
