// Stand-in for the framework that loads this plug-in.
package cn.sharesdk.framework;

import cn.sharesdk.framework.authorize.b;
import cn.sharesdk.framework.authorize.e;

public abstract class b_2 {
	protected Platform a;

	protected b_2(Platform platform) {
		a = platform;
	}

	public abstract b getAuthorizeWebviewClient(e authPageLv);

	public abstract String getAuthorizeUrl();

	public abstract String getRedirectUri();
}
