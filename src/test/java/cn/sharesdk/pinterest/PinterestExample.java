/*
 * Runs one share through a Pinterest platform under Robolectric and prints each listener callback
 * and the activity intent it started, for reading by hand. A fake com.pinterest package is
 * installed first because the platform checks for it. The client ID, text, image URL and link come
 * from system properties, so a missing one yields an onError line instead of an intent.
 * installPinterest, pinterest and Callbacks are shared with PinterestTest, which asserts on the
 * same callback lines.
 */
package cn.sharesdk.pinterest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import cn.sharesdk.framework.*;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: an app shares a pin. */
@RunWith(RobolectricTestRunner.class)
public class PinterestExample {
	@Test
	public void share() {
		Application app = RuntimeEnvironment.getApplication();
		// Version 16 passes the platform's app check; PinterestTest shows that 15 fails it.
		installPinterest(app, 16);
		Callbacks callbacks = new Callbacks();
		Pinterest pinterest = pinterest(app, System.getProperty("clientId"), callbacks);
		Pinterest.ShareParams params = new Pinterest.ShareParams();
		params.setText(System.getProperty("text"));
		params.setImageUrl(System.getProperty("imageUrl"));
		params.setUrl(System.getProperty("url"));
		pinterest.share(params);
		for (String line : callbacks) {
			System.out.println(line);
		}

		// Null when the share reported an error and started nothing.
		Intent started = shadowOf(app).getNextStartedActivity();
		System.out.println(started == null ? "No intent started" : started.getAction() + " " + started.getExtras());
	}

	static void installPinterest(Application app, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.pinterest";
		info.versionCode = versionCode;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/** The platform as an app gets it, with that ClientId in its local dev info. */
	static Pinterest pinterest(Application app, String clientId, PlatformActionListener listener) {
		HashMap<String, Object> devInfo = new HashMap<String, Object>();
		devInfo.put("ClientId", clientId);
		// Stored statically by platform name, so it also reaches any later Pinterest built in the
		// same run until it is replaced.
		Platform.putDevinfo(Pinterest.NAME, devInfo);
		Pinterest pinterest = new Pinterest(app);
		pinterest.setPlatformActionListener(listener);
		return pinterest;
	}

	/** Each callback as a line; the tests read them too. */
	static class Callbacks extends ArrayList<String> implements PlatformActionListener {
		public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
			// Expects res to carry the share params under "ShareParams"; a share with text "A pin"
			// records "onComplete 9: A pin".
			add("onComplete " + action + ": " + ((Platform.ShareParams) res.get("ShareParams")).getText());
		}

		public void onError(Platform platform, int action, Throwable t) {
			add("onError " + action + ": " + t);
		}

		public void onCancel(Platform platform, int action) {
			add("onCancel " + action);
		}
	}
}
