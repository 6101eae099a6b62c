package pl.weldevo.memoryanimals;

import android.content.Context;
import android.util.DisplayMetrics;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

	/**
	 * MD5 of the text's UTF-8 bytes as 32 lowercase hex digits.
	 */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			// %032x restores leading zeros that BigInteger drops, and signum 1 keeps a digest
			// whose top bit is set from reading as negative.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Divides px by the screen's density factor, e.g. 40 px on a 240 dpi screen gives 26.67.
	 */
	public static float convertPixelsToDp(float px, Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// DENSITY_DEFAULT is 160. The float cast keeps 240 / 160 at 1.5 rather than integer 1.
		return px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
	}
}
