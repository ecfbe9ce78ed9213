/*
 * Lays out one constraint widget along the horizontal axis in a dependency graph, using a start
 * (left), end (right) and dimension node. reset reads the widget's dimension behavior and anchors.
 * It links the nodes to the parent's run, to the vertical run or to anchor targets, and resolves
 * the width early when it is fixed or follows a fixed parent. update runs as inputs resolve: it
 * settles a match-constraint width from a parent percentage or an aspect ratio shared with the
 * vertical run, then places start and end between their targets by bias. applyToWidget writes the
 * resolved start back to the widget.
 */
package unnamed;

public class HorizontalDependencyRun extends DependencyRun {
   /**
    * Scratch output shared by every instance: computeDimensionPair writes the width to index 0 and
    * the height to index 1, and update reads both back right away, before another call can
    * overwrite them.
    */
   public static int[] dimensions = new int[2];

   /**
    * Marks the start node as LEFT and the end node as RIGHT and sets position to 0; the three
    * nodes themselves come from the superclass.
    */
   public HorizontalDependencyRun(ConstraintWidget widget) {
      super(widget);
      super.start.type = DependencyNode.Type.LEFT;
      super.end.type = DependencyNode.Type.RIGHT;
      super.position = 0;
   }

   /**
    * Derives a width and height that keep ratio, from a horizontal span (endValue - startValue)
    * and a vertical span (otherEnd - otherStart). Each product is rounded by adding 0.5 before
    * truncating. side 0 keeps the height: height 100 with ratio 1.5 gives {150, 100}. side 1 keeps
    * the width and sets result[1] to width times ratio. side -1 tries a width from the height
    * first, then a height from the width. Any other side, or a side -1 case where neither branch
    * matches, leaves result untouched, so callers read the earlier values.
    */
   public final void computeDimensionPair(int[] result, int startValue, int endValue, int otherStart, int otherEnd, float ratio, int side) {
      int width = endValue - startValue;
      int height = otherEnd - otherStart;
      if (side != -1) {
         if (side != 0) {
            if (side == 1) {
               result[0] = width;
               result[1] = (int)(((float)width * ratio) + 0.5F);
            }
         } else {
            result[0] = (int)(((float)height * ratio) + 0.5F);
            result[1] = height;
         }
      } else {
         // Worked case for side -1: width 100, height 100 and ratio 1.5 give ratioWidth 150, which
         // exceeds 100. The second branch then uses ratioHeight = (int)(66.67 + 0.5) = 67 and
         // yields {100, 67}.
         int ratioWidth = (int)(((float)height * ratio) + 0.5F);
         int ratioHeight = (int)(((float)width / ratio) + 0.5F);
         if (ratioWidth <= width && height <= height) {
            result[0] = ratioWidth;
            result[1] = height;
         } else if (width <= width && ratioHeight <= height) {
            result[0] = width;
            result[1] = ratioHeight;
         }
      }

   }

   /**
    * Called whenever a node this run depends on changes. It first tries to settle an unresolved
    * match-constraint width, then places start and end from their first targets. Each step returns
    * early while its inputs are not yet resolved or valid, so the method is expected to run again
    * as other runs resolve.
    */
   @Override
   public void update(Dependency dependency) {
      ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
      // A run whose type has ordinal 3 is handled entirely by applyMatchConstraint on the left and
      // right anchors, and the width and placement logic below is skipped.
      switch (this.type.ordinal()) {
         case 3:
            this.applyMatchConstraint(this.widget.left, this.widget.right, 0);
            return;
         default:
            DimensionAnchor ownDimension = this.dimension;
            // Only an unresolved width under MATCH_CONSTRAINT is computed here; fixed or already
            // resolved widths go straight to placement.
            if (!ownDimension.resolved && super.behavior == matchConstraint) {
               ConstraintWidget current = this.widget;
               int horizontalBehavior = current.horizontalBehavior;
               if (horizontalBehavior != 2) {
                  if (horizontalBehavior == 3) {
                     int verticalBehavior = current.verticalBehavior;
                     // With horizontalBehavior 3 the width follows the aspect ratio. When the
                     // vertical behavior is neither 0 nor 3, the width comes straight from the
                     // vertical dimension's value.
                     if (verticalBehavior != 0 && verticalBehavior != 3) {
                        int ratioSide = current.dimensionRatioSide;
                        int size;
                        // dimensionRatioSide picks multiply or divide: vertical value 200 with
                        // ratio 0.5 gives 100 for sides -1 and 1 and 400 for side 0, and any other
                        // side gives 0.
                        if (ratioSide != -1) {
                           if (ratioSide != 0) {
                              if (ratioSide != 1) {
                                 size = 0;
                              } else {
                                 size = (int)(this.widget.verticalRun.dimension.value * this.widget.dimensionRatio + 0.5F);
                              }
                           } else {
                              size = (int)(this.widget.verticalRun.dimension.value / this.widget.dimensionRatio + 0.5F);
                           }
                        } else {
                           size = (int)(this.widget.verticalRun.dimension.value * this.widget.dimensionRatio + 0.5F);
                        }

                        this.dimension.resolve(size);
                     } else {
                        // When the vertical behavior is 0 or 3, the ratio must be applied using
                        // both spans, so which anchors have targets decides the path below.
                        DependencyNode verticalStart = this.widget.verticalRun.start;
                        DependencyNode verticalEnd = this.widget.verticalRun.end;
                        int hasLeft;
                        if (this.widget.left.target != null) {
                           hasLeft = 1;
                        } else {
                           hasLeft = 0;
                        }

                        int hasTop;
                        if (this.widget.top.target != null) {
                           hasTop = 1;
                        } else {
                           hasTop = 0;
                        }

                        int hasRight;
                        if (this.widget.right.target != null) {
                           hasRight = 1;
                        } else {
                           hasRight = 0;
                        }

                        int hasBottom;
                        if (this.widget.bottom.target != null) {
                           hasBottom = 1;
                        } else {
                           hasBottom = 0;
                        }

                        int ratioSide = this.widget.dimensionRatioSide;
                        float ratio;
                        // With all four anchors connected, the spans come from whichever axis
                        // already has resolved nodes. If the vertical ends are resolved, the
                        // horizontal targets are paired with the vertical values. If the
                        // horizontal ends are resolved, their own values are paired with the
                        // vertical targets. Otherwise every span comes from first targets.
                        if (hasLeft != 0 && hasTop != 0 && hasRight != 0 && hasBottom != 0) {
                           ratio = this.widget.dimensionRatio;
                           if (verticalStart.resolved && verticalEnd.resolved) {
                              if (this.start.valid && this.end.valid) {
                                 int startPos = this.start.targets.get(0).value + this.start.margin;
                                 int endPos = this.end.targets.get(0).value - this.end.margin;
                                 int otherStart = verticalStart.value + verticalStart.margin;
                                 int otherEnd = verticalEnd.value - verticalEnd.margin;
                                 this.computeDimensionPair(dimensions, startPos, endPos, otherStart, otherEnd, ratio, ratioSide);
                                 this.dimension.resolve(dimensions[0]);
                                 this.widget.verticalRun.dimension.resolve(dimensions[1]);
                              }

                              // Returns here even when the horizontal nodes were not valid, so the
                              // later computations are not tried in this call.
                              return;
                           }

                           if (this.start.resolved && this.end.resolved) {
                              if (!verticalStart.valid || !verticalEnd.valid) {
                                 return;
                              }

                              int startPos = this.start.value + this.start.margin;
                              int endPos = this.end.value - this.end.margin;
                              int otherStart = verticalStart.targets.get(0).value + verticalStart.margin;
                              int otherEnd = verticalEnd.targets.get(0).value - verticalEnd.margin;
                              this.computeDimensionPair(dimensions, startPos, endPos, otherStart, otherEnd, ratio, ratioSide);
                              this.dimension.resolve(dimensions[0]);
                              this.widget.verticalRun.dimension.resolve(dimensions[1]);
                           }

                           // The last attempt requires all four nodes to be valid and reads the
                           // first target of each.
                           if (!this.start.valid || !this.end.valid || !verticalStart.valid || !verticalEnd.valid) {
                              return;
                           }

                           int startPos = this.start.targets.get(0).value + this.start.margin;
                           int endPos = this.end.targets.get(0).value - this.end.margin;
                           int otherStart = verticalStart.targets.get(0).value + verticalStart.margin;
                           int otherEnd = verticalEnd.targets.get(0).value - verticalEnd.margin;
                           this.computeDimensionPair(dimensions, startPos, endPos, otherStart, otherEnd, ratio, ratioSide);
                           this.dimension.resolve(dimensions[0]);
                           this.widget.verticalRun.dimension.resolve(dimensions[1]);
                        } else if (hasLeft != 0 && hasRight != 0) {
                           if (!this.start.valid || !this.end.valid) {
                              return;
                           }

                           ratio = this.widget.dimensionRatio;
                           int startPos = this.start.targets.get(0).value + this.start.margin;
                           int endPos = this.end.targets.get(0).value - this.end.margin;
                           // Side 1 divides by the ratio, while sides -1 and 0 multiply. If
                           // clamping changes the derived height, the width is recomputed from the
                           // clamped height so the pair still keeps the ratio. For example, width
                           // 300, ratio 2 and side 1 give height 150; if clamp returned 120, the
                           // width would become 240.
                           if (ratioSide != -1 && ratioSide != 0) {
                              if (ratioSide == 1) {
                                 int width = clamp(endPos - startPos, 0);
                                 int height = (int)((float)width / ratio + 0.5F);
                                 int clampedHeight = clamp(height, 1);
                                 int resolvedWidth = width;
                                 if (height != clampedHeight) {
                                    resolvedWidth = (int)((float)clampedHeight * ratio + 0.5F);
                                 }

                                 this.dimension.resolve(resolvedWidth);
                                 this.widget.verticalRun.dimension.resolve(clampedHeight);
                              }
                           } else {
                              int width = clamp(endPos - startPos, 0);
                              int height = (int)((float)width * ratio + 0.5F);
                              int clampedHeight = clamp(height, 1);
                              int resolvedWidth = width;
                              if (height != clampedHeight) {
                                 resolvedWidth = (int)((float)clampedHeight / ratio + 0.5F);
                              }

                              this.dimension.resolve(resolvedWidth);
                              this.widget.verticalRun.dimension.resolve(clampedHeight);
                           }
                        } else if (hasTop != 0 && hasBottom != 0) {
                           if (!verticalStart.valid || !verticalEnd.valid) {
                              return;
                           }

                           ratio = this.widget.dimensionRatio;
                           int startPos = verticalStart.targets.get(0).value + verticalStart.margin;
                           int endPos = verticalEnd.targets.get(0).value - verticalEnd.margin;
                           if (ratioSide != -1 && ratioSide != 1) {
                              if (ratioSide == 0) {
                                 int height = clamp(endPos - startPos, 1);
                                 int width = (int)((float)height * ratio + 0.5F);
                                 int clampedWidth = clamp(width, 0);
                                 int resolvedHeight = height;
                                 if (width != clampedWidth) {
                                    resolvedHeight = (int)((float)clampedWidth / ratio + 0.5F);
                                 }

                                 this.dimension.resolve(clampedWidth);
                                 this.widget.verticalRun.dimension.resolve(resolvedHeight);
                              }
                           } else {
                              int height = clamp(endPos - startPos, 1);
                              int width = (int)((float)height / ratio + 0.5F);
                              int clampedWidth = clamp(width, 0);
                              int resolvedHeight = height;
                              if (width != clampedWidth) {
                                 resolvedHeight = (int)((float)clampedWidth * ratio + 0.5F);
                              }

                              this.dimension.resolve(clampedWidth);
                              this.widget.verticalRun.dimension.resolve(resolvedHeight);
                           }
                        }
                     }
                  }
               } else {
                  // horizontalBehavior 2 takes a share of the parent's resolved width, rounded:
                  // parent 400 with horizontalBias 0.25 gives 100. Nothing happens until the
                  // parent's width resolves.
                  ConstraintWidget parent = current.parent;
                  if (parent != null) {
                     DependencyNode parentDimension = parent.horizontalRun.dimension;
                     if (parentDimension.resolved) {
                        ownDimension.resolve((int)((float)parentDimension.value * current.horizontalBias + 0.5F));
                     }
                  }
               }
            }
      }

      // Placement needs both start and end to be valid; once start, end and width are all resolved
      // there is nothing left to do.
      if (this.start.valid) {
         if (this.end.valid) {
            if (this.start.resolved && this.end.resolved && this.dimension.resolved) {
               return;
            }

            // With horizontalBehavior 0 and no centering, the widget stretches between its
            // targets. Targets at 10 and 210 with margins 8 and -8 give start 18, end 202 and
            // width 184.
            if (!this.dimension.resolved && super.behavior == matchConstraint) {
               ConstraintWidget current = this.widget;
               if (current.horizontalBehavior == 0 && !current.isCentered()) {
                  DependencyNode startTarget = this.start.targets.get(0);
                  DependencyNode endTarget = this.end.targets.get(0);
                  int startPos = startTarget.value + this.start.margin;
                  int endPos = endTarget.value + this.end.margin;
                  this.start.resolve(startPos);
                  this.end.resolve(endPos);
                  this.dimension.resolve(endPos - startPos);
                  return;
               }
            }

            // With orientation 1, the width is the span between targets capped by dimension.max,
            // raised to minWidth, then capped by maxWidth when that is positive. Span 500, max
            // 400, minWidth 50 and maxWidth 300 give 300.
            if (!this.dimension.resolved && super.behavior == matchConstraint && this.orientation == 1 && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
               DependencyNode startTarget = this.start.targets.get(0);
               DependencyNode endTarget = this.end.targets.get(0);
               int startPos = startTarget.value + this.start.margin;
               int available = Math.min(endTarget.value + this.end.margin - startPos, this.dimension.max);
               int maxWidth = this.widget.maxWidth;
               int size = Math.max(this.widget.minWidth, available);
               int resolvedSize = size;
               if (maxWidth > 0) {
                  resolvedSize = Math.min(maxWidth, size);
               }

               this.dimension.resolve(resolvedSize);
            }

            // Positions can only be set from a known width; otherwise a later update retries.
            if (!this.dimension.resolved) {
               return;
            }

            DependencyNode startTarget = this.start.targets.get(0);
            DependencyNode endTarget = this.end.targets.get(0);
            int startPos = startTarget.value;
            int startWithMargin = this.start.margin + startPos;
            int endPos = endTarget.value;
            int endWithMargin = this.end.margin + endPos;
            float bias = this.widget.bias;
            // When both ends point at the same node, the widget centers on it: bias is forced to
            // 0.5 and margins are dropped. Otherwise the target positions plus margins and the
            // widget's bias are used.
            if (startTarget == endTarget) {
               bias = 0.5F;
            } else {
               startPos = startWithMargin;
               endPos = endWithMargin;
            }

            // The free space is split by the bias: targets 0 and 300, width 100 and bias 0.3 give
            // gap 200, start (int)(60 + 0.5) = 60 and end 160. A negative gap, from a width larger
            // than the span, moves start before startPos.
            int gap = endPos - startPos - this.dimension.value;
            this.start.resolve((int)((float)gap * bias + ((float)startPos + 0.5F)));
            this.end.resolve(this.start.value + this.dimension.value);
         }
      }

   }

   /**
    * Drops the group reference, resets all three nodes and clears the run's resolved flag.
    */
   @Override
   public void clear() {
      this.group = null;
      super.start.reset();
      super.end.reset();
      super.dimension.reset();
      super.resolved = false;
   }

   /**
    * Unlike clear, this keeps the group. It explicitly clears the start and end resolved flags
    * after resetting them, and only unflags the dimension node without resetting it.
    */
   public void invalidate() {
      super.resolved = false;
      super.start.reset();
      super.start.resolved = false;
      super.end.reset();
      super.end.resolved = false;
      super.dimension.resolved = false;
   }

   /**
    * Reports only whether this run can settle the width by itself: every behavior except
    * MATCH_CONSTRAINT counts, and MATCH_CONSTRAINT counts only with horizontalBehavior 0. The
    * nodes' resolved state is not consulted.
    */
   @Override
   public boolean isResolved() {
      boolean result;
      if (super.behavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
         if (this.widget.horizontalBehavior == 0) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Rebuilds this run's links from the widget. It first tries to settle the width (anchored
    * widget, match parent inside a fixed or match-parent parent, or fixed), then wires start and
    * end to their references. While the width is still open under MATCH_CONSTRAINT, it links the
    * dimension to the parent or the vertical run before the final anchor wiring.
    */
   @Override
   public void reset() {
      ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
      ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
      ConstraintWidget.DimensionBehaviour matchParent = ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
      ConstraintWidget current = this.widget;
      // An anchored widget keeps its current width, which skips the behavior lookup below.
      if (current.anchored) {
         this.dimension.resolve(current.getWidth());
      }

      if (!this.dimension.resolved) {
         ConstraintWidget.DimensionBehaviour behaviour = this.widget.getDimensionBehaviour();
         super.behavior = behaviour;
         if (behaviour != matchConstraint) {
            if (behaviour == matchParent) {
               ConstraintWidget parent = this.widget.parent;
               // Match parent needs a parent whose own width is fixed or match parent. The width
               // is then the parent's width minus both margins (360 - 16 - 16 = 328), and start
               // and end are tied to the parent's run.
               if (parent != null && (parent.getDimensionBehaviour() == fixed || parent.getDimensionBehaviour() == matchParent)) {
                  int width = parent.getWidth() - this.widget.left.getMargin() - this.widget.right.getMargin();
                  this.connect(super.start, parent.horizontalRun.start, this.widget.left.getMargin());
                  this.connect(super.end, parent.horizontalRun.end, -this.widget.right.getMargin());
                  this.dimension.resolve(width);
                  return;
               }
            }

            if (super.behavior == fixed) {
               this.dimension.resolve(this.widget.getWidth());
            }
         }
      } else if (super.behavior == matchParent) {
         ConstraintWidget parent = this.widget.parent;
         if (parent != null && (parent.getDimensionBehaviour() == fixed || parent.getDimensionBehaviour() == matchParent)) {
            this.connect(super.start, parent.horizontalRun.start, this.widget.left.getMargin());
            this.connect(super.end, parent.horizontalRun.end, -this.widget.right.getMargin());
            return;
         }
      }

      // With a known width, the position needs only one reference. With both anchors connected,
      // each end is tied to its own target. With one anchor, that end is tied and the other is
      // placed at the width's distance. With none, start is placed at the parent's start plus
      // getMinOffset.
      if (this.dimension.resolved) {
         current = this.widget;
         if (current.anchored) {
            ConstraintAnchor[] anchors = current.mListAnchors;
            if (anchors[0].target != null && anchors[1].target != null) {
               // A centered widget only records its margins here and links no targets.
               if (current.isCentered()) {
                  super.start.margin = this.widget.mListAnchors[0].getMargin();
                  super.end.margin = -this.widget.mListAnchors[1].getMargin();
                  return;
               }

               DependencyNode startTarget = this.findTargetAnchor(this.widget.mListAnchors[0]);
               if (startTarget != null) {
                  int margin = this.widget.mListAnchors[0].getMargin();
                  super.start.targets.add(startTarget);
                  super.start.margin = margin;
                  startTarget.dependents.add(super.start);
               }

               DependencyNode endTarget = this.findTargetAnchor(this.widget.mListAnchors[1]);
               if (endTarget != null) {
                  int margin = -this.widget.mListAnchors[1].getMargin();
                  super.end.targets.add(endTarget);
                  super.end.margin = margin;
                  endTarget.dependents.add(super.end);
               }

               // Both ends are marked delegateToWidgetRun; the single-anchor paths below do not
               // set this flag.
               super.start.delegateToWidgetRun = true;
               super.end.delegateToWidgetRun = true;
               return;
            }

            current = this.widget;
            anchors = current.mListAnchors;
            if (anchors[0].target != null) {
               DependencyNode startTarget = this.findTargetAnchor(anchors[0]);
               if (startTarget != null) {
                  int margin = this.widget.mListAnchors[0].getMargin();
                  super.start.targets.add(startTarget);
                  super.start.margin = margin;
                  startTarget.dependents.add(super.start);
                  this.connect(super.end, super.start, this.dimension.value);
               }

               return;
            }

            if (anchors[1].target != null) {
               DependencyNode endTarget = this.findTargetAnchor(anchors[1]);
               if (endTarget != null) {
                  int margin = -this.widget.mListAnchors[1].getMargin();
                  super.end.targets.add(endTarget);
                  super.end.margin = margin;
                  endTarget.dependents.add(super.end);
                  this.connect(super.start, super.end, -this.dimension.value);
               }

               return;
            }

            // Guidelines, widgets without a parent and widgets with a center target get no links
            // here.
            if (!(current instanceof Guideline) && current.parent != null && current.getAnchor(ConstraintAnchor.Type.CENTER).target == null) {
               current = this.widget;
               this.connect(super.start, current.parent.horizontalRun.start, current.getMinOffset());
               this.connect(super.end, super.start, this.dimension.value);
            }

            return;
         }
      }

      if (super.behavior == matchConstraint) {
         current = this.widget;
         int horizontalBehavior = current.horizontalBehavior;
         if (horizontalBehavior != 2) {
            if (horizontalBehavior == 3) {
               // When both axes use behavior 3, this run takes ownership of the vertical run's
               // start and end nodes as well as its own. In a chain, the width waits on the
               // vertical dimension, start and end. When centered, the two dimensions depend on
               // each other. Otherwise the vertical dimension lists this width as a target without
               // being registered as its dependent.
               if (current.verticalBehavior == 3) {
                  super.start.owner = this;
                  super.end.owner = this;
                  DependencyRun verticalRun = current.verticalRun;
                  verticalRun.start.owner = this;
                  verticalRun.end.owner = this;
                  this.dimension.owner = this;
                  if (current.isInChain()) {
                     this.dimension.targets.add(this.widget.verticalRun.dimension);
                     this.widget.verticalRun.dimension.dependents.add(this.dimension);
                     verticalRun = this.widget.verticalRun;
                     verticalRun.dimension.owner = this;
                     this.dimension.targets.add(verticalRun.start);
                     this.dimension.targets.add(this.widget.verticalRun.end);
                     this.widget.verticalRun.start.dependents.add(this.dimension);
                     this.widget.verticalRun.end.dependents.add(this.dimension);
                  } else if (this.widget.isCentered()) {
                     this.widget.verticalRun.dimension.targets.add(this.dimension);
                     this.dimension.dependents.add(this.widget.verticalRun.dimension);
                  } else {
                     this.widget.verticalRun.dimension.targets.add(this.dimension);
                  }
               } else {
                  // Otherwise the width waits on the vertical dimension and is also notified when
                  // vertical start and end change; start and end in turn wait on the width.
                  DependencyNode verticalDimension = current.verticalRun.dimension;
                  this.dimension.targets.add(verticalDimension);
                  verticalDimension.dependents.add(this.dimension);
                  this.widget.verticalRun.start.dependents.add(this.dimension);
                  this.widget.verticalRun.end.dependents.add(this.dimension);
                  DimensionAnchor ownDimension = this.dimension;
                  ownDimension.delegateToWidgetRun = true;
                  ownDimension.dependents.add(super.start);
                  this.dimension.dependents.add(super.end);
                  super.start.targets.add(this.dimension);
                  super.end.targets.add(this.dimension);
               }
            }
         } else {
            // horizontalBehavior 2: the width waits on the parent's horizontal dimension, and
            // start and end are notified once it resolves.
            ConstraintWidget parent = current.parent;
            if (parent != null) {
               DependencyNode parentDimension = parent.horizontalRun.dimension;
               this.dimension.targets.add(parentDimension);
               parentDimension.dependents.add(this.dimension);
               DimensionAnchor ownDimension = this.dimension;
               ownDimension.delegateToWidgetRun = true;
               ownDimension.dependents.add(super.start);
               this.dimension.dependents.add(super.end);
            }
         }
      }

      current = this.widget;
      ConstraintAnchor[] anchors = current.mListAnchors;
      // Final wiring for widths not settled above. With both anchors connected and no centering,
      // the run itself listens to both targets rather than its nodes. update runs at once for any
      // target already resolved, so an early resolution is not missed, and the run type becomes
      // CENTER.
      if (anchors[0].target != null && anchors[1].target != null) {
         if (current.isCentered()) {
            super.start.margin = this.widget.mListAnchors[0].getMargin();
            super.end.margin = -this.widget.mListAnchors[1].getMargin();
         } else {
            DependencyNode startTarget = this.findTargetAnchor(this.widget.mListAnchors[0]);
            DependencyNode endTarget = this.findTargetAnchor(this.widget.mListAnchors[1]);
            startTarget.dependents.add(this);
            if (startTarget.resolved) {
               this.update(this);
            }

            endTarget.dependents.add(this);
            if (endTarget.resolved) {
               this.update(this);
            }

            super.type = DependencyRun.Type.CENTER;
         }
      } else {
         current = this.widget;
         anchors = current.mListAnchors;
         if (anchors[0].target != null) {
            DependencyNode startTarget = this.findTargetAnchor(anchors[0]);
            if (startTarget != null) {
               int margin = this.widget.mListAnchors[0].getMargin();
               super.start.targets.add(startTarget);
               super.start.margin = margin;
               startTarget.dependents.add(super.start);
               // The single-anchor cases pass 1 when the end depends on the start and -1 when the
               // start depends on the end, both through the width node.
               this.addDependency(super.end, super.start, 1, this.dimension);
            }
         } else if (anchors[1].target != null) {
            DependencyNode endTarget = this.findTargetAnchor(anchors[1]);
            if (endTarget != null) {
               int margin = -this.widget.mListAnchors[1].getMargin();
               super.end.targets.add(endTarget);
               super.end.margin = margin;
               endTarget.dependents.add(super.end);
               this.addDependency(super.start, super.end, -1, this.dimension);
            }
         } else if (!(current instanceof Guideline)) {
            ConstraintWidget parent = current.parent;
            if (parent != null) {
               this.connect(super.start, parent.horizontalRun.start, current.getMinOffset());
               this.addDependency(super.end, super.start, 1, this.dimension);
            }
         }
      }

   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("HorizontalRun ");
      builder.append(this.widget.debugName);
      return builder.toString();
   }

   /**
    * Only the horizontal position is written back, and only once start is resolved; the width is
    * not copied here.
    */
   @Override
   public void applyToWidget() {
      DependencyNode start = super.start;
      if (start.resolved) {
         this.widget.horizontalPosition = start.value;
      }

   }
}
