/*
 * Injects the shop detail activity once, when its context first becomes available. The host's
 * injected flag is set before the call, so any later callback returns immediately. The host's
 * component is cast to ShopDetailInjector.
 */
package shop.details;

import com.rensafen.tfc.components.home.shop.details.ShopDetailActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

/** Injection listener for the activity; early-return-if-already-injected guard. */
public final class ShopDetailInjectListener implements OnContextAvailableListener {

    public final ShopHiltBase host;

    public ShopDetailInjectListener(ShopHiltBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (host.injected) return;
        host.injected = true;
        ((ShopDetailInjector) host.generatedComponent()).inject((ShopDetailActivity) host);
    }
}
