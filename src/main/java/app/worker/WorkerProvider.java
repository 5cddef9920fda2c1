/*
 * Builds a worker from a context and worker parameters. Its one method is declared to return
 * WardrobeScreenshotUploaderWork whatever the type parameter is.
 */
package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeScreenshotUploaderWork;

public interface WorkerProvider<T extends ListenableWorker> {

    WardrobeScreenshotUploaderWork create(Context context, WorkerParameters parameters);
}
