/*
 * Value object for one thread's name, importance and frame list; equals, hashCode and toString
 * each use exactly these three fields.
 */
package unnamed;

public final class ThreadSnapshot extends CrashReport.Event.Application.ApplicationExecution.ExecutionSignal.Thread {

  public final String name;
  public final int importance;
  public final ImmutableList<CrashReport.Event.Application.ApplicationExecution.ExecutionSignal.Thread.Frame> frames;

  public ThreadSnapshot(String name, int importance, ImmutableList<CrashReport.Event.Application.ApplicationExecution.ExecutionSignal.Thread.Frame> frames) {
    this.name = name;
    this.importance = importance;
    this.frames = frames;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ThreadSnapshot) {
      ThreadSnapshot that = (ThreadSnapshot) object;
      // Compares name with equals called on this snapshot's own name, so a snapshot whose name is
      // null throws here.
      return this.name.equals(that.name)
          && this.importance == that.importance
          && this.frames.equals(that.frames);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in order; after the first two steps h$ is
    // 1000003 ^ name.hashCode(), and later products wrap on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= importance;
    h$ *= 1000003;
    h$ ^= frames.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Thread{"
        + "name=" + name + ", "
        + "importance=" + importance + ", "
        + "frames=" + frames
        + "}";
  }

}
