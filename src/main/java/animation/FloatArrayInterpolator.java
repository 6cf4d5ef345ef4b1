/*
 * Maps an input fraction to a value by linear interpolation between evenly spaced array entries;
 * inputs at or past the ends return exactly 0 or 1, and at least two values are needed.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator
{
	// The step size between interpolation values.
	public final float step;
	// Holds interpolation values.
	public final float[] values;

	public FloatArrayInterpolator(float[] points)
	{
		this.values = points;
		this.step = 1.0F / (values.length - 1);
	}

	@Override
	public final float getInterpolation(float input)
	{
		if (input >= 1.0f)
			return 1.0f;
		if (input <= 0f)
			return 0f;
		final int numValues = this.values.length;
		// The clamp to numValues - 2 keeps the next index in bounds. For example, with five
		// values, step is 0.25 and input 0.6 gives lowerIndex 2. That input becomes 0.4, so the
		// result is values[2] + 0.4 * (values[3] - values[2]).
		int lowerIndex = Math.min((int) (input * (numValues - 1)), numValues - 2);
		float lower = this.values[lowerIndex];
		float range = this.values[lowerIndex + 1] - lower;
		input = (input - lowerIndex * this.step) / this.step;
		return lower + input * range;
	}
}
