package airdrop.item;

import com.rensafen.tfc.components.home.airdrop.item.AirdropItemActivity;

import contextaware.ContextAvailableListener;

/**
 * Runs injection once when the owner's context becomes available.
 */
public final class InjectionReadyListener implements ContextAvailableListener {

    public final HiltFragmentBase owner;

    public InjectionReadyListener(HiltFragmentBase hiltFragmentBase) {
        this.owner = hiltFragmentBase;
    }

    @Override
    public final void onInjectionReady() {
        HiltFragmentBase hiltFragmentBase = this.owner;
        // The flag makes repeat context callbacks inject only once.
        if (!hiltFragmentBase.injected) {
            hiltFragmentBase.injected = true;
            ((AirdropItemCallback) hiltFragmentBase.generatedComponent()).onAirdropItemReady((AirdropItemActivity) owner);
        }
    }
}
