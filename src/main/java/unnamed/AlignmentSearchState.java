package unnamed;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks for alignment patterns in a region of a QR Code image. A candidate found by a
 * horizontal scan is cross checked with a vertical scan and confirmed once the same
 * pattern has been found twice.
 */
public final class AlignmentSearchState {
  /**
   * Searches only the region starting at (startX, startY) with the given width and height;
   * moduleSize is the expected width of one module in pixels.
   */
  public final BitMatrix image;
  public final List<AlignmentPattern> possibleCenters;
  public final int startX;
  public final int startY;
  public final int width;
  public final int height;
  public final float moduleSize;
  /**
   * Scratch counts for the vertical cross check, shared by every call, so each call must zero them
   * before use.
   */
  public final int[] crossCheckStates;
  public final ResultPointCallback resultCallback;

  /**
   * <p>Creates a finder that will look in a portion of the whole image.</p>
   *
   * @param image image to search
   * @param startX left column from which to start searching
   * @param startY top row from which to start searching
   * @param width width of region to search
   * @param height height of region to search
   * @param moduleSize estimated module size so far
   */
  public AlignmentSearchState(BitMatrix image,
                     int startX,
                     int startY,
                     int width,
                     int height,
                     float moduleSize,
                     ResultPointCallback resultPointCallback) {
    this.image = image;
    this.possibleCenters = new ArrayList<>(5);
    this.startX = startX;
    this.startY = startY;
    this.width = width;
    this.height = height;
    this.moduleSize = moduleSize;
    this.crossCheckStates = new int[3];
    this.resultCallback = resultPointCallback;
  }

  /**
   * The end is one past the last counted pixel, so the center is the end, minus the third run,
   * minus half the middle run. Example: counts {1, 2, 1} ending at 10 give 10 - 1 - 1 = 8.0.
   */
  public static float centerFromEnd(int[] stateCount, int end) {
    return end - stateCount[2] - stateCount[1] / 2.0f;
  }

  /**
   * Each of the three runs must be strictly within half a module of moduleSize. Example: with
   * moduleSize 4, only counts 3, 4 and 5 pass.
   */
  public final boolean isPatternRatio(int[] stateCount) {
    float moduleSize = this.moduleSize;
    float maxVariance = moduleSize / 2.0f;
    for (int i = 0; i < 3; i++) {
      if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
        return false;
      }
    }
    return true;
  }


  /**
   * <p>Cross checks a candidate from a horizontal scan with a vertical scan. If the same
   * pattern was found before, the combined estimate is returned; otherwise the candidate
   * is remembered and reported to the callback.</p>
   *
   * @param stateCount reading state module counts from horizontal scan
   * @param i row where alignment pattern may be found
   * @param j end of possible alignment pattern in row
   * @return {@link AlignmentPattern} if we have found the same pattern twice, or null if not
   */
  public final AlignmentPattern handlePossibleCenter(int[] stateCount, int i, int j) {
    int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
    float centerX = centerFromEnd(stateCount, j);
    int x = (int) centerX;
    // Caps every run at twice the horizontal middle run, so a large dark or light area ends the
    // scan early.
    int maxCount = stateCount[1] * 2;
    BitMatrix image = this.image;
    int maxI = image.getHeight();
    int[] crossCheck = this.crossCheckStates;
    crossCheck[0] = 0;
    crossCheck[1] = 0;
    crossCheck[2] = 0;

    // Vertical cross check: start counting up from center
    float centerY = Float.NaN;
    int row = i;
    while (row >= 0 && image.get(x, row) && crossCheck[1] <= maxCount) {
      crossCheck[1]++;
      row--;
    }
    // Give up if already too many modules in this state or ran off the edge
    if (row >= 0 && crossCheck[1] <= maxCount) {
      while (row >= 0 && !image.get(x, row) && crossCheck[0] <= maxCount) {
        crossCheck[0]++;
        row--;
      }
      if (crossCheck[0] <= maxCount) {
        // Now also count down from center
        row = i + 1;
        while (row < maxI && image.get(x, row) && crossCheck[1] <= maxCount) {
          crossCheck[1]++;
          row++;
        }
        if (row != maxI && crossCheck[1] <= maxCount) {
          while (row < maxI && !image.get(x, row) && crossCheck[2] <= maxCount) {
            crossCheck[2]++;
            row++;
          }
          // Reject chunks whose total size differs too much from the horizontal scan
          if (crossCheck[2] <= maxCount
              && Math.abs(crossCheck[0] + crossCheck[1] + crossCheck[2] - stateCountTotal) * 5 < stateCountTotal * 2
              && isPatternRatio(crossCheck)) {
            // At this point row is one past the last light pixel below, which is the end that
            // centerFromEnd expects.
            centerY = centerFromEnd(crossCheck, row);
          }
        }
      }
    }

    // NaN means the vertical check failed, so nothing is stored or reported.
    if (!Float.isNaN(centerY)) {
      float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
      for (AlignmentPattern center : possibleCenters) {
        // Look for about the same center and module size:
        if (Math.abs(centerY - center.getY()) <= estimatedModuleSize
            && Math.abs(centerX - center.getX()) <= estimatedModuleSize) {
          float moduleSizeDiff = Math.abs(estimatedModuleSize - center.weight);
          // Module sizes match if they differ by at most one pixel, or by no more than the stored
          // size.
          if (moduleSizeDiff <= 1.0f || moduleSizeDiff <= center.weight) {
            // The averaged pattern is returned but not added to possibleCenters.
            return new AlignmentPattern((center.getX() + centerX) / 2.0f, (center.getY() + centerY) / 2.0f,
                (center.weight + estimatedModuleSize) / 2.0f);
          }
        }
      }
      // Hadn't found this before; save it
      AlignmentPattern point = new AlignmentPattern(centerX, centerY, estimatedModuleSize);
      // A first sighting is stored and reported, and the method returns null for it.
      possibleCenters.add(point);
      if (resultCallback != null) {
        resultCallback.foundPossibleResultPoint(point);
      }
    }
    return null;
  }
}
