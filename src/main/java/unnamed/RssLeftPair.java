package unnamed;

/**
 * A column of grid positions that derives one ViterbiConfig from the positions' values and then
 * drops the positions that disagree with it. buildPair sorts each position into one of four
 * tallies by its cached index modulo 3. Right columns add 2 to that index first. If the first
 * values pass range checks, buildPair builds the config and calls removeInvalidPairs, which
 * depends on the cached indexes that buildPair just refreshed.
 */
public final class RssLeftPair extends ViterbiColumn {

  public final boolean isLeft;

  public RssLeftPair(ViterbiLattice owner, boolean isLeft) {
    super(owner);
    this.isLeft = isLeft;
  }

  public ViterbiConfig buildPair() {
    GridPosition[] positions = this.positions;
    ValueTally outsideEven = new ValueTally();
    ValueTally outsideChar = new ValueTally();
    ValueTally insideEven = new ValueTally();
    ValueTally insideChar = new ValueTally();
    for (GridPosition p : positions) {
      if (p != null) {
        p.updateCachedIndex();
        // Only span modulo 30 is used; for example, span 47 gives weight 17.
        int weight = p.span % 30;
        int value = p.cachedIndex;
        // For the same index, a right column lands in the class one step back. Index 4 is class 1
        // on the left and class 0 on the right (6 % 3).
        if (!isLeft) {
          value += 2;
        }
        switch (value % 3) {
          case 0:
            outsideChar.setValue(weight * 3 + 1);
            break;
          case 1:
            // With weight 17, class 1 records 5 as the char part and 2 as the even part, and class
            // 0 records 52.
            insideChar.setValue(weight / 3);
            insideEven.setValue(weight % 3);
            break;
          case 2:
            outsideEven.setValue(weight + 1);
            break;
        }
      }
    }

    // Gives up, leaving positions untouched, if a tally is empty or if the first values fail these
    // limits. With an outside char of 52 and an inside even of 2, the sum 54 lies in 3–90 and
    // passes.
    if (outsideEven.getValue().length == 0 ||
            outsideChar.getValue().length == 0 ||
            insideEven.getValue().length == 0 ||
            insideChar.getValue().length == 0 ||
            outsideEven.getValue()[0] <= 0 ||
            outsideChar.getValue()[0] + insideEven.getValue()[0] < 3 ||
            outsideChar.getValue()[0] + insideEven.getValue()[0] > 90) {
      return null;
    }

    ViterbiConfig pair = new ViterbiConfig(outsideEven.getValue()[0], outsideChar.getValue()[0],
            insideEven.getValue()[0], insideChar.getValue()[0]);
    removeInvalidPairs(positions, pair);

    return pair;
  }

  /**
   * Reads cachedIndex without refreshing it, so it must run after updateCachedIndex, as buildPair
   * ensures.
   */
  public final void removeInvalidPairs(GridPosition[] positions, ViterbiConfig pair) {
    for (int i = 0; i < positions.length; i++) {
      GridPosition position = positions[i];
      if (positions[i] != null) {
        int outside = position.span % 30;
        int inside = position.cachedIndex;
        // The row-count check uses the index before the right-column shift, so both sides are
        // compared on the same scale.
        if (inside > pair.rowCount) {
          positions[i] = null;
          continue;
        }

        if (!isLeft) {
          inside += 2;
        }

        switch (inside % 3) {
          case 0:
            if (outside * 3 + 1 != pair.rowCountUpperPart) {
              positions[i] = null;
            }
            break;
          case 1:
            if (outside / 3 != pair.errorCorrectionLevel || outside % 3 != pair.rowCountLowerPart) {
              positions[i] = null;
            }
            break;
          case 2:
            if ((outside + 1) != pair.columnCount) {
              positions[i] = null;
            }
            break;
        }
      }
    }
  }

  @Override
  public String toString() {
    return "IsLeft: " + isLeft + '\n' + super.toString();
  }
}
