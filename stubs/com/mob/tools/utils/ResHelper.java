// Stand-in for the framework that loads this plug-in.
package com.mob.tools.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

public class ResHelper {
	/** The image's content Uri in the media store, or null where it has none. */
	public static Uri pathToContentUri(Context context, String path) {
		Cursor c = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[] {Media._ID},
				Media.DATA + " = ?", new String[] {path}, null);
		if (c == null) {
			return null;
		}
		try {
			return c.moveToFirst() ? ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, c.getLong(0)) : null;
		} finally {
			c.close();
		}
	}
}
