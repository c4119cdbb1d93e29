/*
 * Loads Kanit font files from the assets "fonts/" folder and caches each Typeface in a shared
 * static Hashtable keyed by its asset path, so after one successful load each font is served from
 * memory. The five loaders all follow the same steps: look up the key, create the Typeface from
 * assets on a miss, store it, and return it. A load that throws returns null and stores nothing,
 * so a later call tries the asset again. CustomTypefaceSpan applies a given typeface to a span of
 * text for both drawing and measuring.
 */
package app.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.Hashtable;

public class FontCache {

	/**
	 * Sets the typeface in both the draw and the measure pass so that the text is laid out with
	 * the same font metrics it is drawn with; if only drawing were set, the span's width would
	 * come from the paint's previous font.
	 */
	public static class CustomTypefaceSpan extends MetricAffectingSpan {

		public Typeface typeface;

		public CustomTypefaceSpan(Typeface face) {
			typeface = face;
		}


		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setTypeface(typeface);
			// OR-ing keeps the flags the paint already has and only adds subpixel text
			// positioning.
			ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}

		@Override
		public void updateMeasureState(TextPaint paint) {
			paint.setTypeface(typeface);
			paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}

	}

	/**
	 * Joined with each file name below to form both the asset path and the cache key, for example
	 * "fonts/Kanit-Bold.ttf".
	 */
	public final static String ANDROID_FONT_RES = "fonts/";

	public final static String FONT_NAME_LIGHT = "Kanit-Light.ttf";
	public final static String FONT_NAME_REGULAR = "Kanit-Regular.ttf";
	public final static String FONT_NAME_BOLD = "Kanit-Bold.ttf";
	public final static String FONT_NAME_SEMIBOLD = "Kanit-SemiBold.ttf";
	public final static String FONT_NAME_EXTRA_BOLD = "Kanit-ExtraBold.ttf";

	/**
	 * Keys are full asset paths; values are only ever non-null Typefaces, because failed loads
	 * return before the put.
	 */
	public static Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

	public static Typeface loadKanitExtraBold(Context context) {
		Typeface tempTypeface = typefaceCache.get(ANDROID_FONT_RES + FONT_NAME_EXTRA_BOLD);

		// A cache miss is the only case that reads from assets.
		if (tempTypeface == null) {
			try {
				tempTypeface = Typeface.createFromAsset(context.getAssets(), ANDROID_FONT_RES + FONT_NAME_EXTRA_BOLD);
			} 
			catch (Exception e) {
				// Returning here skips the put, so a failed font is never cached and each call
				// retries it.
				return null;
			}

			typefaceCache.put(ANDROID_FONT_RES + FONT_NAME_EXTRA_BOLD, tempTypeface);
		}

		return tempTypeface;
	}

	/**
	 * Same lookup, create and cache steps as loadKanitExtraBold, keyed by the bold font's path.
	 */
	public static Typeface loadKanitBold(Context context) {
		Typeface tempTypeface = typefaceCache.get(ANDROID_FONT_RES + FONT_NAME_BOLD);

		if (tempTypeface == null) {
			try {
				tempTypeface = Typeface.createFromAsset(context.getAssets(), ANDROID_FONT_RES + FONT_NAME_BOLD);
			} 
			catch (Exception e) {
				return null;
			}

			typefaceCache.put(ANDROID_FONT_RES + FONT_NAME_BOLD, tempTypeface);
		}

		return tempTypeface;
	}

	/**
	 * Same steps as the other loaders, keyed by the semibold font's path.
	 */
	public static Typeface loadKanitSemiBold(Context context) {
		Typeface tempTypeface = typefaceCache.get(ANDROID_FONT_RES + FONT_NAME_SEMIBOLD);

		if (tempTypeface == null) {
			try {
				tempTypeface = Typeface.createFromAsset(context.getAssets(), ANDROID_FONT_RES + FONT_NAME_SEMIBOLD);
			} 
			catch (Exception e) {
				return null;
			}

			typefaceCache.put(ANDROID_FONT_RES + FONT_NAME_SEMIBOLD, tempTypeface);
		}

		return tempTypeface;
	}

	/**
	 * Same steps as the other loaders, keyed by the light font's path.
	 */
	public static Typeface loadKanitLight(Context context) {
		Typeface tempTypeface = typefaceCache.get(ANDROID_FONT_RES + FONT_NAME_LIGHT);

		if (tempTypeface == null) {
			try {
				tempTypeface = Typeface.createFromAsset(context.getAssets(), ANDROID_FONT_RES + FONT_NAME_LIGHT);
			} 
			catch (Exception e) {
				return null;
			}

			typefaceCache.put(ANDROID_FONT_RES + FONT_NAME_LIGHT, tempTypeface);
		}

		return tempTypeface;
	}

	/**
	 * Same steps as the other loaders, keyed by the regular font's path.
	 */
	public static Typeface loadKanitRegular(Context context) {
		Typeface tempTypeface = typefaceCache.get(ANDROID_FONT_RES + FONT_NAME_REGULAR);

		if (tempTypeface == null) {
			try {
				tempTypeface = Typeface.createFromAsset(context.getAssets(), ANDROID_FONT_RES + FONT_NAME_REGULAR);
			} 
			catch (Exception e) {
				return null;
			}

			typefaceCache.put(ANDROID_FONT_RES + FONT_NAME_REGULAR, tempTypeface);
		}

		return tempTypeface;
	}

}//class
