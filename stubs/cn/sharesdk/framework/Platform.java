// Stand-in for the framework that loads this plug-in.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public abstract class Platform {
	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_GETTING_FRIEND_LIST = 2;
	public static final int ACTION_FOLLOWING_USER = 6;
	public static final int ACTION_TIMELINE = 7;
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;

	/** Dev info by platform name: local (the app's) and network (the framework server's). */
	private static final HashMap<String, HashMap<String, Object>> DEV_INFO = new HashMap<String, HashMap<String, Object>>();
	private static final HashMap<String, HashMap<String, Object>> NETWORK_DEV_INFO = new HashMap<String, HashMap<String, Object>>();

	private final Context context;
	protected PlatformActionListener listener;

	public Platform(Context context) {
		this.context = context;
		initDevInfo(getName());
		setNetworkDevinfo();
	}

	public static void putDevinfo(String platformName, HashMap<String, Object> devInfo) {
		DEV_INFO.put(platformName, devInfo);
	}

	public static void putNetworkDevinfo(String platformName, HashMap<String, Object> devInfo) {
		NETWORK_DEV_INFO.put(platformName, devInfo);
	}

	public Context getContext() {
		return context;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	protected String getDevinfo(String key) {
		return valueOf(DEV_INFO, key);
	}

	protected String getNetworkDevinfo(String networkKey, String localKey) {
		String value = valueOf(NETWORK_DEV_INFO, networkKey);
		return value != null ? value : getDevinfo(localKey);
	}

	private String valueOf(HashMap<String, HashMap<String, Object>> all, String key) {
		HashMap<String, Object> devInfo = all.get(getName());
		Object value = devInfo == null ? null : devInfo.get(key);
		return value == null ? null : String.valueOf(value);
	}

	/** No short-link service here: the text stays as it is. */
	protected String getShortLintk(String text, boolean isShort) {
		return text;
	}

	public void share(ShareParams params) {
		if (checkAuthorize(ACTION_SHARE, params)) {
			doShare(params);
		}
	}

	public void authorize() {
		if (checkAuthorize(ACTION_AUTHORIZING, null)) {
			doAuthorize(null);
		}
	}

	public void followFriend(String account) {
		if (checkAuthorize(ACTION_FOLLOWING_USER, account)) {
			follow(account);
		}
	}

	public void listTimeline(int count, int page, String account) {
		if (checkAuthorize(ACTION_TIMELINE, account)) {
			timeline(count, page, account);
		}
	}

	public void showUser(String account) {
		if (checkAuthorize(ACTION_USER_INFOR, account)) {
			userInfor(account);
		}
	}

	public void listFriend(int count, int page, String account) {
		if (checkAuthorize(ACTION_GETTING_FRIEND_LIST, account)) {
			getFriendList(count, page, account);
		}
	}

	public void customerProtocol(String url, String method, int action, HashMap<String, Object> params,
			HashMap<String, String> headers) {
		if (checkAuthorize(action, url)) {
			doCustomerProtocol(url, method, action, params, headers);
		}
	}

	public abstract String getName();

	protected abstract void initDevInfo(String name);

	protected abstract void setNetworkDevinfo();

	protected abstract boolean checkAuthorize(int action, Object extra);

	protected abstract void doAuthorize(String[] permissions);

	protected abstract void doShare(ShareParams params);

	protected abstract void follow(String account);

	protected abstract void timeline(int count, int page, String account);

	protected abstract void userInfor(String account);

	protected abstract void getFriendList(int count, int page, String account);

	protected abstract void doCustomerProtocol(String url, String method, int action, HashMap<String, Object> params,
			HashMap<String, String> headers);

	protected abstract HashMap<String, Object> getBilaterals(int count, int page, String account);

	protected abstract HashMap<String, Object> getFollowings(int count, int page, String account);

	protected abstract HashMap<String, Object> getFollowers(int count, int page, String account);

	protected abstract HashMap<String, Object> filterFriendshipInfo(int page, HashMap<String, Object> result);

	public static class ShareParams {
		private String text;
		private String imagePath;
		private String imageUrl;
		private String url;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getImagePath() {
			return imagePath;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public String getImageUrl() {
			return imageUrl != null ? imageUrl : field("imageUrl");
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getUrl() {
			return url != null ? url : field("url");
		}

		public void setUrl(String url) {
			this.url = url;
		}

		/** A public field of that name that a subclass declares. */
		private String field(String name) {
			try {
				return (String) getClass().getField(name).get(this);
			} catch (Exception e) {
				return null;
			}
		}
	}
}
