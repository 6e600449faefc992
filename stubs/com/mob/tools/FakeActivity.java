// Stand-in for the framework that loads this plug-in.
package com.mob.tools;

import android.content.Context;
import android.content.Intent;

public class FakeActivity {
	private Context context;

	/**
	 * Calls onCreate at once and ignores the Intent, unlike the mob tools FakeActivity, which
	 * first opens a host activity.
	 */
	public void show(Context context, Intent i) {
		this.context = context;
		onCreate();
	}

	public void onCreate() {
	}

	public void startActivity(Intent intent) {
		context.startActivity(intent);
	}

	public void finish() {
	}
}
