package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

/** The nextRequestWaitMillis value read from a JSON response. */
@AutoValue
public abstract class WaitResponse {

  public static WaitResponse parse(Reader response) throws IOException {
    // The value may arrive either as a string or as a number.
    JsonReader reader = new JsonReader(response);
    try {
      reader.beginObject();
      while (reader.hasNext()) {
        // The first nextRequestWaitMillis key wins. Keys before it are skipped, and keys after it
        // are never read.
        if (reader.nextName().equals("nextRequestWaitMillis")) {
          if (reader.peek() == JsonToken.STRING) {
            // A non-numeric string throws NumberFormatException, which is not an IOException.
            return new AutoValue_WaitResponse(Long.parseLong(reader.nextString()));
          } else {
            return new AutoValue_WaitResponse(reader.nextLong());
          }
        } else {
          reader.skipValue();
        }
      }
      // If we get here we never found the nextRequestWaitMillis field.
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // Closing the JsonReader also closes the Reader passed in, on success and on error.
      reader.close();
    }
  }

}
