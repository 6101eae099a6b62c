package pl.weldevo.memoryanimals.activities;

import android.app.Activity;

/**
 * Base of the app's screens; a screen asks for its fade through ActivityHelper where it wants one.
 */
public abstract class AnimatedActivity extends Activity {
}
