// Stand-in for the framework that loads this plug-in.
package cn.sharesdk.framework.utils;

import android.util.Log;

public class d {
	private static final d LOGGER = new d();

	public static d a() {
		return LOGGER;
	}

	public void d(String format, Object... args) {
		Log.d("Share", String.format(format, args));
	}

	public void i(String format, Object... args) {
		Log.i("Share", String.format(format, args));
	}

	public void d(Throwable t) {
		Log.d("Share", "", t);
	}
}
