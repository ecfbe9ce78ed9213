/*
 * Callback that receives a result Bundle delivered under a request key.
 */
package unnamed;

import android.os.Bundle;

public interface ResultCallback4 {

    void onResult(String requestKey, Bundle result);
}
