/*
 * Connects the share framework to the Pinterest app. The client id comes from developer info or
 * network config, and both the validity checks and sharing pass it to the shared
 * PinterestShareHelper, which launches the app. Only sharing is implemented: follow, timeline,
 * user info, friend list and custom protocol calls report onCancel, and the friendship queries
 * return null. checkAuthorize blocks any action with PinterestClientNotExistException when a
 * supported app is not installed.
 */
package cn.sharesdk.pinterest;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.b.b.f;

import java.util.HashMap;

/**
 * Pinterest分享渠道
 */
public class Pinterest extends Platform {

	public static final String NAME = Pinterest.class.getSimpleName();

	/**
	 * Sent to Pinterest as the partner id. It is copied into the helper before every helper call,
	 * because the helper instance is shared.
	 */
	private String clientId;

	public Pinterest(Context context) {
		super(context);
	}

	@Override
	protected void initDevInfo(String name) {
		clientId = getDevinfo("ClientId");
	}

	public String getName() {
		return NAME;
	}

	public int getVersion() {
		return 1;
	}

	protected int getPlatformId() {
		return 30;
	}

	protected void setNetworkDevinfo() {
		// Overwrites the value loaded by initDevInfo with the network config value.
		clientId = getNetworkDevinfo("client_id", "ClientId");
	}

	protected void doAuthorize(String[] permissions) {
	}

	protected boolean checkAuthorize(int action, Object pageOrWidget) {
		// Returning false stops the action, and the listener learns why through onError.
		if (!isClientValid()) {
			if (listener != null) {
				listener.onError(this, action, new PinterestClientNotExistException());
			}
			return false;
		}

		return true;
	}

	/** @deprecated 请使用 {@link #isClientValid()}*/
	@Deprecated
	public boolean isValid() {
		PinterestShareHelper helper = PinterestShareHelper.getInstance(this);
		helper.setClientId(clientId);
		return helper.isAppVersionSupported();
	}
	
	public boolean isClientValid() {
		PinterestShareHelper helper = PinterestShareHelper.getInstance(this);
		helper.setClientId(clientId);
		return helper.isAppVersionSupported();
	}

	protected void doShare(Platform.ShareParams shareParams) {
		// The id is pushed into the singleton first, because another Pinterest object may have
		// created it or set a different id.
		PinterestShareHelper helper = PinterestShareHelper.getInstance(this);
		helper.setClientId(clientId);
		try {
			String text = shareParams.getText();
			String imagePath = shareParams.getImagePath();
			String imageUrl = shareParams.getImageUrl();
			String url = shareParams.getUrl();

			// The getShortLintk result replaces the text both in the pin description and in
			// shareParams, so the params returned in onComplete carry the same text that was sent.
			String shortLink = getShortLintk(text, false);
			shareParams.setText(shortLink);
			helper.shareToPinterest(shortLink, imagePath, imageUrl, url, listener);

			HashMap<String, Object> res = new HashMap<String, Object>();
			res.put("ShareParams", shareParams);
			if (listener != null) {
				// Fires as soon as the intent is handed off without an exception, since no result
				// comes back from the Pinterest app.
				listener.onComplete(this, Platform.ACTION_SHARE, res);
			}
		} catch (Throwable t) {
			if (listener != null) {
				listener.onError(this, Platform.ACTION_SHARE, t);
			}
		}
	}

	protected void follow(String account) {
		if (listener != null) {
			listener.onCancel(this, Platform.ACTION_FOLLOWING_USER);
		}
	}

	protected void timeline(int count, int page, String account) {
		if (listener != null) {
			listener.onCancel(this, Platform.ACTION_TIMELINE);
		}
	}

	protected void userInfor(String account) {
		if (listener != null) {
			listener.onCancel(this, Platform.ACTION_USER_INFOR);
		}
	}

	protected void getFriendList(int count, int page, String account) {
		if (listener != null) {
			listener.onCancel(this, Platform.ACTION_GETTING_FRIEND_LIST);
		}
	}

	protected void doCustomerProtocol(String url, String method, int action, HashMap<String, Object> params,
			HashMap<String, String> headers) {
		if (listener != null) {
			listener.onCancel(this, action);
		}
	}

	protected f.a filterShareContent(Platform.ShareParams shareParams, HashMap<String, Object> reqMap) {
		f.a params = new f.a();
		params.b = shareParams.getText();

		// Only a remote image URL is added; a local imagePath is not included.
		String imageUrl = shareParams.getImageUrl();
		if (imageUrl != null) {
			params.d.add(imageUrl);
		}
		return params;
	}

	public boolean hasShareCallback() {
		return false;
	}

	@Override
	protected HashMap<String, Object> getBilaterals(int count, int page, String account) {
		return null;
	}

	@Override
	protected HashMap<String, Object> getFollowings(int count, int page, String account) {
		return null;
	}

	@Override
	protected HashMap<String, Object> getFollowers(int count, int page, String account) {
		return null;
	}

	@Override
	protected HashMap<String, Object> filterFriendshipInfo(int page, HashMap<String, Object> result) {
		return null;
	}
	
	/**  分享参数封装类 */
	public static class ShareParams extends Platform.ShareParams {
		@Deprecated
		public String url;
		@Deprecated
		public String imageUrl;
	}
}
