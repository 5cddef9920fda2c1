/*
 * Every hook except the excluded-module list and the request manager factory is forwarded to the
 * one app module instance that the constructor makes.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.rensafen.tfc.glide.TFCGlideAppModule;
import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's {@link TFCGlideAppModule}: Glide finds
 * this class by name and runs the library module of the OkHttp integration and the app module.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final TFCGlideAppModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The context argument goes unused; the app module is built with no arguments.
        appGlideModule = new TFCGlideAppModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        // The OkHttp module registers first, so anything the app module registers afterwards is
        // applied on top of it.
        new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // No module is excluded, so the OkHttp module above always runs.
        return Collections.emptySet();
    }

    /**
     * Glide uses this factory for every request manager it creates.
     */
    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
