/*
 * A base Application that owns the app-wide component. An ApplicationComponentManager builds an
 * AppSingletonComponent for this application on demand, and onCreate injects the application
 * through it before the framework's own onCreate runs.
 */
package app.di;

import android.app.Application;

import com.rensafen.tfc.components.TFCApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentApplication extends Application implements GeneratedComponentManager {

    public final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppSingletonComponent(ComponentApplication.this);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).injectApplication((TFCApplication) this);
        // This runs after injection, so TFCApplication's fields are set first; the cast requires
        // this object to be a TFCApplication.
        super.onCreate();
    }
}
