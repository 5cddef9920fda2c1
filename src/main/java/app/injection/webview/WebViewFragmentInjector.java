/*
 * Injects dependencies into a WebViewFragment for WebViewFragmentBase.
 */
package app.injection.webview;

public interface WebViewFragmentInjector {
    void injectFragment(WebViewFragment webViewFragment);
}
