/*
 * Wraps singleton properties in providers, so each value is read from the component at get() time
 * rather than when the module is built. A fresh module is made on every call to the worker
 * provider.
 */
package app.di

import app.outfit.OutfitService
import app.platform.Logger
import app.user2.UserApi
import javax.inject.Provider

/**
 * The objects WardrobeWorkerFactory hands to WardrobeScreenshotUploaderWork, each read from the
 * singleton component when a worker is built. The fields are in the order of the worker's
 * constructor: outfit service, user service, logger.
 */
class WardrobeModule(singleton: AppSingletonComponent) {
    @JvmField
    val wardrobeRepository: Provider<OutfitService> = Provider { singleton.outfitService }

    @JvmField
    val screenshotStorage: Provider<UserApi> = Provider { singleton.userService }

    @JvmField
    val userService: Provider<Logger> = Provider { singleton.logger }

    /** Holds the module the factory reads on every create call. */
    class ComponentProvider(@JvmField val component: WardrobeModule)
}
