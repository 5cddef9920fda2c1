package app.platform

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Builds cache-backed data sources; the media cache under cacheDir is created only on first use,
 * then shared by every source.
 */
internal class ExoMediaSourceFactory(context: Context) : ki.j_2.a_2 {

    private val cacheLazy = lazy {
        val evictor = li.m_2()
        val file = File(context.cacheDir, "media")
        li.o(file, evictor)
    }

    private val dataSourceFactory: ki.r_2

    init {
        val packageName = context.packageName
        // Ensures the class is initialized
        mi.f0_2.a
        // Stays "?" when the package lookup fails, so the user agent is always built.
        var versionName = "?"
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // the version stays "?"
        }
        val userAgent = "$packageName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.15.1"
        val bandwidthMeter = ki.p_2(null, xl.o0_2.S, 2000, mi.b_2.a, false)
        dataSourceFactory = ki.r_2(context, bandwidthMeter, ki.t_2(userAgent, bandwidthMeter))
    }

    /**
     * Reads and writes go through the same lazily created cache instance.
     */
    override fun a(): ki.j_2 = li.c_2(
        cacheLazy.value,
        dataSourceFactory.a(),
        ki.v_2(),
        li.b_2(cacheLazy.value)
    )
}
