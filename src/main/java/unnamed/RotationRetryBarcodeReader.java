/*
 * Base 1D barcode reader built on ZXing types. doDecode scans horizontal rows outward from the
 * middle, and tries each row forward and then reversed through the subclass's decodeRow. decode
 * adds one retry on a counter-clockwise rotated image when TRY_HARDER is set. It then maps the
 * orientation and result points back to the original frame. The static helpers measure bar/space
 * run lengths and score them against an expected pattern.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public abstract class RotationRetryBarcodeReader implements Reader {
    /**
     * Scores how far measured run widths are from a pattern, scaled to the same total width, and
     * lower is closer. For counters {2,4,2} and pattern {1,2,1} the unit width is 2 and the score
     * is 0. Infinity is returned if the total is narrower than the pattern or any single element
     * is off by more than maxVariance units. The arrays are expected to be the same length.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxVariance) {
        int length = counters.length;
        int i = 0;
        int total = 0;
        int patternLength = 0;
        for (int j = 0; j < length; j++) {
            total += counters[j];
            patternLength += pattern[j];
        }
        float infinity = Float.POSITIVE_INFINITY;
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = ((float) total) / ((float) patternLength);
        float maxIndividualVariance = maxVariance * unitBarWidth;
        float totalVariance = 0.0f;
        while (i < length) {
            int counter = counters[i];
            float scaledPattern = ((float) pattern[i]) * unitBarWidth;
            float counterWidth = (float) counter;
            float variance = counterWidth > scaledPattern ? counterWidth - scaledPattern : scaledPattern - counterWidth;
            if (variance > maxIndividualVariance) {
                return infinity;
            }
            totalVariance += variance;
            i++;
            infinity = Float.POSITIVE_INFINITY;
        }
        return totalVariance / ((float) total);
    }

    /**
     * Fills counters with successive run lengths of alternating colour from position i. Only the
     * last run may be cut off by the end of the row. Fewer runs, or a start at or past the end,
     * throws NotFoundException.
     */
    public static void recordPattern(BitArray row, int i, int[] counters) throws NotFoundException {
        int length = counters.length;
        int counterPosition = 0;
        Arrays.fill(counters, 0, length, 0);
        int end = row.getSize();
        if (i < end) {
            boolean isWhite = !row.get(i);
            while (i < end) {
                if (row.get(i) != isWhite) {
                    counters[counterPosition] = counters[counterPosition] + 1;
                } else {
                    counterPosition++;
                    if (counterPosition == length) {
                        break;
                    }
                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
                i++;
            }
            if (counterPosition != length && !(counterPosition == length - 1 && i == end)) {
                throw NotFoundException.getNotFoundInstance();
            }
            return;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Walks left from i until one more colour change than there are counters has been seen. It
     * then records forward from just after that change. Reaching the row start first throws.
     */
    public static void recordPatternInReverse(BitArray row, int i, int[] counters) throws NotFoundException {
        int length = counters.length;
        boolean last = row.get(i);
        while (i > 0 && length >= 0) {
            i--;
            if (row.get(i) != last) {
                length--;
                last = !last;
            }
        }
        if (length >= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        recordPattern(row, i + 1, counters);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> map) throws NotFoundException, FormatException {
        ResultMetadataType resultMetadataType = ResultMetadataType.ORIENTATION;
        try {
            return doDecode(image, map);
        } catch (NotFoundException e) {
            boolean tryHarder = false;
            if (map != null && map.containsKey(DecodeHintType.TRY_HARDER)) {
                tryHarder = true;
            }
            // The rotated retry only happens with TRY_HARDER and a rotatable image. If the retry
            // also fails, its NotFoundException propagates.
            if (tryHarder && image.isRotateSupported()) {
                BinaryBitmap rotatedImage = image.rotateCounterClockwise();
                Result result = doDecode(rotatedImage, map);
                Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
                int orientation = 270;
                if (metadata != null && metadata.containsKey(resultMetadataType)) {
                    // The rotated frame adds 270 degrees. A reversed-row result's 180 becomes (180
                    // + 270) % 360 = 90.
                    orientation = (((Integer) metadata.get(resultMetadataType)).intValue() + 270) % 360;
                }
                result.putMetadata(resultMetadataType, Integer.valueOf(orientation));
                ResultPoint[] points = result.getResultPoints();
                if (points != null) {
                    int height = rotatedImage.getHeight();
                    for (int i = 0; i < points.length; i++) {
                        // Maps rotated coordinates back, with x = height - y - 1 and y = x. For a
                        // rotated height of 100, (10, 20) becomes (79, 10).
                        points[i] = new ResultPoint((((float) height) - points[i].getY()) - 1.0f, points[i].getX());
                    }
                }
                return result;
            }
            throw e;
        }
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        // No hints are passed, so the rotated retry never runs from this overload.
        return decode(image, null);
    }

    public abstract Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException;

    @Override
    public void reset() {
    }

    public final Result doDecode(BinaryBitmap image, Map<DecodeHintType, ?> map) throws NotFoundException {
        Map<DecodeHintType, ?> hints = map;
        int width = image.getWidth();
        int height = image.getHeight();
        BitArray row = new BitArray(width);
        boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        // For a height of 480 this gives a step of 15 rows normally and 1 with TRY_HARDER. The
        // lower bound of 1 keeps small images from repeating the same row.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines;
        if (tryHarder) {
            maxLines = height;
        } else {
            maxLines = 15;
        }
        int middle = height / 2;
        for (int x = 0; x < maxLines; x++) {
            // scan rows alternately below and above the middle row
            int rowStepsAboveOrBelow = (x + 1) / 2;
            if ((x & 1) != 0) {
                rowStepsAboveOrBelow = -rowStepsAboveOrBelow;
            }
            // For height 480 and step 15 the rows go 240, 225, 255, 210, 270 and so on. Scanning
            // stops at the first row outside the image.
            int rowNumber = (rowStepsAboveOrBelow * rowStep) + middle;
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            try {
                // The row array is passed back in so it can be reused. A row that cannot be
                // binarized is skipped.
                row = image.getBlackRow(rowNumber, row);
            } catch (NotFoundException e) {
                continue;
            }
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    // second attempt reads the row reversed
                    row.reverse();
                    // The reversed pass uses a copy of the hints without the point callback. That
                    // copy stays in use for the rows that follow.
                    if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        EnumMap<DecodeHintType, Object> newHints = new EnumMap<>(DecodeHintType.class);
                        newHints.putAll(hints);
                        newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        hints = newHints;
                    }
                }
                try {
                    Result result = decodeRow(rowNumber, row, hints);
                    if (attempt == 1) {
                        result.putMetadata(ResultMetadataType.ORIENTATION, Integer.valueOf(180));
                        ResultPoint[] points = result.getResultPoints();
                        if (points != null) {
                            // Only the first two points are mirrored back with x = width - x - 1,
                            // so a reversed-row result needs at least two points.
                            float flippedX = (((float) width) - points[0].getX()) - 1.0f;
                            points[0] = new ResultPoint(flippedX, points[0].getY());
                            float flippedX2 = (((float) width) - points[1].getX()) - 1.0f;
                            points[1] = new ResultPoint(flippedX2, points[1].getY());
                        }
                    }
                    return result;
                } catch (ReaderException e) {
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
