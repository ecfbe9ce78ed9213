/*
 * Finds candidate barcode regions in a binary image by locating a start guard pattern and then a
 * stop guard pattern, each as a vertical run of rows. scanPattern steps down the image and uses
 * findGuardPattern to find the pattern's bar widths on one row. patternMatchVariance scores how
 * closely the measured run widths fit the pattern's proportions. findCandidates combines the two
 * scans into eight-point candidates and, when tryHarder is set, keeps searching below each one.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ScanLinePatternFinder {

    /**
     * scanPattern returns top-start, top-end, bottom-start and bottom-end points. The start
     * pattern's points go to candidate slots 0, 4, 1, 5 and the stop pattern's to 6, 2, 7, 3, so
     * slot 4 is where the start pattern's top row ends.
     */
    public static final int[] FIRST_ORDER = {0, 4, 1, 5};
    public static final int[] SECOND_ORDER = {6, 2, 7, 3};

    /**
     * Run widths in modules, alternating black and white and starting with black: the start
     * pattern has eight runs totalling 17 modules, the stop pattern nine runs totalling 18.
     */
    public static final int[] START_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] STOP_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    public static List<ResultPoint[]> findCandidates(boolean tryHarder, BitMatrix image) {
        List<ResultPoint[]> candidates = new ArrayList<>();
        int row = 0;
        while (true) {
            int column = 0;
            boolean foundAny = false;
            while (true) {
                int height = image.getHeight();
                if (row >= height) {
                    return candidates;
                }
                int width = image.getWidth();
                ResultPoint[] plist = new ResultPoint[8];
                ResultPoint[] points = scanPattern(image, height, width, row, column, START_PATTERN);
                for (int i = 0; i < FIRST_ORDER.length; i++) {
                    plist[FIRST_ORDER[i]] = points[i];
                }
                int stopRow;
                // The stop pattern is searched from where the start pattern's top row ended, or
                // from the current row and column when no start pattern was found.
                if (plist[4] != null) {
                    column = (int) plist[4].getX();
                    stopRow = (int) plist[4].getY();
                } else {
                    stopRow = row;
                }
                points = scanPattern(image, height, width, stopRow, column, STOP_PATTERN);
                for (int i = 0; i < SECOND_ORDER.length; i++) {
                    plist[SECOND_ORDER[i]] = points[i];
                }
                // A candidate needs either the start pattern's top-start point or the stop
                // pattern's bottom-end point.
                if (plist[0] != null || plist[3] != null) {
                    candidates.add(plist);
                    // Without tryHarder the method returns after the first candidate. With it, the
                    // search resumes from that candidate's stop-pattern top end, or from its
                    // start-pattern top end.
                    if (tryHarder) {
                        if (plist[2] != null) {
                            column = (int) plist[2].getX();
                            row = (int) plist[2].getY();
                        } else {
                            column = (int) plist[4].getX();
                            row = (int) plist[4].getY();
                        }
                        foundAny = true;
                        continue;
                    }
                } else if (foundAny) {
                    // Continue below the lowest candidate found so far.
                    for (ResultPoint[] result : candidates) {
                        if (result[1] != null) {
                            row = (int) Math.max(row, result[1].getY());
                        }
                        if (result[3] != null) {
                            row = Math.max(row, (int) result[3].getY());
                        }
                    }
                    // Restarts five rows below the lowest bottom point of all candidates so far,
                    // with the column reset to 0 by the outer loop.
                    row += 5;
                    break;
                }
                return candidates;
            }
        }
    }

    public static int[] findGuardPattern(BitMatrix image,
                                         int column,
                                         int row,
                                         int width,
                                         boolean isWhite,
                                         int[] pattern,
                                         int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);
        // Step back over at most three black pixels before the start column.
        int pixelDrift = 0;
        // If the start column lands inside a black bar, this backs up at most three pixels and
        // never past column 0, so more of that bar is counted.
        while (image.get(column, row) && column > 0 && pixelDrift++ < 3) {
            column--;
        }

        int patternLength = pattern.length;
        int patternStart = column;
        int counterPosition = 0;
        int lastPosition = patternLength - 1;
        int x = column;
        // Counts pixel runs of alternating colour, with the first counter always black because
        // isWhite starts false.
        for (; x < width; x++) {
            if (image.get(x, row) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == lastPosition) {
                    // Each run may differ from its scaled width by up to 0.8 of a module, and the
                    // average error per pixel must stay under 0.42.
                    if (patternMatchVariance(counters, pattern, 0.8f) < 0.42f) {
                        // The end value is the first column after the last run.
                        return new int[]{patternStart, x};
                    }
                    // On a mismatch the first black and white runs are dropped and the rest shift
                    // left two slots, so the window slides while still starting on black.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, lastPosition - 1);
                    counters[lastPosition - 1] = 0;
                    counters[lastPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The pixel that changed colour starts the next run with a count of 1.
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // Handles a pattern that runs to the right edge; here the end value is the last column, x
        // - 1.
        if (counterPosition == lastPosition && patternMatchVariance(counters, pattern, 0.8f) < 0.42f) {
            return new int[]{patternStart, x - 1};
        }
        return null;
    }

    public static ResultPoint[] scanPattern(
            BitMatrix image,
            int height,
            int width,
            int startRow,
            int startColumn,
            int[] pattern) {
        ResultPoint[] points = new ResultPoint[4];
        int[] counters = new int[pattern.length];

        // Scan down five rows at a time until the pattern is found, then walk
        // back up to the first row that still shows it.
        for (; startRow < height; startRow += 5) {
            int[] range = findGuardPattern(image,
                    startColumn,
                    startRow,
                    width,
                    false,
                    pattern,
                    counters);
            if (range != null) {
                // Walks back up one row at a time until a row lacks the pattern, then steps back
                // down to the last row that had it.
                while (startRow > 0) {
                    startRow--;
                    int[] previousRange = findGuardPattern(image,
                            startColumn,
                            startRow,
                            width,
                            false,
                            pattern,
                            counters);
                    if (previousRange != null) {
                        range = previousRange;
                    } else {
                        startRow++;
                        break;
                    }
                }
                points[0] = new ResultPoint(range[0], startRow);
                points[1] = new ResultPoint(range[1], startRow);
                break;
            }
        }
        // If no row matched, startRow has reached at least height, so stopRow - startRow is 1 and
        // the length check below leaves every point null.
        int stopRow = startRow + 1;
        if (points[0] != null) {
            int[] previousRange = new int[]{(int) points[0].getX(), (int) points[1].getX()};

            // Follow the pattern down, allowing a limited run of rows where it is missing.
            int skippedRows = 0;
            for (; stopRow < height; stopRow++) {
                int[] range = findGuardPattern(image,
                        previousRange[0],
                        stopRow,
                        width,
                        false,
                        pattern,
                        counters);
                // A row continues the pattern only if both ends lie within 4 pixels of the last
                // accepted row. Because previousRange then moves, the pattern may drift slowly
                // across rows.
                if (range != null
                        && Math.abs(previousRange[0] - range[0]) < 5
                        && Math.abs(previousRange[1] - range[1]) < 5) {
                    previousRange = range;
                    skippedRows = 0;
                } else {
                    // Up to 26 consecutive missing rows are tolerated, and the 27th miss ends the
                    // search.
                    if (skippedRows > 25) {
                        break;
                    } else {
                        skippedRows++;
                    }
                }
            }
            // Example: the last match is at row r and rows r+1 to r+27 miss, so the loop breaks at
            // r+27 with skippedRows 26. Subtracting 27 returns stopRow to r, and the same
            // arithmetic holds when the loop ends at height.
            stopRow -= skippedRows + 1;
            points[2] = new ResultPoint(previousRange[0], stopRow);
            points[3] = new ResultPoint(previousRange[1], stopRow);
        }
        // Too short to be a barcode.
        if (stopRow - startRow < 10) {
            // The pattern must span at least 11 rows, because stopRow - startRow must reach 10.
            Arrays.fill(points, null);
        }
        return points;
    }

    /**
     * Scales the pattern to the measured total width and returns the summed absolute error divided
     * by the total pixels. It returns infinity if any run is off by more than
     * maxIndividualVariance modules, or if there are fewer pixels than modules.
     */
    public static float patternMatchVariance(
            int[] counters,
            int[] pattern,
            float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        // counters is expected to be as long as pattern, as scanPattern ensures.
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        // Example for the start pattern: counters 16,2,2,2,2,2,2,6 total 34 pixels over 17
        // modules. That gives a unit of 2 pixels, a per-run limit of 1.6 pixels and a score of 0.
        float unitBarWidth = (float) total / patternLength;
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }

}
