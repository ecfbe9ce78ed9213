package unnamed;

import com.journeyapps.barcodescanner.Size;

/**
 * Scores a preview size against a target size; a higher score fits better.
 */
public interface ScalingStrategy {
    float score(Size size, Size target);
}
