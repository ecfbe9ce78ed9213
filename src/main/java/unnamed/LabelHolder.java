/*
 * A mutable holder for a single label string, initially null.
 */
package unnamed;

public class LabelHolder {

    public String label;

}
