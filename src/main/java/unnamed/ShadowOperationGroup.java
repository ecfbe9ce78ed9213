/*
 * Draws a list of shadow operations as a single operation, passing each child the group's own
 * matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

/** A group of shadow operations that are drawn with a shared matrix. */
public class ShadowOperationGroup extends ShadowPath.ShadowOperation {
    public final List<ShadowPath.ShadowOperation> children;
    public final Matrix matrix;

    public ShadowOperationGroup(ShadowPath pathItem, List<ShadowPath.ShadowOperation> children, Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public void draw(
            Matrix compositeMatrix, ShadowPaintHolder shadowPaintHolder, int i, Canvas canvas) {
        for (ShadowPath.ShadowOperation op : children) {
            // The group's matrix is passed instead of compositeMatrix, which the children never
            // receive; children draw in list order.
            op.draw(matrix, shadowPaintHolder, i, canvas);
        }
    }
}
