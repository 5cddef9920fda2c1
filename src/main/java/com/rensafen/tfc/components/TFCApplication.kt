/*
 * Application class that forces light mode at start, hands WorkManager a configuration built on
 * the injected worker factory, and on low memory finishes logging and closes the resource loader.
 */
package com.rensafen.tfc.components

import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import app.avatar.BufferResourceLoader2
import app.di.ComponentApplication
import app.platform.Logger
import app.worker.MapWorkerFactory
import com.google.android.filament.utils.Utils
import kotlinx.coroutines.CoroutineScope

class TFCApplication : ComponentApplication(), Configuration.Provider {
    /**
     * Each lateinit field must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: CoroutineScope
    lateinit var logger: Logger
    lateinit var resourceLoader: BufferResourceLoader2
    lateinit var workerFactory: MapWorkerFactory

    /**
     * The getter builds a new Configuration on every read, so workerFactory must already be set
     * when WorkManager asks for it.
     */
    override val workManagerConfiguration: Configuration
        get() =
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        logger.logFinish()
        resourceLoader.close()
    }

    companion object {
        /**
         * Runs when the class is initialised, before any instance exists, so Filament's utilities
         * are set up ahead of onCreate.
         */
        init {
            Utils.init()
        }
    }
}
