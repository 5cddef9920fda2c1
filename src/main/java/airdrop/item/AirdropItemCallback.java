/*
 * This is the cast target for the generated component; InjectionReadyListener calls it once per
 * owner.
 */
package airdrop.item;

import com.rensafen.tfc.components.home.airdrop.item.AirdropItemActivity;

public interface AirdropItemCallback {

    void onAirdropItemReady(AirdropItemActivity activity);
}
