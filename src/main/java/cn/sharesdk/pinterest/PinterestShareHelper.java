/*
 * Builds and sends the Pinterest PIN_IT intent and checks whether a supported Pinterest app is
 * installed. One instance is kept for the whole process and is created with the first Platform
 * passed in. Callers must call setClientId before shareToPinterest or isAppVersionSupported,
 * because the id is shared state. shareToPinterest checks its inputs in a fixed order, throws a
 * specific exception at the first failure, and then hands the intent to PinterestShareActivity.
 */
package cn.sharesdk.pinterest;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.authorize.e;
import cn.sharesdk.framework.b_2;
import cn.sharesdk.framework.utils.d;

import com.mob.tools.utils.ResHelper;

import java.io.File;

public class PinterestShareHelper extends b_2 {

	private String clientId;
	private static PinterestShareHelper instance;

	/** 获得单例 */
	public static PinterestShareHelper getInstance(Platform platform) {
		// Later calls return the existing instance and ignore their platform argument.
		if (instance == null) {
			instance = new PinterestShareHelper(platform);
		}
		return instance;
	}


	private PinterestShareHelper(Platform platform) {
		super(platform);
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public cn.sharesdk.framework.authorize.b getAuthorizeWebviewClient(e authPageLv) {
		return null;
	}

	public String getAuthorizeUrl() {
		return null;
	}

	public String getRedirectUri() {
		return null;
	}


	public void shareToPinterest(String text, String imagePath, String imageUrl, String link, PlatformActionListener listener) throws Throwable {
		if (TextUtils.isEmpty(clientId)) {
			throw new ClientIDNotExistException();
		}

		// Early check: when there is no image URL, the local path must name an existing file.
		if (TextUtils.isEmpty(imageUrl) && (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists())) {
			throw new ImageNotFoundException();
		}

		if (!isSdkVersionSupported()) {
			throw new SystemVersionTooLowException();
		}

		if (!isAppVersionSupported()) {
			throw new PinterestClientNotExistException();
		}

		Intent intent = new Intent();
		intent.setAction("com.pinterest.action.PIN_IT");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("com.pinterest.EXTRA_PARTNER_ID", clientId);
		intent.putExtra("com.pinterest.EXTRA_DESCRIPTION", text);
		intent.putExtra("com.pinterest.EXTRA_PARTNER_PACKAGE", a.getContext().getPackageName());

		boolean hasImage = false;
		boolean hasLocalImage = false;
		if (!TextUtils.isEmpty(imageUrl)) {
			intent.putExtra("com.pinterest.EXTRA_IMAGE", imageUrl);
			hasImage = true;
		}

		// An existing file is turned into a content Uri. If that returns null the file is skipped,
		// so with no URL the call can still end in ImageNotFoundException below.
		if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
			Uri uri = ResHelper.pathToContentUri(a.getContext(), imagePath);
			if (uri != null) {
				intent.putExtra("com.pinterest.EXTRA_URI", uri);
				hasLocalImage = true;
			}
		}

		if (!hasImage && !hasLocalImage) {
			throw new ImageNotFoundException();
		}

		// 没有本地图片时必须提供来源链接
		if (!TextUtils.isEmpty(link)) {
			intent.putExtra("com.pinterest.EXTRA_URL", link);
		} else if (!hasLocalImage) {
			throw new SourceUrlNotFoundException();
		}

		PinterestShareActivity pinterestShareActivity = new PinterestShareActivity();
		pinterestShareActivity.setCallback(a, listener);
		pinterestShareActivity.setIntent(intent);
		pinterestShareActivity.show(a.getContext(), null);
	}

	private boolean isSdkVersionSupported() {
		// FROYO is API level 8.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}


	public boolean isAppVersionSupported() {
		if (!isSdkVersionSupported()) {
			return false;
		}
		boolean supported = false;
		try {
			// getPackageInfo throws when the package is not installed; the catch below then
			// returns false.
			PackageInfo pinterestInfo = a.getContext().getPackageManager().getPackageInfo("com.pinterest", 0);
			if (pinterestInfo != null) {
				//本地版本低于16不支持
				supported = pinterestInfo.versionCode >= 16;
				d.a().d("Pinterest versionCode:%s versionName:%s",pinterestInfo.versionCode,pinterestInfo.versionName);
			} else {
				d.a().d("Pinterest app not installed!");
			}
			if (!supported) {
				d.a().i("Pinterest app version too low!");
			}
		} catch (Throwable t) {
			d.a().d(t);
			supported = false;
		}
		return supported;
	}
}
