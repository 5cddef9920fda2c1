package app.injection.webview;

import com.rensafen.tfc.components.webview.WebViewActivity;

/**
 * Injects the web view activity once, when the registered callback fires.
 */
public final class WebViewInjectListener implements c.b_2 {

    public final WebViewHostBase host;

    public WebViewInjectListener(WebViewHostBase host) {
        this.host = host;
    }

    @Override
    public final void a() {
        // The flag is set before injecting, so later callbacks are no-ops.
        if (!host.injected) {
            host.injected = true;
            ((WebViewInjector) host.M3()).inject((WebViewActivity) host);
        }
    }

}
