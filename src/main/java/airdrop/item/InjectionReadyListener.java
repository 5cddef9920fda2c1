/*
 * Runs the one-time injection for a HiltFragmentBase when its context becomes available. The
 * owner's injected flag is set before the call so repeat callbacks do nothing. The generated
 * component is cast to AirdropItemCallback, and the owner is passed on cast to
 * AirdropItemActivity.
 */
package airdrop.item;

import com.rensafen.tfc.components.home.airdrop.item.AirdropItemActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionReadyListener implements OnContextAvailableListener {

    public final HiltFragmentBase owner;

    public InjectionReadyListener(HiltFragmentBase hiltFragmentBase) {
        this.owner = hiltFragmentBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltFragmentBase hiltFragmentBase = this.owner;
        if (!hiltFragmentBase.injected) {
            hiltFragmentBase.injected = true;
            ((AirdropItemCallback) hiltFragmentBase.generatedComponent()).onAirdropItemReady((AirdropItemActivity) owner);
        }
    }
}
