/*
 * Loads typefaces from the app assets under fonts/ and caches them by file name in one static map
 * shared by all callers.
 */
package pl.weldevo.memoryanimals.ui.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

public class FontFactory {
	
	@SuppressWarnings("unused")
	private static final String TAG = "FontFactory";
	
	private static Map<String, Typeface> _fonts = new HashMap<String, Typeface>();
	
	private FontFactory() { }
	
	public static Typeface getFont(String fontname, Context ctx, AttributeSet attrs) {
		Typeface tf = _fonts.get(fontname);
		if (tf == null) {
			// A failed load is swallowed: tf stays null and nothing is cached, so the next call
			// for that name tries again.
			try {
				tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/"+fontname);
				_fonts.put(fontname, tf);
			} catch(Exception e) {
			}
		}
		return tf;
	}
}
