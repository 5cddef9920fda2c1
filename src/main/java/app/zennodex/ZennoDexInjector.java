package app.zennodex;

import com.rensafen.tfc.components.home.challenges.zennodex.ZennoDexActivity;

/**
 * Hilt entry point that injects ZennoDexActivity's fields.
 */
public interface ZennoDexInjector {
    void inject(ZennoDexActivity activity);
}
