/*
 * Easing formulas returning val plus change scaled by time/par. Linear (0.5, 10, 20, 1) gives 20;
 * the other uses the cube root.
 */
package pl.weldevo.memoryanimals.anim;

public class Interpolator
{
	public static float calculateLinear(float time, float val, float change,
			float par)
	{
		return change * time / par + val;
	}

	public static float calculateThirdReverse(float time, float val,
			float change, float par)
	{
		return (float) (change * Math.pow(time / par, 1.0 / 3.0) + val);
	}
}
