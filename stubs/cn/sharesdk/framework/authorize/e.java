// Stand-in for the framework that loads this plug-in: only what the plug-in calls.
package cn.sharesdk.framework.authorize;

public class e {
}
