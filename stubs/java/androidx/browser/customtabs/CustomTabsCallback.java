/*
 * Stand-in for androidx.browser (Custom Tabs), which the served jars lack; the Facebook login SDK
 * (LoginManager, CustomTabPrefetchHelper, CustomTab) links against it. Only the members it calls.
 * Without a Custom Tabs browser service the binding fails and the SDK falls back to its web dialog.
 */
package androidx.browser.customtabs;

public class CustomTabsCallback {
}
