/*
 * An abstract object transform; toString prints the simple class name and the identity hash in
 * hex.
 */
package unnamed;

public abstract class ResultTransform {

  public abstract Object transform(Object input);

  @Override
  public String toString() {
    return getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this));
  }
}
