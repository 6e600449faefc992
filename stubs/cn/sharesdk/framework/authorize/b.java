// Stand-in for the framework that loads this plug-in.
package cn.sharesdk.framework.authorize;

public class b {
}
