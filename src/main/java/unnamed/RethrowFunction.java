/*
 * A shared function that rethrows its argument through ErrorHandling.rethrow and never returns
 * normally.
 */
package unnamed;

public final class RethrowFunction implements ErrorHandling.Function {

  public static final RethrowFunction INSTANCE = new RethrowFunction();

  @Override
  public Object apply(Object throwable) {
    ErrorHandling.rethrow((Throwable) throwable);
    throw null;
  }

}
