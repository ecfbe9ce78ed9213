/*
 * Collects constraint widgets into a numbered group for one orientation and can measure the
 * group's extent with a LinearSystem. Chains can merge: adoptFrom copies this chain's widgets into
 * another chain and retags their group ids, and connectChains repeats that merge for the recorded
 * target and drops the chain from the list once it is empty. measure solves only this chain's
 * widgets plus their container and leaves the system reset.
 */
package unnamed;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.Chain;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WidgetChain {

    /**
     * Static and shared by every instance, so ids follow creation order: the first chain gets 0
     * and the next gets 1.
     */
    public static int idCounter = 0;
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public int id = -1;
    public int orientation = 0;
    public ArrayList<Measure> measures = null;
    public int lastId = -1;

    public WidgetChain(int orientation) {
        this.id = idCounter++;
        this.orientation = orientation;
    }

    /**
     * Duplicates are found with contains, a linear scan using equals; false means the widget was
     * already present.
     */
    public boolean addWidget(ConstraintWidget widget) {
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    /**
     * Only a chain that has already adopted into another (lastId set) and still holds widgets is
     * merged again into the chain whose id equals lastId. An empty chain removes itself from the
     * caller's list.
     */
    public void connectChains(ArrayList<WidgetChain> chains) {
        int size = widgets.size();
        if (lastId != -1 && size > 0) {
            for (int i = 0; i < chains.size(); i++) {
                WidgetChain chain = chains.get(i);
                if (lastId == chain.id) {
                    adoptFrom(orientation, chain);
                }
            }
        }
        if (size == 0) {
            chains.remove(this);
        }
    }

    /**
     * The orientation argument, not the field, selects the axis: 0 reads left and right, and any
     * other value reads top and bottom. An empty chain returns 0 without touching the system.
     */
    public int measure(LinearSystem system, int orientation) {
        int size = widgets.size();
        if (size == 0) {
            return 0;
        }
        ArrayList<ConstraintWidget> widgetsToMeasure = widgets;
        ConstraintWidget first = widgetsToMeasure.get(0);
        // The first widget's parent must be a ConstraintWidgetContainer, or the cast throws
        // ClassCastException.
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) first.mParent;
        system.reset();
        container.addToSolver(system, false);
        for (int j = 0; j < widgetsToMeasure.size(); j++) {
            ConstraintWidget widget = widgetsToMeasure.get(j);
            widget.addToSolver(system, false);
        }
        if (orientation == 0 && container.mHorizontalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, widgetsToMeasure, 0);
        }
        if (orientation == 1 && container.mVerticalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, widgetsToMeasure, 1);
        }
        // A solver failure is printed and not rethrown, so the extent below is read from whatever
        // values the system holds.
        try {
            system.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Measures are taken before the reset below, while the solved values are still in the
        // system.
        measures = new ArrayList<>();
        for (int i = 0; i < widgetsToMeasure.size(); i++) {
            ConstraintWidget widget = widgetsToMeasure.get(i);
            Measure measure = new Measure(widget, system, orientation);
            measures.add(measure);
        }
        // Example: a container left of 10 and right of 250 gives a width of 240.
        if (orientation == 0) {
            int start = system.getObjectVariableValue(container.mLeft);
            int end = system.getObjectVariableValue(container.mRight);
            system.reset();
            return end - start;
        }
        int top = system.getObjectVariableValue(container.mTop);
        int bottom = system.getObjectVariableValue(container.mBottom);
        system.reset();
        return bottom - top;
    }

    public void adoptFrom(int orientation, WidgetChain chain) {
        for (ConstraintWidget widget : widgets) {
            chain.addWidget(widget);
            if (orientation == 0) {
                widget.horizontalGroup = chain.id;
            } else {
                widget.verticalGroup = chain.id;
            }
        }
        lastId = chain.id;
    }

    @Override
    public String toString() {
        String description = (orientation == 0 ? "Horizontal" : (orientation == 1 ? "Vertical" : (orientation == 2 ? "Both" : "Unknown")))
                + " [" + id + "] <";
        for (ConstraintWidget widget : widgets) {
            description += " " + widget.getDebugName();
        }
        description += " >";
        return description;
    }

    public class Measure {
        public Measure(ConstraintWidget widget, LinearSystem system, int orientation) {
            new WeakReference<>(widget);
            system.getObjectVariableValue(widget.mLeft);
            system.getObjectVariableValue(widget.mTop);
            system.getObjectVariableValue(widget.mRight);
            system.getObjectVariableValue(widget.mBottom);
            system.getObjectVariableValue(widget.mBaseline);
        }
    }
}
