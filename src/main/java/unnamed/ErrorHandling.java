package unnamed;

/**
 * A one-argument function, and a rethrow that passes a throwable on unchecked.
 */
public final class ErrorHandling {

  public interface Function {
    Object apply(Object value);
  }

  /** Throws the given throwable; a checked one goes out wrapped in a RuntimeException. */
  public static void rethrow(Throwable throwable) {
    if (throwable instanceof RuntimeException) {
      throw (RuntimeException) throwable;
    }
    if (throwable instanceof Error) {
      throw (Error) throwable;
    }
    throw new RuntimeException(throwable);
  }
}
