// Stand-in for the web view activity of the Blocto FCL Android SDK (not served), which hosts the
// wallet's pages; the app's CustomWebView is built on it as its context.
package com.portto.fcl.webview;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
