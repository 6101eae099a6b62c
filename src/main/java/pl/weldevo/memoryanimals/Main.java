/*
 * Declares an activity subclass that adds no behaviour to Activity.
 */
package pl.weldevo.memoryanimals;

import android.app.Activity;

public class Main extends Activity{
	
}
