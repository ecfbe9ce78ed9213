package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors with gamma encoding.
 */
public class ColorGammaEvaluator implements TypeEvaluator {
	/**
	 * Stateless, so one shared instance serves every animation.
	 */
	public static final ColorGammaEvaluator INSTANCE = new ColorGammaEvaluator();

	@Override
	public Object evaluate(float t, Object start, Object end) {
		// Colour channels are decoded with exponent 2.2, mixed, then re-encoded with 1/2.2. An
		// encoded 0.5 becomes about 0.218 linear.
		final double gamma = 2.2;
		// gamma-encoded -> linear
		int startInt = (Integer) start;
		// Alpha is not gamma-decoded; it is mixed as is.
		float startA = ((startInt >> 24) & 0xff) / 255.0f;
		float startR = ((startInt >> 16) & 0xff) / 255.0f;
		startR = (float) Math.pow(startR, gamma);
		float startG = ((startInt >> 8) & 0xff) / 255.0f;
		startG = (float) Math.pow(startG, gamma);
		float startB = (startInt & 0xff) / 255.0f;
		startB = (float) Math.pow(startB, gamma);

		int mEndValue = (Integer) end;
		float endA = ((mEndValue >> 24) & 0xff) / 255.0f;
		float endR = ((mEndValue >> 16) & 0xff) / 255.0f;
		endR = (float) Math.pow(endR, gamma);
		float endG = ((mEndValue >> 8) & 0xff) / 255.0f;
		endG = (float) Math.pow(endG, gamma);
		float endB = (mEndValue & 0xff) / 255.0f;
		endB = (float) Math.pow(endB, gamma);

		// compute the interpolated color in linear space
		float a = AppUtils2.lerp(endA, startA, t, startA);
		float r = AppUtils2.lerp(endR, startR, t, startR);
		float g = AppUtils2.lerp(endG, startG, t, startG);
		float b = AppUtils2.lerp(endB, startB, t, startB);

		// linear -> gamma-encoded, scaled to 0..255
		r = (float) Math.pow(r, 1.0 / gamma) * 255.0f;
		g = (float) Math.pow(g, 1.0 / gamma) * 255.0f;
		b = (float) Math.pow(b, 1.0 / gamma) * 255.0f;
		// A linear 0.5 re-encodes to 0.5^(1/2.2) × 255 ≈ 186, not 128.
		return (Math.round(a * 255.0f) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
	}
}
