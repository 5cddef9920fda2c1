package bradania;

import com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity;

/**
 * Entry point used by BradaNiaActivityCallback to inject the activity.
 */
public interface BradaNiaActivityInjector {
    void inject(MainBradaNiaActivity mainBradaNiaActivity);
}
