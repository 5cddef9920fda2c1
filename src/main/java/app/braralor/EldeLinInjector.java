/*
 * Cast target for the activity component; injects an EldeLinActivity's dependencies.
 */
package app.braralor;

import com.rensafen.tfc.components.home.shop.coins.EldeLinActivity;

public interface EldeLinInjector {

	void inject( EldeLinActivity activity );
}
