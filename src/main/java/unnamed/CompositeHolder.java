/*
 * A holder entry that keeps the given child array by reference.
 */
package unnamed;

public final class CompositeHolder implements HolderEntry {

  public final ChildEntry[] children;

  public CompositeHolder(
      ChildEntry[] children) {
    super();
    this.children = children;
  }
}
