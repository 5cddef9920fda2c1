/*
 * Injects dependencies into a WebViewActivity for WebViewInjectListener.
 */
package app.injection.webview;

import com.rensafen.tfc.components.webview.WebViewActivity;

public interface WebViewInjector {

    void inject (WebViewActivity webViewActivity);

}
