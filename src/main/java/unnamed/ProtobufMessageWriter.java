/*
 * Writes one length-delimited protobuf message into a DatabaseHandle as field 9 of the enclosing
 * message. writeTo encodes the three strings and sums the encoded size of the fields it writes. It
 * then writes the tag and that size, followed by the fields in ascending field-number order. The
 * note and link fields are left out of both the size and the body when their encoded value is
 * null.
 */
package unnamed;

public class ProtobufMessageWriter implements CrashlyticsController.TransactionBody {

  public final long endTime;
  public final boolean enabled;
  public final String link;
  public final int level;
  public final String note;
  public final int priority;
  public final long startTime;
  public final int tag;
  public final String title;

  @Override
  public void writeTo(DatabaseHandle handle) throws Exception {
    int typeIndex       = this.tag;
    String title        = this.title;
    int level           = this.level;
    long physicalClock  = this.startTime;
    long relativeClock  = this.endTime;
    boolean activeState = this.enabled;
    int layerIndex      = this.priority;
    String section      = this.note;
    String linkTarget   = this.link;
    EncodedString titleLiteral    = DatabaseWriter.toByteString(title);
    EncodedString linkLiteral     = DatabaseWriter.toByteString(linkTarget);
    EncodedString noteLiteral     = DatabaseWriter.toByteString(section);
    int encodedSize     = 0;
    // Wire type 2 marks field 9 as length-delimited, so its byte length has to follow before the
    // fields.
    handle.writeTag(9, 2);
    // Each compute call counts tag plus value bytes for one field. For example, a level of 5 under
    // field 5 takes one tag byte (40) and one value byte, 2 in all.
    encodedSize = (encodedSize
        + DatabaseHandle.computeEnumSize(3, typeIndex)
        + (titleLiteral == null ? 0 : DatabaseHandle.computeBytesSize(4, titleLiteral))
        + DatabaseHandle.computeUInt32Size(5, level)
        + DatabaseHandle.computeUInt64Size(6, physicalClock)
        + DatabaseHandle.computeUInt64Size(7, relativeClock)
        + DatabaseHandle.computeBoolSize(10, activeState)
        + DatabaseHandle.computeUInt32Size(12, layerIndex)
        + (noteLiteral == null ? 0 : DatabaseHandle.computeBytesSize(13, noteLiteral))
        + (linkLiteral == null ? 0 : DatabaseHandle.computeBytesSize(14, linkLiteral)));
    // This length must equal the bytes the writes below produce, or a reader would misparse
    // whatever follows the message.
    handle.writeRawVarint32(encodedSize);
    handle.writeEnum(3, typeIndex);
    handle.writeBytes(4, titleLiteral);
    handle.writeUInt32(5, level);
    handle.writeUInt64(6, physicalClock);
    handle.writeUInt64(7, relativeClock);
    handle.writeBool(10, activeState);
    handle.writeUInt32(12, layerIndex);
    if (noteLiteral != null) {
      handle.writeBytes(13, noteLiteral);
    }
    if (linkLiteral != null) {
      handle.writeBytes(14, linkLiteral);
    }
  }

  /**
   * Only stores the values; all encoding is deferred to writeTo.
   */
  public ProtobufMessageWriter(CrashlyticsController controller,
      int tag,
      String title,
      int level,
      long startTime,
      long endTime,
      boolean enabled,
      int priority,
      String note,
      String link) {
    this.tag = tag;
    this.title = title;
    this.level = level;
    this.startTime = startTime;
    this.endTime = endTime;
    this.enabled = enabled;
    this.priority = priority;
    this.note = note;
    this.link = link;
  }

}
