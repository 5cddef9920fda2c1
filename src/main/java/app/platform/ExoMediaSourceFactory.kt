/*
 * Supplies ExoPlayer data sources that read media through a disk cache under the app's cache
 * directory. Misses are fetched over HTTP and written into that cache. The cache is built lazily
 * on the first createDataSource call and then shared by every source this factory creates. The
 * upstream factory and its user agent are fixed at construction.
 */
package app.platform

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class ExoMediaSourceFactory(context: Context) : DataSource.Factory {

    private val cacheLazy = lazy {
        // NoOpCacheEvictor removes nothing, so cached media stays until the directory is cleared.
        val evictor = NoOpCacheEvictor()
        val file = File(context.cacheDir, "media")
        SimpleCache(file, evictor)
    }

    private val dataSourceFactory: DefaultDataSourceFactory

    init {
        val packageName = context.packageName
        var versionName = "?"
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // the version stays "?"
        }
        // Example: package p at version 1.0 on Android 13 gives p/1.0 (Linux;Android 13)
        // ExoPlayerLib/2.15.1.
        val userAgent = "$packageName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.15.1"
        // The bandwidth estimate is kept when the network type changes.
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).setResetOnNetworkTypeChange(false).build()
        // The HTTP factory reports transfers to the meter, so the estimate comes from actual
        // downloads.
        dataSourceFactory = DefaultDataSourceFactory(context, bandwidthMeter, DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(bandwidthMeter))
    }

    override fun createDataSource(): DataSource = CacheDataSource(
        cacheLazy.value,
        dataSourceFactory.createDataSource(),
        FileDataSource(),
        CacheDataSink(cacheLazy.value, CacheDataSink.DEFAULT_FRAGMENT_SIZE),
        0,
        null
    )
}
