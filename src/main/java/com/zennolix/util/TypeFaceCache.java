/*
 * Loads each asset font once and shares it across the process, keyed by file name.
 */
package com.zennolix.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public final class TypeFaceCache {

	private static final Hashtable<String, Typeface> typeFaceCache = new Hashtable<String, Typeface>();

	/*
	 * 
	 * Cache the Font File from Asset to a temp HashTable
	 * 
	 * @param fontFileName the name of the ttf file
	 * 
	 * @param context The Context of the current Activity
	 * 
	 * This function tries to first get the Typeface from a temp HashTable then
	 * it creates a new Typeface and returns it
	 */
	public static Typeface getTypeFace(Context context, String fontFileName) {
		// Locking the whole check-and-create makes it atomic, so two threads cannot both load the
		// same font.
		synchronized (typeFaceCache) {
			if (!typeFaceCache.containsKey(fontFileName)) {
				try {
					Typeface t = Typeface.createFromAsset(context.getAssets(), fontFileName);
					typeFaceCache.put(fontFileName, t);
				}
				catch (Exception e) {
					Log.e("TypeFaces", "Typeface not loaded.");
					return null;
				}
			}
			return typeFaceCache.get(fontFileName);
		}
	}
}
