package pl.weldevo.memoryanimals.activities;

import android.app.Activity;

public class ActivityHelper {

	/**
	 * Sets the transition of the activity's latest start or finish.
	 */
	public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
		// This takes effect only when called right after startActivity or finish.
		activity.overridePendingTransition(enterAnim, exitAnim);
	}
}
