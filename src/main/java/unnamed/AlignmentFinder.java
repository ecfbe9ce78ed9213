/*
 * Finds an alignment pattern in a BitMatrix near an estimated point, and estimates module size
 * from black-white-black runs. estimateModuleSize calls measureSpan in both directions between two
 * points. measureSpan calls measureRun once outward and once along the mirrored line. find clips a
 * search window around the estimate and scans its rows from the middle outward for
 * white-black-white runs. It hands each candidate to an AlignmentSearchState built with the same
 * image and callback, so set callback before calling find.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public class AlignmentFinder {

    public final BitMatrix image;
    /**
     * The constructor never sets this, so it is null unless assigned; find passes whatever it
     * holds to each AlignmentSearchState.
     */
    public ResultPointCallback callback;

    public AlignmentFinder(BitMatrix image) {
        this.image = image;
    }

    // Measures the black-white-black run towards (bX, bY) and in the mirrored direction, clipped to the image.
    public final float measureSpan(int aX, int aY, int bX, int bY) {
        // If this first run is NaN, the whole result is NaN, because NaN plus any number is NaN.
        float lengthA = measureRun(aX, aY, bX, bY);

        // Get the bounds to where our transformed line intersects the bitmatrix
        int cX = aX - (bX - aX);
        // The mirrored end point c lies as far past a as b lies before it; if c falls outside the
        // image, scaleX shortens the step so the line ends at the border. Example: aX = 10 and bX
        // = 30 give cX = -10, so scaleX = 10 / 20 = 0.5 and cX becomes 0.
        float scaleX = 1f;
        if (cX < 0) {
            scaleX = (float) aX / (float) (aX - cX);
            cX = 0;
        } else if (cX >= image.getWidth()) {
            scaleX = (float) (image.getWidth() - 1 - aX) / (float) (cX - aX);
            cX = image.getWidth() - 1;
        }
        // cY is scaled by scaleX so the shortened line keeps its slope. If cY then leaves the
        // image, scaleY shortens the line again, and the return line rescales the x end point from
        // cX by scaleY.
        int cY = (int) (aY - (bY - aY) * scaleX);
        float scaleY = 1f;
        if (cY < 0) {
            scaleY = (float) aY / (float) (aY - cY);
            cY = 0;
        } else if (cY >= image.getHeight()) {
            scaleY = (float) (image.getHeight() - 1 - aY) / (float) (cY - aY);
            cY = image.getHeight() - 1;
        }

        // The start pixel is counted in both runs, so one is taken off the sum.
        return (lengthA + measureRun(aX, aY, (int) (aX + scaleY * (cX - aX)), cY)) - 1.0f;
    }

    // Walks the line from (fromX, fromY) to (toX, toY) and returns the length of the
    // black-white-black run found along it, or NaN if there is none.
    public final float measureRun(int fromX, int fromY, int toX, int toY) {
        // For lines steeper than 45 degrees, x and y are swapped so the loop always steps one
        // pixel along the longer axis, as in Bresenham's algorithm; realX and realY swap them back
        // for each image lookup.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // error starts at -dx / 2 and gains dy on each x step. Each time it passes zero, y moves
        // one step and error loses dx, which keeps y within half a pixel of the true line.
        int error = -dx / 2;
        int xstep = fromX < toX ? 1 : -1;
        int ystep = fromY < toY ? 1 : -1;

        // state 0 is the run at the start point, 1 is the white run after it, and 2 is the next
        // black run. A white pixel ends states 0 and 2 and a black pixel ends state 1; the
        // comparison with (state == 1) encodes exactly this. Hitting white in state 2 returns the
        // distance to that pixel.
        int state = 0;
        int xLimit = toX + xstep;
        for (int x = fromX, y = fromY; x != xLimit; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            if ((state == 1) == image.get(realX, realY)) {
                if (state == 2) {
                    return MathUtils.distance(x, y, fromX, fromY);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // Stops once y has reached the end row, so the walk never steps past toY.
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        // If the line ends inside the second black run, the run is taken to close one step past
        // the end point; any other end state gives NaN. Distances are taken in the swapped
        // coordinates, which does not change their length.
        if (state == 2) {
            return MathUtils.distance(toX + xstep, toY, fromX, fromY);
        }
        return Float.NaN;
    }

    /**
     * Averages the spans measured from each point toward the other and divides by 7, treating a
     * span as seven modules. Example: spans 70 and 84 give 154 / 14 = 11. If one span is NaN, the
     * other is used alone (84 / 7 = 12); if both are NaN, the result is NaN.
     */
    public final float estimateModuleSize(ResultPoint start, ResultPoint end) {
        float lengthA = measureSpan((int) start.getX(), (int) start.getY(), (int) end.getX(), (int) end.getY());
        float lengthB = measureSpan((int) end.getX(), (int) end.getY(), (int) start.getX(), (int) start.getY());
        if (Float.isNaN(lengthA)) {
            return lengthB / 7.0f;
        } else if (Float.isNaN(lengthB)) {
            return lengthA / 7.0f;
        }

        return (lengthA + lengthB) / 14.0f;
    }

    public final AlignmentPattern find(float moduleSize, int estimatedX,
                                       int estimatedY, float alignmentAreaAllowance)
            throws NotFoundException {
        // Given estimated position and module size, move along the x axis to
        // find alignment pattern.

        int allowance = (int) (alignmentAreaAllowance * moduleSize);
        // The window reaches allowance pixels either side of the estimate and is clipped to the
        // image. Example: moduleSize 4, an allowance factor of 5 and estimatedX 10 give allowance
        // 20, left 0 and right 30. A window narrower than three modules on either axis is rejected
        // at once.
        int left = Math.max(0, estimatedX - allowance);
        int right = Math.min(image.getWidth() - 1, estimatedX + allowance);
        if ((float) (right - left) < 3.0f * moduleSize) {
            throw NotFoundException.getNotFoundInstance();
        }

        int top = Math.max(0, estimatedY - allowance);
        int bottom = Math.min(image.getHeight() - 1, estimatedY + allowance);
        if ((float) (bottom - top) < 3.0f * moduleSize) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The search state also keeps the candidates found so far. Below, j is the window's left
        // column, o is one past its right column, and m is its middle row.
        AlignmentSearchState searchState =
                new AlignmentSearchState(image, left, top, right - left, bottom - top, moduleSize, callback);

        int j = searchState.startX;

        int o = searchState.width + searchState.startX;

        int m = searchState.height / 2 + searchState.startY;
        int[] stateCount = new int[3];
        AlignmentPattern pattern;
        for (int row = 0; row < searchState.height; row++) {
            // Rows are visited from the middle outward: row values 0, 1, 2, 3, 4 give m, m - 1, m
            // + 1, m - 2, m + 2.
            int i = m + ((row & 0x01) == 0 ? (row + 1) / 2 : -((row + 1) / 2));
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int k = j;

            // Burn off leading white pixels before anything else; if we start in the middle of
            // a white run, it doesn't make sense to count its length, since we don't know if the
            // white run continued to the left of the start point
            while (k < o && !searchState.image.get(k, i)) {
                k++;
            }
            // After the burn-off the first pixel is black, which moves currentState from 0 to 1.
            // stateCount then holds white, black and white run lengths, and stateCount[0] stays 0
            // until the first shift.
            int currentState = 0;
            while (k < o) {
                if (searchState.image.get(k, i)) {
                    // Black pixel
                    if (currentState == 1) { // Counting black pixels
                        stateCount[1]++;
                    } else { // Counting white pixels
                        if (currentState == 2) { // A winner?
                            if (searchState.isPatternRatio(stateCount)) { // Yes
                                pattern = searchState.handlePossibleCenter(stateCount, i, k);
                                if (pattern != null) {
                                    return pattern;
                                }
                            }
                            // The trailing white run becomes the leading one and the new black
                            // pixel starts the middle run, so overlapping triples are still
                            // checked.
                            stateCount[0] = stateCount[2];
                            stateCount[1] = 1;
                            stateCount[2] = 0;
                            currentState = 1;
                        } else {
                            stateCount[++currentState]++;
                        }
                    }
                } else { // White pixel
                    if (currentState == 1) { // Counting black pixels
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
                k++;
            }
            // A triple that ends at the right edge is checked here with o as its end column,
            // because no further black pixel will trigger the check inside the loop.
            if (searchState.isPatternRatio(stateCount)) {
                pattern = searchState.handlePossibleCenter(stateCount, i, o);
                if (pattern != null) {
                    return pattern;
                }
            }

        }

        // If no candidate was confirmed, the first candidate the search state stored is returned
        // instead of failing.
        if (!searchState.possibleCenters.isEmpty()) {
            pattern = searchState.possibleCenters.get(0);
            return pattern;
        }

        throw NotFoundException.getNotFoundInstance();
    }
}
