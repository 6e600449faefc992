package cn.sharesdk.pinterest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app's share: mvn -q test -Dtest=PinterestExample -DclientId=1234 -Dtext="A pin" -DimageUrl=... -Durl=... */
@RunWith(RobolectricTestRunner.class)
public class PinterestExample {
	@Test
	public void share() {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo pinterestApp = new PackageInfo();
		pinterestApp.packageName = "com.pinterest";
		pinterestApp.versionCode = 16;
		shadowOf(app.getPackageManager()).installPackage(pinterestApp);
		HashMap<String, Object> devInfo = new HashMap<String, Object>();
		devInfo.put("ClientId", System.getProperty("clientId"));
		Platform.putDevinfo(Pinterest.NAME, devInfo);

		Pinterest pinterest = new Pinterest(app);
		pinterest.setPlatformActionListener(new PlatformActionListener() {
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				System.out.println("onComplete " + action + ": " + ((Platform.ShareParams) res.get("ShareParams")).getText());
			}

			public void onError(Platform platform, int action, Throwable t) {
				System.out.println("onError " + action + ": " + t);
			}

			public void onCancel(Platform platform, int action) {
				System.out.println("onCancel " + action);
			}
		});
		Pinterest.ShareParams params = new Pinterest.ShareParams();
		params.setText(System.getProperty("text"));
		params.setImageUrl(System.getProperty("imageUrl"));
		params.setUrl(System.getProperty("url"));
		pinterest.share(params);

		Intent started = shadowOf(app).getNextStartedActivity();
		System.out.println(started == null ? "No intent started" : started.getAction() + " " + started.getExtras());
	}
}
