/*
 * Finds and decodes a QR code in a binarized image in one of two ways. With the PURE_BARCODE hint,
 * it treats the image as an upright, axis-aligned code, measures the module size from the top-left
 * finder pattern, and samples one bit per module. Otherwise it scans rows for finder patterns,
 * keeps the three that come closest to a right isosceles triangle, orders them, estimates the
 * symbol width, looks for an alignment pattern and samples the grid through a perspective
 * transform. Both paths pass the sampled matrix to decoder; a shared tail then fixes the point
 * order and copies metadata into the Result.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class QrCodeReader implements Reader2 {

    /**
     * Shared points array for pure-barcode results; being zero length, it cannot be changed by
     * callers.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    /**
     * Reused for every decode call on this reader.
     */
    public final Decoder decoder = new Decoder();

    /**
     * Locates and decodes a QR code in an image.
     *
     * @return the decoded result
     * @throws com.google.zxing.NotFoundException if a QR code cannot be found
     * @throws com.google.zxing.FormatException   if a QR code cannot be decoded
     * @throws com.google.zxing.ChecksumException if error correction fails
     */
    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of PURE_BARCODE matters; its mapped value is not read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            // A null corner means the matrix has no black pixel.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.INSTANCE;
            }
            // Walk the diagonal from the top-left black pixel until five color transitions are seen
            int height = bits.height;
            int width = bits.width;
            int diagX = leftTopBlack[0];
            int diagY = leftTopBlack[1];
            boolean inBlack = true;
            int transitions = 0;
            // A finder pattern runs black, white, black, white, black over 1, 1, 3, 1 and 1
            // modules, so the fifth colour change on the diagonal is the first pixel past its 7
            // modules.
            for (; diagX < width && diagY < height; diagX++, diagY++) {
                if (inBlack != bits.get(diagX, diagY)) {
                    // The loop stops on the fifth change without toggling, leaving diagX on that
                    // pixel.
                    if (++transitions == 5) {
                        break;
                    }
                    inBlack ^= true;
                }
            }
            // Hitting the right or bottom edge first means no complete finder pattern lies on the
            // diagonal.
            if (diagX == width || diagY == height) {
                throw NotFoundException.INSTANCE;
            }
            // Example: with the top-left black at x 10 and the fifth change at x 38, moduleSize is
            // 28 / 7 = 4.
            float moduleSize = (diagX - leftTopBlack[0]) / 7.0F;
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            if (left >= right || top >= bottom) {
                throw NotFoundException.INSTANCE;
            }
            if (bottom - top != right - left) {
                // Special case, where bottom-right module wasn't black so we found something else in the last row
                // Assume it's a square, so use height as the width
                right = left + (bottom - top);
                if (right >= bits.width) {
                    // Abort if that would not fit in this image
                    throw NotFoundException.INSTANCE;
                }
            }

            // Example: left 10, right 109 and moduleSize 4 give round(100 / 4) = 25 modules.
            int matrixWidth = Math.round((right - left + 1) / moduleSize);
            int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.INSTANCE;
            }
            if (matrixHeight != matrixWidth) {
                // Only possibly decode square regions
                throw NotFoundException.INSTANCE;
            }

            // Push in the border by half the module width so that sampling starts in the middle of each module
            int nudge = (int) (moduleSize / 2.0f);
            // Example: moduleSize 4 gives a nudge of 2, so the first sample lands 2 pixels inside
            // each module.
            top += nudge;
            left += nudge;

            // But careful that this does not sample off the edge
            // This is positive by how much the inner x loop below would be too large
            int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
            // Example: left 12 after the nudge, 25 modules of size 4 and right 109 give 12 + 96 -
            // 109 = -1, so no shift is needed.
            if (nudgedTooFarRight > 0) {
                // A shift larger than the nudge would start sampling left of the region's original
                // edge.
                if (nudgedTooFarRight > nudge) {
                    // Neither way fits; abort
                    throw NotFoundException.INSTANCE;
                }
                left -= nudgedTooFarRight;
            }
            // See logic above
            int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
            if (nudgedTooFarDown > 0) {
                if (nudgedTooFarDown > nudge) {
                    // Neither way fits; abort
                    throw NotFoundException.INSTANCE;
                }
                top -= nudgedTooFarDown;
            }

            // Now just read off the bits
            BitMatrix bits2 = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                // Multiplying y by moduleSize for each row, instead of adding it up, keeps
                // rounding error from building up across rows.
                int iOffset = top + (int) (y * moduleSize);
                for (int x = 0; x < matrixWidth; x++) {
                    if (bits.get(left + (int) (x * moduleSize), iOffset)) {
                        bits2.set(x, y);
                    }
                }
            }
            decoderResult = decoder.decode(bits2, hints);
            points = EMPTY_POINTS; // No way to know where the finder patterns were, so just lie
        } else {
            // The detector holds the black matrix and the point callback used later for
            // module-size estimates and the alignment search.
            AlignmentFinder detector = new AlignmentFinder(image.getBlackMatrix());
            ResultPointCallback callback;
            if (hints == null) {
                callback = null;
            } else {
                // The value under NEED_RESULT_POINT_CALLBACK is cast, so a value of another type
                // throws ClassCastException.
                callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            }
            detector.resultPointCallback = callback;

            // Scan rows for the three finder patterns
            FinderPatternFinder finder = new FinderPatternFinder(detector.image, callback);
            boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
            BitMatrix finderImage = finder.image;
            int maxI = finderImage.height;
            int maxJ = finderImage.width;
            // iSkip is the row stride: 3/388 of the height, but at least 3, and exactly 3 with
            // TRY_HARDER. Example: height 1000 gives 3000 / 388 = 7.
            int iSkip = maxI * 3 / 388;
            if (iSkip < 3 || tryHarder) {
                iSkip = 3;
            }
            // stateCount holds the pixel run lengths of the five black, white, black, white, black
            // states along a row.
            int[] stateCount = new int[5];
            boolean done = false;
            // Starting at iSkip - 1 puts the first scanned row in the middle of the first stride.
            for (int i = iSkip - 1; i < maxI && !done; i += iSkip) {
                finder.clearCounts(stateCount);
                int currentState = 0;
                for (int j = 0; j < maxJ; j++) {
                    if (finder.image.get(j, i)) {
                        // Odd states are white runs; a black pixel in one ends that run and opens
                        // the next black state.
                        if ((currentState & 1) == 1) {
                            currentState++;
                        }
                        stateCount[currentState]++;
                    } else if ((currentState & 1) == 0) {
                        // A white pixel in state 4 closes a full five-run sequence, so the counts
                        // are tested as a candidate pattern.
                        if (currentState == 4) {
                            if (FinderPatternFinder.foundPatternCross(stateCount)) {
                                if (finder.handlePossibleCenter(stateCount, i, j)) {
                                    // Once rows have been skipped, scanning ends as soon as
                                    // haveMultiplyConfirmedCenters reports enough confirmed
                                    // centres.
                                    if (finder.hasSkipped) {
                                        done = finder.haveMultiplyConfirmedCenters();
                                    } else {
                                        int rowSkip;
                                        // With two centres each seen at least twice, half the
                                        // difference between their x and y spreads estimates how
                                        // far down the third pattern lies; otherwise rowSkip is 0.
                                        // Example: (100,100) and (300,110) give (200 - 10) / 2 =
                                        // 95.
                                        findRowSkip: {
                                            if (finder.possibleCenters.size() > 1) {
                                                ResultPoint firstConfirmedCenter = null;
                                                for (FinderPattern center : finder.possibleCenters) {
                                                    if (center.count >= 2) {
                                                        if (firstConfirmedCenter == null) {
                                                            firstConfirmedCenter = center;
                                                            continue;
                                                        }
                                                        // Setting hasSkipped makes the jump happen at most
                                                        // once; later hits go through the confirmation
                                                        // check.
                                                        finder.hasSkipped = true;
                                                        rowSkip = (int) (Math.abs(firstConfirmedCenter.x - center.x) - Math.abs(firstConfirmedCenter.y - center.y)) / 2;
                                                        break findRowSkip;
                                                    }
                                                }
                                            }
                                            rowSkip = 0;
                                        }
                                        // Example: rowSkip 95 and a middle run of 12 move i
                                        // forward by 81, before the outer loop adds iSkip. Setting
                                        // j to maxJ - 1 ends the current row.
                                        if (rowSkip > stateCount[2]) {
                                            i += rowSkip - stateCount[2] - 2;
                                            j = maxJ - 1;
                                        }
                                    }
                                    // After a centre is accepted, counting restarts and the stride
                                    // drops to 2.
                                    finder.clearCounts(stateCount);
                                    iSkip = 2;
                                    currentState = 0;
                                    continue;
                                }
                                // A rejected candidate keeps part of its counts through the shift,
                                // and scanning resumes in state 3 with the white run that just
                                // began.
                                finder.shiftCounts2(stateCount);
                            } else {
                                finder.shiftCounts2(stateCount);
                            }
                            currentState = 3;
                        } else {
                            currentState++;
                            stateCount[currentState]++;
                        }
                    } else {
                        stateCount[currentState]++;
                    }
                }
                // A pattern that reaches the right edge is checked with the row end as its column;
                // the stride then becomes the first black run's length.
                if (FinderPatternFinder.foundPatternCross(stateCount) && finder.handlePossibleCenter(stateCount, i, maxJ)) {
                    iSkip = stateCount[0];
                    if (finder.hasSkipped) {
                        done = finder.haveMultiplyConfirmedCenters();
                    }
                }
            }
            // Fewer than three candidates cannot give three corners.
            if (finder.possibleCenters.size() < 3) {
                throw NotFoundException.INSTANCE;
            }

            // Pick the three patterns that come closest to an isosceles right triangle
            finder.possibleCenters.sort(FinderPatternFinder.moduleComparator);
            double[] squares = new double[3];
            FinderPattern[] bestPatterns = new FinderPattern[3];
            int first = 0;
            double distortion = Double.MAX_VALUE;
            // first, second and third only ever increase, so each triple i < j < k is tried once.
            while (first < finder.possibleCenters.size() - 2) {
                FinderPattern fpi = finder.possibleCenters.get(first);
                float minModuleSize = fpi.estimatedModuleSize;
                first++;
                int second = first;
                while (second < finder.possibleCenters.size() - 1) {
                    FinderPattern fpj = finder.possibleCenters.get(second);
                    double squaresIJ = FinderPatternFinder.squaredDistance(fpi, fpj);
                    second++;
                    for (int third = second; third < finder.possibleCenters.size(); third++) {
                        FinderPattern fpk = finder.possibleCenters.get(third);
                        if (!(fpk.estimatedModuleSize > 1.4F * minModuleSize)) {
                            squares[0] = squaresIJ;
                            squares[1] = FinderPatternFinder.squaredDistance(fpj, fpk);
                            squares[2] = FinderPatternFinder.squaredDistance(fpi, fpk);
                            Arrays.sort(squares);
                            // With sorted squared sides a ≤ b ≤ c, a right isosceles triangle has
                            // c = 2a = 2b; the distortion is |c - 2b| + |c - 2a| and the lowest
                            // one wins. Example: 100, 100 and 200 give 0.
                            double legError = Math.abs(squares[2] - squares[1] * 2.0);
                            double newDistortion = Math.abs(squares[2] - squares[0] * 2.0) + legError;
                            if (newDistortion < distortion) {
                                bestPatterns[0] = fpi;
                                bestPatterns[1] = fpj;
                                bestPatterns[2] = fpk;
                                distortion = newDistortion;
                            }
                        }
                    }
                }
            }
            // Distortion still at MAX_VALUE means the module-size test rejected every triple.
            if (distortion == Double.MAX_VALUE) {
                throw NotFoundException.INSTANCE;
            }

            // Order the patterns as bottom-left, top-left, top-right
            float zeroOneDistance = ResultPoint.distance(bestPatterns[0], bestPatterns[1]);
            float oneTwoDistance = ResultPoint.distance(bestPatterns[1], bestPatterns[2]);
            float zeroTwoDistance = ResultPoint.distance(bestPatterns[0], bestPatterns[2]);
            FinderPattern corner;
            FinderPattern pointA;
            FinderPattern pointC;
            // The pattern opposite the longest side is the right-angle corner.
            if (oneTwoDistance >= zeroOneDistance && oneTwoDistance >= zeroTwoDistance) {
                corner = bestPatterns[0];
                pointA = bestPatterns[1];
                pointC = bestPatterns[2];
            } else if (zeroTwoDistance >= oneTwoDistance && zeroTwoDistance >= zeroOneDistance) {
                corner = bestPatterns[1];
                pointA = bestPatterns[0];
                pointC = bestPatterns[2];
            } else {
                corner = bestPatterns[2];
                pointA = bestPatterns[0];
                pointC = bestPatterns[1];
            }
            float cornerX = corner.x;
            float cornerY = corner.y;
            float cDeltaX = pointC.x - cornerX;
            float crossLeft = (pointA.y - cornerY) * cDeltaX;
            float cDeltaY = pointC.y - cornerY;
            // The sign of the cross product of corner→A and corner→C gives the turn direction; a
            // negative value swaps A and C so they land in the order stored below.
            if (crossLeft - (pointA.x - cornerX) * cDeltaY < 0.0F) {
                FinderPattern temp = pointC;
                pointC = pointA;
                pointA = temp;
            }
            bestPatterns[0] = pointA;
            bestPatterns[1] = corner;
            bestPatterns[2] = pointC;
            FinderPatternInfo info = new FinderPatternInfo(bestPatterns);
            ResultPoint topLeft = info.topLeft;
            ResultPoint topRight = info.topRight;
            ResultPoint bottomLeft = info.bottomLeft;
            float topRightModuleSize = detector.calculateModuleSize(topLeft, topRight);
            // The module size is the mean of the estimates along the top and left edges; under one
            // pixel per module no grid can be sampled.
            float moduleSize = (detector.calculateModuleSize(topLeft, bottomLeft) + topRightModuleSize) / 2.0F;
            if (moduleSize < 1.0F) {
                throw NotFoundException.INSTANCE;
            }

            // Estimate the symbol dimension and round it to a valid value (4n + 1)
            int tltrCentersDimension = MathUtils.round(MathUtils.distance(topLeft.x, topLeft.y, topRight.x, topRight.y) / moduleSize);
            int dimension = (MathUtils.round(MathUtils.distance(topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y) / moduleSize) + tltrCentersDimension) / 2 + 7;
            // Widths must be 4n + 1: remainder 0 rounds up, 2 rounds down and 3 is rejected.
            // Example: 24 becomes 25, 26 becomes 25 and 27 throws.
            int remainder = dimension & 3;
            if (remainder != 0) {
                if (remainder != 2) {
                    if (remainder == 3) {
                        throw NotFoundException.INSTANCE;
                    }
                } else {
                    dimension--;
                }
            } else {
                dimension++;
            }
            Version provisionalVersion = Version.getProvisionalVersionForDimension(dimension);
            // The number of modules between finder centres for this version's width feeds the
            // alignment estimate.
            int modulesBetweenFPCenters = provisionalVersion.getDimensionForVersion() - 7;

            // Look for the alignment pattern near the estimated bottom-right corner
            ResultPoint alignmentPattern;
            findAlignment: {
                // Versions with no alignment centres skip the search and end with a null pattern.
                if (provisionalVersion.alignmentPatternCenters.length > 0) {
                    float topRightX = topRight.x;
                    float topLeftX = topLeft.x;
                    // The bottom-right corner is estimated by completing the parallelogram from
                    // the three finder centres.
                    float estBottomRightX = topRightX - topLeftX + bottomLeft.x;
                    float topRightY = topRight.y;
                    float topLeftY = topLeft.y;
                    float estBottomRightY = topRightY - topLeftY + bottomLeft.y;
                    // Example: 18 modules between centres give 1 - 3 / 18 ≈ 0.833, which places
                    // the estimate short of the corner, toward top-left.
                    float correctionToTopLeft = 1.0F - 3.0F / modulesBetweenFPCenters;
                    int estAlignmentX = (int) MathOps.interpolate(estBottomRightX, topLeftX, correctionToTopLeft, topLeftX);
                    int estAlignmentY = (int) MathOps.interpolate(estBottomRightY, topLeftY, correctionToTopLeft, topLeftY);
                    int allowance = 4;
                    // The search allowance doubles from 4 to 8 to 16 after each NotFoundException;
                    // the first hit exits the block, and if all three fail the pattern falls
                    // through to null.
                    while (allowance <= 16) {
                        float allowanceFactor = allowance;
                        try {
                            alignmentPattern = detector.findAlignmentInRegion(moduleSize, estAlignmentX, estAlignmentY, allowanceFactor);
                            break findAlignment;
                        } catch (NotFoundException e) {
                            allowance <<= 1;
                        }
                    }
                }
                alignmentPattern = null;
            }

            // This is the module coordinate of the far finder centres; for example, width 25 gives
            // 21.5.
            float dimMinusThree = dimension - 3.5F;
            float bottomRightX;
            float bottomRightY;
            float sourceBottomRight;
            if (alignmentPattern != null) {
                bottomRightX = alignmentPattern.x;
                bottomRightY = alignmentPattern.y;
                // The alignment centre lies 3 modules further in, so width 25 gives 18.5.
                sourceBottomRight = dimMinusThree - 3.0F;
            } else {
                bottomRightX = topRight.x - topLeft.x + bottomLeft.x;
                bottomRightY = topRight.y - topLeft.y + bottomLeft.y;
                sourceBottomRight = dimMinusThree;
            }
            // Maps the ideal module coordinates of the four reference points onto their image
            // positions, so sampleGrid reads one bit per module of a dimension × dimension grid.
            PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(3.5F, 3.5F, dimMinusThree, 3.5F, sourceBottomRight, sourceBottomRight, 3.5F, dimMinusThree, topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRightX, bottomRightY, bottomLeft.x, bottomLeft.y);
            BitMatrix detectorImage = detector.image;
            BitMatrix sampled = GridSampler.gridSampler.sampleGrid(detectorImage, dimension, dimension, transform);
            // The points run bottom-left, top-left, top-right, with the alignment pattern fourth
            // when one was found.
            points = alignmentPattern == null
                    ? new ResultPoint[]{bottomLeft, topLeft, topRight}
                    : new ResultPoint[]{bottomLeft, topLeft, topRight, alignmentPattern};
            decoderResult = decoder.decode(sampled, hints);
        }

        // If the code was mirrored: swap the bottom-left and the top-right points.
        Object other = decoderResult.other;
        // The length check skips the empty pure-barcode points array.
        if (other instanceof BooleanHolder && ((BooleanHolder) other).value && points != null && points.length >= 3) {
            ResultPoint temp = points[0];
            points[0] = points[2];
            points[2] = temp;
        }

        Result result = new Result(decoderResult.text, decoderResult.rawBytes,
                points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        // Metadata is added only for values the decoder set.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Structured-append entries are added only when both the sequence number and the parity
        // are non-negative.
        if (decoderResult.structuredAppendParity >= 0 && decoderResult.structuredAppendSequenceNumber >= 0) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE,
                    decoderResult.structuredAppendSequenceNumber);
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY,
                    decoderResult.structuredAppendParity);
        }
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Null hints select the finder-pattern path with the default stride and no point callback.
        return decode(image, null);
    }

    @Override
    public void reset() {
        // do nothing
    }
}
