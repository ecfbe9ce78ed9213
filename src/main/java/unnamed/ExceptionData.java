/*
 * Immutable value holder for one exception in a crash report. It stores the type, reason, frame
 * list, an optional cause and an overflow count. equals and hashCode compare all five fields.
 */
package unnamed;

import unnamed.CrashReport.Session.Event.Application.Execution;

public final class ExceptionData extends Execution.ExceptionBase {

  /**
   * Compared and hashed without a null check, so it must be non-null; reason and causedBy may be
   * null.
   */
  public final String type;
  public final String reason;
  public final FrameList<Execution.ThreadInfo.Frame> frames;
  public final Execution.ExceptionBase causedBy;
  public final int overflowCount;

  public ExceptionData(
      String type,
      String reason,
      FrameList<Execution.ThreadInfo.Frame> frames,
      Execution.ExceptionBase causedBy,
      int overflowCount) {
    this.type = type;
    this.reason = reason;
    this.frames = frames;
    this.causedBy = causedBy;
    this.overflowCount = overflowCount;
  }

  @Override
  public String toString() {
    return "Exception{"
        + "type="
        + type
        + ", "
        + "reason="
        + reason
        + ", "
        + "frames="
        + frames
        + ", "
        + "causedBy="
        + causedBy
        + ", "
        + "overflowCount="
        + overflowCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two instances are equal only when all five fields match; reason and causedBy treat two nulls
    // as equal.
    if (o instanceof Execution.ExceptionBase) {
      ExceptionData that = (ExceptionData) o;
      return (this.type.equals(that.type))
          && ((this.reason == null ? that.reason == null : this.reason.equals(that.reason)))
          && (this.frames.equals(that.frames))
          && ((this.causedBy == null ? that.causedBy == null : this.causedBy.equals(that.causedBy)))
          && (this.overflowCount == that.overflowCount);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 then XORs one field hash, nulls counting as 0. Field order
    // matters, so swapping reason and type changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (reason == null) ? 0 : reason.hashCode();
    h *= 1000003;
    h ^= frames.hashCode();
    h *= 1000003;
    h ^= (causedBy == null) ? 0 : causedBy.hashCode();
    h *= 1000003;
    h ^= overflowCount;
    return h;
  }
}
