package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Holds a message field that is parsed lazily from its serialized bytes.
 */
public class LazyMessageField {

  // This is the delayed serialized value of the field.
  public ByteString delayedInput;

  // This is the parsed value of the field. Once set it should not change.
  public volatile MessageLite parsedValue;

  // This will be the memoized form of the value as bytes.
  public volatile ByteString memoizedBytes;


  static {
    ExtensionRegistryLite.getEmptyRegistry();
  }

  /**
   * Parses at most once, using double-checked locking on the volatile field. If there is no input,
   * or the input fails to parse, the default instance and empty bytes are kept for good, and the
   * parse error is not reported.
   */
  public MessageLite getParsedValue(MessageLite defaultInstance) {
    if (parsedValue == null) {
      synchronized (this) {
        if (parsedValue == null) {
          try {
            if (delayedInput != null) {
              parsedValue = defaultInstance.getParserForType().parseFrom(delayedInput, null);
              // Keeps the raw input as the byte form, so getBytes() never reserializes a value
              // that was parsed.
              memoizedBytes = delayedInput;
            } else {
              parsedValue = defaultInstance;
              memoizedBytes = ByteString.EMPTY;
            }
          } catch (InvalidProtocolBufferException e) {
            // Fall back to the default instance instead of rethrowing.
            parsedValue = defaultInstance;
            memoizedBytes = ByteString.EMPTY;
          }
        }
      }
    }
    return parsedValue;
  }

  /**
   * Prefers the memoized bytes, then the raw input. Only otherwise does it serialize the parsed
   * value, and it does that once, under the lock.
   */
  public ByteString getBytes() {
    // Once set, the memoized bytes never change, so they can be read without locking.
    if (memoizedBytes != null) {
      return memoizedBytes;
    }

    // The delayed input is already the serialized form.
    if (delayedInput != null) {
      return delayedInput;
    }

    synchronized (this) {
      if (memoizedBytes != null) {
        return memoizedBytes;
      }

      if (parsedValue == null) {
        memoizedBytes = ByteString.EMPTY;
      } else {
        memoizedBytes = parsedValue.toByteString();
      }

      return memoizedBytes;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LazyMessageField)) {
      return false;
    }

    LazyMessageField os = (LazyMessageField) obj;
    MessageLiteOrBuilder v1 = parsedValue;
    MessageLiteOrBuilder v2 = os.parsedValue;
    // Both unparsed: the byte forms are compared. Only one parsed: the other side is parsed with
    // the same default instance, so equals() may trigger parsing.
    if (v1 == null && v2 == null) {
      return getBytes().equals(os.getBytes());
    } else if (v1 != null && v2 != null) {
      return v1.equals(v2);
    } else if (v1 != null) {
      return v1.equals(os.getParsedValue(v1.getDefaultInstanceForType()));
    } else {
      return getParsedValue(v2.getDefaultInstanceForType()).equals(v2);
    }
  }

  @Override
  public int hashCode() {
    // Equal fields may hold different forms, so all share one hash code.
    return 1;
  }
}
