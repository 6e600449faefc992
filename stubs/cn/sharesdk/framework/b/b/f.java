// Stand-in for the framework that loads this plug-in.
package cn.sharesdk.framework.b.b;

import java.util.ArrayList;

public class f {
	public static class a {
		public String b;
		public ArrayList<String> d = new ArrayList<String>();
	}
}
