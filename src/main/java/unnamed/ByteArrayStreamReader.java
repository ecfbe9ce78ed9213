/*
 * Copies a requested number of bytes from a stream into a shared byte array at a running offset
 * held in a one-element array, so successive calls fill the buffer back to back.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ByteArrayStreamReader implements StreamSource.StreamHandler {
   public final int[] offsetHolder;
   public final byte[] bytes;

   public ByteArrayStreamReader(ByteArraySource source, byte[] bytes, int[] offsetHolder) {
      this.bytes = bytes;
      this.offsetHolder = offsetHolder;
   }

   @Override
   public void onStream(InputStream stream, int length) throws IOException {
      try {
         int read = 0;
         while (read < length) {
            int n = stream.read(this.bytes, this.offsetHolder[0] + read, length - read);
            if (n < 0) {
               break;
            }
            read += n;
         }
         int[] offset = this.offsetHolder;
         offset[0] += length;
      } finally {
         stream.close();
      }

   }
}
