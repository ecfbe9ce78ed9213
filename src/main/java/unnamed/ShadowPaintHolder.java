/*
 * Holds the paints and shared gradient arrays used to draw a shadow; setBaseColor derives three
 * translucent shades from one color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

 public class ShadowPaintHolder {
  private static final int AMBIENT_SHADOW_ALPHA = 68;
  private static final int PENUMBRA_SHADOW_ALPHA = 20;
  private static final int UMBRA_SHADOW_ALPHA = 0;
  public final Paint ambientPaint = new Paint();
  public final Path path = new Path();
  public final Paint cornerPaint;
  public final Paint edgePaint;
  /**
   * These color and position arrays are static, so every instance shares them.
   */
  public static final int[] ambientColors = new int[3];
  public static final float[] ambientPositions = new float[]{0, .5f, 1f};
  public static final int[] spotColors = new int[4];
  public static final float[] spotPositions = new float[]{0, 0, .5f, 1f};
  public int ambientAlpha;
  public int penumbraAlpha;
  public int umbraAlpha;
  public Paint transparentPaint = new Paint();

  public ShadowPaintHolder() {
    setBaseColor(Color.BLACK);

    transparentPaint.setColor(Color.TRANSPARENT);

    edgePaint = new Paint(Paint.DITHER_FLAG);
    edgePaint.setStyle(Paint.Style.FILL);

    // Copies the dither flag and fill style from edgePaint.
    cornerPaint = new Paint(edgePaint);
  }

  public void setBaseColor(int color) {
    // Despite their names, these fields hold whole ARGB colors: for black, alpha 68 gives
    // 0x44000000, 20 gives 0x14000000 and 0 gives fully transparent black.
    ambientAlpha = ColorUtils.setAlphaComponent(color, AMBIENT_SHADOW_ALPHA);
    penumbraAlpha = ColorUtils.setAlphaComponent(color, PENUMBRA_SHADOW_ALPHA);
    umbraAlpha = ColorUtils.setAlphaComponent(color, UMBRA_SHADOW_ALPHA);
    ambientPaint.setColor(ambientAlpha);
  }
}
