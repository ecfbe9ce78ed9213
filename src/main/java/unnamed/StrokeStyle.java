/*
 * Bundles a radius with an anti-aliased, round-capped Paint whose color and stroke width come from
 * the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

public class StrokeStyle {
	public final float radius;
	public final Paint paint;

	public StrokeStyle(Context context, float radius, float thickness, int color) {
		// The thickness is converted from dp to pixels with the display metrics, so 2 dp at
		// density 3.0 gives 6 px. The radius is stored unconverted.
		float thicknessPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thickness, context.getResources().getDisplayMetrics());
		paint = new Paint();
		paint.setColor(color);
		paint.setStrokeWidth(thicknessPx);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		this.radius = radius;
	}
}
