/*
 * Holds the state of one Data Matrix encoding run. The constructor turns the message into one char
 * per ISO-8859-1 byte. Encoders then advance pos over msg and append to codewords, and they call
 * updateSymbolInfo to pick a symbol large enough for the codewords so far. skipAtEnd hides
 * trailing characters from hasMore and getRemainingCount.
 */
package unnamed;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
  public final String msg;

  public final StringBuilder codewords;

  public Dimension minSize;

  public Dimension maxSize;

  public SymbolShapeHint shape;

  public int pos;

  public int newEncoding;

  public SymbolInfo symbolInfo;

  public int skipAtEnd;

  public EncoderContext(String msg) {
    byte[] msgBinary = msg.getBytes(StandardCharsets.ISO_8859_1);
    StringBuilder sb = new StringBuilder(msgBinary.length);
    // Java writes '?' for any character that can't be mapped, so a '?' byte whose source char is
    // not '?' marks an unsupported character.
    for (int i = 0, c = msgBinary.length; i < c; i++) {
      // Masking with 0xff turns the signed byte back into 0–255, so bytes above 127 keep their
      // Latin-1 value.
      char ch = (char) (msgBinary[i] & 0xff);
      if (ch == '?' && msg.charAt(i) != '?') {
        throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
      }
      sb.append(ch);
    }
    this.msg = sb.toString();
    this.shape = SymbolShapeHint.FORCE_NONE;
    this.codewords = new StringBuilder(msg.length());
    newEncoding = -1;
  }

  public int getCodewordCount() {
    return codewords.length();
  }

  public char getCurrentChar() {
    return msg.charAt(pos);
  }

  public int getRemainingCount() {
    // For example, a length of 10 with skipAtEnd 2 and pos 3 leaves 5 characters.
    return msg.length() - skipAtEnd - pos;
  }

  public boolean hasMore() {
    return pos < msg.length() - skipAtEnd;
  }

  public void updateSymbolInfo() {
    updateSymbolInfo(getCodewordCount());
  }

  public void updateSymbolInfo(int len) {
    // A new lookup happens only when no symbol is chosen yet or len exceeds its capacity. With
    // capacity 8, a len of 8 keeps the symbol and a len of 9 looks up a larger one.
    if (this.symbolInfo == null || len > this.symbolInfo.getDataCapacity()) {
      this.symbolInfo = SymbolInfo.lookup(len, this.shape, this.minSize, this.maxSize, true);
    }
  }
}
