/*
 * Supplies a CharSequence on demand through a single getText method.
 */
package unnamed;

public interface CharSequenceSource {

    CharSequence getText();

}
