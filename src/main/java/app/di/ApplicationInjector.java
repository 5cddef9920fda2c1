/*
 * Declares the call a component uses to inject a TFCApplication.
 */
package app.di;

import com.rensafen.tfc.components.TFCApplication;

abstract public interface ApplicationInjector {
    abstract void injectApplication(TFCApplication tfcApplication);
}
