/*
 * Combines the application injector, the OkHttpClient provider nested in TFCGlideAppModule, a
 * context entry point and two further interfaces on one component type.
 */
package app.di;

import com.rensafen.tfc.glide.TFCGlideAppModule;

import hilt.components.GeneratedComponent;
import hilt.context.ContextUtils;

public abstract class GlideAppModuleBase implements ApplicationInjector,
        TFCGlideAppModule.OkHttpClientProvider,
        ContextUtils.ContextEntryPoint,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g.a_2,
        GeneratedComponent {
}
