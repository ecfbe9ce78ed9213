/*
 * Holds length + 2 columns of grid nodes, prunes the nodes of one column by index order, and
 * prints all columns as a table. applyRemovalRules refreshes each node's cached index and removes
 * invalid pairs. It then scans the column between the start and end points of its side, dropping
 * nodes whose index goes backwards, reaches the limit or jumps too far. countRun is a separate
 * counter that sets a node's cached index when the node's column matches a code.
 */
package unnamed;

import java.util.Formatter;

public final class ViterbiTrellis {

    public final ViterbiConfig config;
    public final int length;
    public final ViterbiColumn[] columns;

    public ViterbiLattice lattice;

    public ViterbiTrellis(ViterbiConfig config, ViterbiLattice lattice) {
        this.config = config;
        length = config.length;
        this.lattice = lattice;
        // Two more slots than length; toString reads the row count from slot 0 or slot length + 1.
        columns = new ViterbiColumn[2 + length];
    }

    public final void applyRemovalRules(ViterbiColumn column) {
        if (column == null) {
            return;
        }
        // Any column passed in must be an RssLeftPair, or the cast throws.
        RssLeftPair col = (RssLeftPair)column;
        ViterbiConfig pattern = config;
        GridPosition[] nodes = col.nodes;
        // Cached indexes are refreshed before pruning because the scan below compares them.
        for (GridPosition node : nodes) {
            if (node != null) {
                node.updateCachedIndex();
            }
        }

        col.removeInvalidPairs(nodes, pattern);

        ViterbiLattice par = col.lattice;
        ResultPoint start;
        ResultPoint end;

        // isLeft picks which pair of points bounds the scan; the end index is exclusive.
        if (col.isLeft) {
            start = par.leftFirst;
            end = par.leftLast;
        } else {
            start = par.rightFirst;
            end = par.rightLast;
        }

        int lowestWeight = (int) start.position;
        int highestWeight = (int) end.position;
        int fst = col.columnIndex(lowestWeight);
        int lst = col.columnIndex(highestWeight);

        // last starts at -1, so a first node with cached index 0 gives diff 1 and begins the first
        // run.
        int last = -1;
        int lastSpan = 0;
        int groupSize = 1;

        for (int w = fst; w < lst; w++) {
            if (nodes[w] == null) {
                continue;
            }
            GridPosition node = nodes[w];
            int index = node.cachedIndex;
            int diff = index - last;

            // Equal index: the current run grows.
            if (diff == 0) {
                lastSpan ++;
            } else {
                // Next index: groupSize keeps the longest run finished so far, and a new run
                // starts.
                if (diff == 1) {
                    groupSize = Math.max(groupSize, lastSpan);
                    lastSpan = 1;
                    last = node.cachedIndex;
                    continue;
                }
                // Nodes that go backwards, reach the limit or jump by more than their own slot
                // index are dropped, and last is left unchanged.
                if (diff < 0
                            || index >= pattern.limit
                                || diff > w) {
                    nodes[w] = null;
                    continue;
                }
                // For a larger jump the window is diff, multiplied by groupSize - 2 when groupSize
                // exceeds 2. With diff 2 and groupSize 4 the window is 4, so a node at w = 6 is
                // dropped if any of slots 5 down to 2 holds a node. lastSize >= w is checked
                // first, which keeps w - i at 1 or more.
                int lastSize = diff;
                if (groupSize > 2) {
                    lastSize *= groupSize - 2;
                }
                boolean remove = lastSize >= w;

                for (int i = 1; i <= lastSize && !remove; i ++) {
                    remove = nodes[w - i] != null;
                }

                if (remove) {
                    nodes[w] = null;
                } else {
                    lastSpan = 1;
                    last = node.cachedIndex;
                }
            }

        }
    }

    @Override
    public String toString() {
        ViterbiColumn col;

        // At least one of the two outer columns must be set, since it gives the row count.
        ViterbiColumn axis = columns[0];

        if (axis == null) {
            axis = columns[length + 1];
        }

        try (Formatter formatter = new Formatter()) {
            for (int w = 0; w < axis.nodes.length; w++) {
                formatter.format("CW %3d:", w);

                for (int ws = 0; ws < length + 2; ws++) {
                    if (columns[ws] == null) {
                        // Empty cells print the same eight characters as a filled " %3d|%3d" cell,
                        // keeping the columns aligned.
                        formatter.format("    |   ");
                        continue;
                    }
                    col = columns[ws];
                    GridPosition path = col.nodes[w];

                    if (path == null) {
                        formatter.format("    |   ");
                        continue;
                    }
                    formatter.format(" %3d|%3d", path.cachedIndex, path.span);
                }
                formatter.format("%n");
            }
            return formatter.toString();
        }
    }

    /**
     * For a non-aligned pattern, a code other than -1 whose (code % 3) * 3 equals the pattern's
     * column is stored as its cached index and resets the count; any other code adds one. Code 7
     * gives 1 * 3 = 3, so a column of 3 stores 7 and returns 0. Aligned patterns return count
     * unchanged.
     */
    public static int countRun(int code, int count, GridPosition pattern) {
        if (!pattern.isAlignedColumn()) {
            boolean b = code != -1 && pattern.column == ((code % 3) * 3);
            if (b) {
                pattern.cachedIndex = code;
                count = 0;
            } else {
                count ++;
            }
        }
        return count;
    }

}
