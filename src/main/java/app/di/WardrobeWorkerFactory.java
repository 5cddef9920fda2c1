/*
 * Creates WardrobeScreenshotUploaderWork instances from the given context and WorkerParameters
 * plus three dependencies taken from a WardrobeModule.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.worker.WorkerProvider;

import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeScreenshotUploaderWork;

public final class WardrobeWorkerFactory implements WorkerProvider {
    public final WardrobeModule.ComponentProvider componentProvider;

    public WardrobeWorkerFactory(WardrobeModule.ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final WardrobeScreenshotUploaderWork create(Context context, WorkerParameters workerParams) {
        // The module is read from the provider on each create call, and each dependency's get is
        // called per worker rather than cached in this factory.
        WardrobeModule module = componentProvider.component;
        return new WardrobeScreenshotUploaderWork(
                context,
                workerParams,
                module.wardrobeRepository.get(),
                module.screenshotStorage.get(),
                module.userService.get()
        );
    }
}
