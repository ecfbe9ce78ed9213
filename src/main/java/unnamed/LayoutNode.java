/*
 * Holds a ConstraintWidget with references to nearby widgets, a child list, a size, a weight and a
 * set of state flags. The constructor sets only the widget, the kind and the enabled flag; every
 * other field keeps its Java default until it is assigned directly.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class LayoutNode {
    public ConstraintWidget node;
    public ConstraintWidget left;
    public ConstraintWidget right;
    public ConstraintWidget top;
    public ConstraintWidget bottom;
    public ConstraintWidget next;
    public int width;
    public int height;
    public int kind;
    public ArrayList<ConstraintWidget> children;
    public ConstraintWidget parent;
    public int depth;
    public boolean enabled = false;
    public int index;
    public float weight = 0;
    public int count;
    public boolean locked;
    public boolean dirty;
    public boolean visible;
    public boolean focused;

    /**
     * children starts as null, so a caller must create the list before adding to it.
     */
    public LayoutNode(ConstraintWidget node, int kind, boolean enabled) {
        this.node = node;
        this.kind = kind;
        this.enabled = enabled;
    }
}
