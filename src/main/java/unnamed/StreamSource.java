package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source of streams, which it hands to a handler.
 */
public interface StreamSource {

   /** Reads length bytes from the stream it is handed. */
   interface StreamHandler {
      void onStream(InputStream stream, int length) throws IOException;
   }
}
