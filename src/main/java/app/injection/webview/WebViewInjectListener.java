/*
 * Injects a WebViewHostBase the first time its context becomes available; the host's injected flag
 * makes repeated callbacks do nothing.
 */
package app.injection.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.webview.WebViewActivity;

public final class WebViewInjectListener implements OnContextAvailableListener {

    public final WebViewHostBase host;

    public WebViewInjectListener(WebViewHostBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, and the host must be a WebViewActivity for the cast.
        if (!host.injected) {
            host.injected = true;
            ((WebViewInjector) host.generatedComponent()).inject((WebViewActivity) host);
        }
    }

}
