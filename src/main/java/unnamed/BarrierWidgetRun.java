/*
 * Positions a barrier widget from the anchors of the widgets it references. resolveDependencies
 * must run first. It picks the edge from barrierType (0 left, 1 right, 2 top, 3 bottom) and links
 * each counted widget's matching anchor to this run's barrier anchor in both directions.
 * updateDimension then folds those anchors' values into the barrier's value, and applyPosition
 * copies that value into the widget's x or y. reset clears the node and anchor state before the
 * next pass.
 */
package unnamed;

public class BarrierWidgetRun extends DependencyRun {
    public BarrierWidgetRun(LayoutWidget widget) {
        super(widget);
    }

    @Override
    public void updateDimension(NodeDependency dependency) {
        BarrierWidget parent = (BarrierWidget) this.widget;
        int orientation = parent.barrierType;
        // -1 marks "no value seen yet", so the first dependent always sets min. With dependent
        // values 10, 30, 20 and margin 5, orientation 0 or 2 gives 10 + 5 = 15 and orientation 1
        // or 3 gives 30 + 5 = 35. With no dependents the result is -1 + margin or 0 + margin.
        int min = -1;
        int max = 0;
        for (BaseAnchor a : this.barrier.dependents) {
            int value = a.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Left and top barriers sit at the smallest edge of the group; right and bottom barriers
        // sit at the largest.
        if (orientation == 0 || orientation == 2) {
            this.barrier.setValue(min + parent.margin);
        } else {
            this.barrier.setValue(max + parent.margin);
        }
    }

    @Override
    public void resolveDependencies() {
        LayoutWidget parent = this.widget;
        if (parent instanceof BarrierWidget) {
            BaseAnchor a = this.barrier;
            // The anchor is marked resolved as soon as the dependency links are built, before any
            // value is computed.
            a.resolved = true;
            BarrierWidget ct = (BarrierWidget) parent;
            int orientation = ct.barrierType;
            boolean allowsGoneWidget = ct.allowsGoneWidget;
            int count = ct.widgetsCount;
            // Each case links the same way. The referenced widget's anchor lists this barrier in
            // its targets, and the barrier lists that anchor in its dependents, which
            // updateDimension later walks. Left and top use each widget's barrier anchor of its
            // run; right and bottom use its end anchor.
            switch (orientation) {
                case 0:
                    a.type = BaseAnchor.Type.LEFT;
                    for (int i = 0; i < count; i++) {
                        LayoutWidget widget = ct.widgets[i];
                        // Widgets with visibility 8 are skipped unless allowsGoneWidget is set, so
                        // they never shift the barrier.
                        if (allowsGoneWidget || widget.visibility != 8) {
                            BaseAnchor target = widget.horizontalRun.barrier;
                            target.targets.add(this.barrier);
                            this.barrier.dependents.add(target);
                        }
                    }
                    // The barrier widget's own start and end anchors become targets of the
                    // computed anchor, so they depend on its value.
                    addDependency(this.widget.horizontalRun.barrier);
                    addDependency(this.widget.horizontalRun.end);
                    break;
                case 1:
                    a.type = BaseAnchor.Type.RIGHT;
                    for (int i = 0; i < count; i++) {
                        LayoutWidget widget = ct.widgets[i];
                        if (allowsGoneWidget || widget.visibility != 8) {
                            BaseAnchor target = widget.horizontalRun.end;
                            target.targets.add(this.barrier);
                            this.barrier.dependents.add(target);
                        }
                    }
                    addDependency(this.widget.horizontalRun.barrier);
                    addDependency(this.widget.horizontalRun.end);
                    break;
                case 2:
                    a.type = BaseAnchor.Type.TOP;
                    for (int i = 0; i < count; i++) {
                        LayoutWidget widget = ct.widgets[i];
                        if (allowsGoneWidget || widget.visibility != 8) {
                            BaseAnchor target = widget.verticalRun.barrier;
                            target.targets.add(this.barrier);
                            this.barrier.dependents.add(target);
                        }
                    }
                    addDependency(this.widget.verticalRun.barrier);
                    addDependency(this.widget.verticalRun.end);
                    break;
                case 3:
                    a.type = BaseAnchor.Type.BOTTOM;
                    for (int i = 0; i < count; i++) {
                        LayoutWidget widget = ct.widgets[i];
                        if (allowsGoneWidget || widget.visibility != 8) {
                            BaseAnchor target = widget.verticalRun.end;
                            target.targets.add(this.barrier);
                            this.barrier.dependents.add(target);
                        }
                    }
                    addDependency(this.widget.verticalRun.barrier);
                    addDependency(this.widget.verticalRun.end);
                    break;
            }
        }
    }

    /**
     * Reports false for this run type, unlike runs that return true.
     */
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void applyPosition() {
        LayoutWidget widget = this.widget;
        if (widget instanceof BarrierWidget) {
            int orientation = ((BarrierWidget) widget).barrierType;
            // Orientations 0 and 1 are horizontal edges, so the value is an x coordinate; 2 and 3
            // give a y coordinate.
            if (orientation == 0 || orientation == 1) {
                this.widget.x = this.barrier.value;
            } else {
                this.widget.y = this.barrier.value;
            }
        }
    }

    @Override
    public void reset() {
        // Drops the cached node and resets the barrier anchor, so the next resolveDependencies
        // pass starts from scratch.
        this.dependencyNode = null;
        this.barrier.reset();
    }

    /**
     * Makes the link two-way: the given anchor is added to the barrier's targets and the barrier
     * to the anchor's dependents.
     */
    public final void addDependency(BaseAnchor dependency) {
        this.barrier.targets.add(dependency);
        dependency.dependents.add(this.barrier);
    }
}
