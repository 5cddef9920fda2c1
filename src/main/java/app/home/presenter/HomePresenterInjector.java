/*
 * Implemented by the component that fills the home activity's injected fields.
 */
package app.home.presenter;

import com.rensafen.tfc.components.home.HomeActivity;

/**
 * Injects the fields of the home activity.
 */
public interface HomePresenterInjector {
    void injectHomeActivity(HomeActivity activity);
}
