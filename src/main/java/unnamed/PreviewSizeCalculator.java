package unnamed;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

public class PreviewSizeCalculator extends PreviewScalingStrategy {
    // Favours sizes that need little scaling and little cropping
    @Override
    public float getScore(Size size, Size bestCameraSize) {
        // Sizes with a zero or negative side score 0, so they lose to any size with positive
        // sides.
        if (size.width <= 0 || size.height <= 0) {
            return 0f;
        }
        final Size scaled = size.scaleCrop(bestCameraSize);
        final float scaleRatio = (1f * scaled.width) / size.width;
        // Upscaling costs slightly more than downscaling: a ratio of 2 scores about 0.47, while
        // 0.5 scores 0.5.
        final float scalePenalty = scaleRatio > 1 ? (float) Math.pow(1 / scaleRatio, 1.1) : scaleRatio;
        final float scaleX = (1f * scaled.width) / bestCameraSize.width;
        final float cropRatio = (1f * scaled.height) / bestCameraSize.height + scaleX;
        return (1 / cropRatio) / cropRatio * scalePenalty;
    }

    @Override
    public Rect scalePreview(Size size, Size bestCameraSize) {
        final Size scaled = size.scaleCrop(bestCameraSize);
        final String message = "Preview: " + size + "; Scaled: " + scaled + "; Want: " + bestCameraSize;

        // Centres the scaled preview. The negative offsets crop an equal half of the overflow from
        // each side.
        final int dx = (scaled.width - bestCameraSize.width) / 2;
        final int dy = (scaled.height - bestCameraSize.height) / 2;
        return new Rect(-dx, -dy, scaled.width - dx, scaled.height - dy);
    }
}
