/*
 * Finds the four corners of a dark shape in a binary image, starting from a square of the given
 * size centred on (x, y). findCorners widens the box one side at a time (right, bottom, left, top)
 * until every border has met black and then reached a clear line, repeating passes until none
 * moves a border. It then walks short diagonals inward from each box corner to the first black
 * pixel. It throws NotFoundException if a border reaches the image edge or any corner search finds
 * nothing.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class BoundingBoxDetector {
    public final BitMatrix image;

    public final int height;
    public final int width;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public BoundingBoxDetector(BitMatrix image, int size, int x, int y) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        // Integer halving: size 10 at x = 50 gives left 45 and right 55, an 11-pixel span, and
        // size 11 gives the same span. The whole starting box must lie inside the image, with
        // bottom and right strictly below height and width.
        int halfSize = size / 2;
        left = x - halfSize;
        right = x + halfSize;
        top = y - halfSize;
        bottom = y + halfSize;
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Returns true if any black pixel lies between startIndex and endIndex,
     * inclusive, on the row (horizontal) or column given by fixedIndex.
     */
    public final boolean containsBlackInRange(int startIndex,
                                              int endIndex,
                                              int fixedIndex,
                                              boolean horizontal) {
        // Horizontal walks x along row fixedIndex and vertical walks y down column fixedIndex;
        // BitMatrix.get(x, y) is true for a black pixel.
        if (horizontal) {
            for (int xIndex = startIndex; xIndex <= endIndex; xIndex++) {
                if (image.get(xIndex, fixedIndex)) {
                    return true;
                }
            }
        } else {
            for (int yIndex = startIndex; yIndex <= endIndex; yIndex++) {
                if (image.get(fixedIndex, yIndex)) {
                    return true;
                }
            }
        }
        return false;
    }

    public ResultPoint[] findCorners() throws NotFoundException {
        int currentLeft = left;
        int currentRight = right;
        int currentTop = top;
        int currentBottom = bottom;
        boolean found;
        boolean foundOnRight = false,
                foundOnBottom = false,
                foundOnLeft = false,
                foundOnTop = false,
                changed = true;
        boolean sizeExceeded = false;
        // Grow the box outward until none of its borders touches a black pixel.
        while (changed) {
            // Only finding black sets changed, so the loop ends after a pass in which every border
            // line was already clear.
            changed = false;
            found = true;
            // Example: right starts at 55 and columns 55 to 57 are clear, so right steps to 58
            // without setting changed. Column 58 has black, so right becomes 59 and foundOnRight
            // is set. Column 59 is clear, so the loop stops with the border on the first clear
            // column after black.
            while ((found || !foundOnRight) && currentRight < width) {
                found = containsBlackInRange(currentTop, currentBottom, currentRight, false);
                if (found) {
                    currentRight++;
                    foundOnRight = true;
                    changed = true;
                } else if (!foundOnRight) {
                    currentRight++;
                }
            }
            // Reaching the edge means this side ran out of image before meeting black followed by
            // a clear line.
            if (currentRight >= width) {
                sizeExceeded = true;
                break;
            }
            found = true;
            while ((found || !foundOnBottom) && currentBottom < height) {
                found = containsBlackInRange(currentLeft, currentRight, currentBottom, true);
                if (found) {
                    currentBottom++;
                    foundOnBottom = true;
                    changed = true;
                } else if (!foundOnBottom) {
                    currentBottom++;
                }
            }
            if (currentBottom >= height) {
                sizeExceeded = true;
                break;
            }
            found = true;
            while ((found || !foundOnLeft) && currentLeft >= 0) {
                found = containsBlackInRange(currentTop, currentBottom, currentLeft, false);
                if (found) {
                    currentLeft--;
                    foundOnLeft = true;
                    changed = true;
                } else if (!foundOnLeft) {
                    currentLeft--;
                }
            }
            if (currentLeft < 0) {
                sizeExceeded = true;
                break;
            }
            found = true;
            while ((found || !foundOnTop) && currentTop >= 0) {
                found = containsBlackInRange(currentLeft, currentRight, currentTop, true);
                if (found) {
                    currentTop--;
                    changed = true;
                    foundOnTop = true;
                } else if (!foundOnTop) {
                    currentTop--;
                }
            }
            if (currentTop < 0) {
                sizeExceeded = true;
                break;
            }
        }
        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The box width limits the diagonal search for all four corners.
        int maxSize = currentRight - currentLeft;

        ResultPoint topRight = null;
        ResultPoint bottomLeft = null;
        ResultPoint bottomRight = null;
        ResultPoint topLeft = null;

        // Search each corner along growing diagonals.
        for (int i = 1; bottomLeft == null && i < maxSize; i++) {
            // The i-th line runs from (left, bottom - i) towards (left + i, bottom). For i = 1 its
            // length is about 1.41, which rounds to one step, so only (left, bottom - 1) is
            // probed. Larger i cut further into the corner and probe more pixels.
            bottomLeft = findBlackPointOnLine(currentLeft, currentBottom - i, currentLeft + i, currentBottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        for (int i = 1; topLeft == null && i < maxSize; i++) {
            topLeft = findBlackPointOnLine(currentLeft, currentTop + i, currentLeft + i, currentTop);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        for (int i = 1; topRight == null && i < maxSize; i++) {
            topRight = findBlackPointOnLine(currentRight, currentTop + i, currentRight - i, currentTop);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        for (int i = 1; bottomRight == null && i < maxSize; i++) {
            bottomRight = findBlackPointOnLine(currentRight, currentBottom - i, currentRight - i, currentBottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float brX = bottomRight.getX();
        float brY = bottomRight.getY();
        float blX = bottomLeft.getX();
        float blY = bottomLeft.getY();
        float trX = topRight.getX();
        float trY = topRight.getY();
        float tlX = topLeft.getX();
        float tlY = topLeft.getY();

        // Move each corner one pixel towards the inside of the box.
        boolean useDeeperCorners = brX < width / 2.0f;
        return useDeeperCorners
                ? new ResultPoint[]{
                new ResultPoint(tlX - 1, tlY + 1),
                new ResultPoint(blX + 1, blY + 1),
                new ResultPoint(trX - 1, trY - 1),
                new ResultPoint(brX + 1, brY - 1),
        }
                : new ResultPoint[]{
                new ResultPoint(tlX + 1, tlY + 1),
                new ResultPoint(blX + 1, blY - 1),
                new ResultPoint(trX - 1, trY + 1),
                new ResultPoint(brX - 1, brY - 1),
        };
    }

    /**
     * Attempts to locate a black pixel along the line from (x, y)
     * to (endX, endY).
     */
    public final ResultPoint findBlackPointOnLine(float x, float y, float endX, float endY) {
        // The step count is the rounded line length, and each sample is rounded to a pixel. If the
        // length rounds to 0, the float divisions give NaN or infinity without throwing, but the
        // loop never runs and null is returned.
        float shiftLen = MathUtils.distance(x, y, endX, endY);
        int steps = MathUtils.round(shiftLen);
        float deltaX = (endX - x) / steps;
        float deltaY = (endY - y) / steps;
        for (int i = 0; i < steps; i++) {
            int pointX = MathUtils.round(x + i * deltaX);
            int pointY = MathUtils.round(y + i * deltaY);
            // Returns the first black pixel met from the start point; the end point itself is
            // never sampled.
            if (image.get(pointX, pointY)) {
                return new ResultPoint(pointX, pointY);
            }
        }
        return null;
    }
}
