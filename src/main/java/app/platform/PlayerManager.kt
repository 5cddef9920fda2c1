package app.platform

import android.content.Context
import android.net.Uri
import e.a_2
import ki.n_2
import ki.u_2
import mg.d1_2
import mg.i0_2
import mg.k_2
import mg.v0_2
import mi.f0_2
import oh.c0_2
import rg.b_2
import rg.c_2
import rg.h_2
import sg.f_2
import app.ar.e_2

// Wraps a lazily created player instance.
class PlayerManager(val context: Context, val listener: ExoMediaSourceFactory?): PlaybackController {
    /**
     * Set by pauseAndRemember and cleared by setPlaying; resumeIfNeeded reads it to decide whether
     * to restart.
     */
    var resumeOnStart: Boolean = false
    var player: mg.o? = null
    
    override fun pause() {
        player?.takeIf { it.N() }?.a()
    }
    
    override fun resume() {
        player?.b()
    }
    
    /**
     * Clearing the reference turns every later call into a no-op and lets setRepeat build a new
     * player.
     */
    override fun release() {
        player?.c()
        player = null
    }
    
    override fun start() {
        player?.h()
    }
    
    fun setPlaying(playing: Boolean) {
        // Any explicit play or pause request discards a remembered resume.
        resumeOnStart = false
        player?.let {
            // Resumes through skipNext, so playing restarts at the next item, not where it
            // stopped.
            if(playing && !it.N() && !it.d()) skipNext()
            else if(!playing && (it.N() || it.d())) it.a()
        }
    }
    
    fun pauseAndRemember() {
        player?.let {
            resumeOnStart = it.N() || it.d()
        } ?: run { resumeOnStart = false }
        // setPlaying clears the flag, so keep it across the pause
        val shouldResume = resumeOnStart
        setPlaying(false)
        resumeOnStart = shouldResume
    }
    
    override fun setCallback(playerListener: v0_2.d_2) {
        player?.g(playerListener)
    }
    
    override fun skipNext() {
        player?.let {
            it.Q(1)
            it.f()
            it.h()
        }
    }
    
    override fun skipPrevious() {
        player?.let {
            it.Q(0)
            it.f()
            it.h()
        }
    }
    
    override fun setQueueListener(playerListener: v0_2.d_2) {
        player?.V(playerListener)
    }
    
    override fun isPlaying(): Boolean {
        // Counts as playing if either N() or d() is true, the same test used by setPlaying and
        // pauseAndRemember.
        return player?.N() == true || player?.d() == true
    }
    
    override fun setRepeat(enable: Boolean) {
        // Builds the player only once; while one exists the call changes nothing, volume included.
        if(player != null) return
        k_2.j(0, 0, "bufferForPlaybackMs", "0")
        k_2.j(0, 0, "bufferForPlaybackAfterRebufferMs", "0")
        // The minimum of 2500 and maximum of 10000 here are the same values passed to k_2 below.
        k_2.j(2500, 0, "minBufferMs", "bufferForPlaybackMs")
        k_2.j(2500, 0, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        k_2.j(10000, 2500, "maxBufferMs", "minBufferMs")
        val loadControl = k_2(
            n_2(),
            2500,
            10000,
            0,
            0)
        val renderFactory = d1_2.a_2(context)
        a_2.n(!renderFactory.s)
        renderFactory.f = loadControl
        a_2.n(!renderFactory.s)
        renderFactory.s = true
        player = d1_2(renderFactory).also {
            // The volume is clamped into 0..1, so enabling gives 1.0 and disabling gives 0.0.
            val volume = if(enable) 100f else 0f
            it.s0()
            val newVolume = f0_2.i(volume, 0.0f, 1.0f)
            // Skips the updates when the clamped volume is unchanged.
            if (it.E == newVolume) return@also
            it.E = newVolume
            it.o0(1, 2, it.n.g * newVolume)
            it.l.s(newVolume)
            it.h.forEach { audioListener ->
                audioListener.s(newVolume)
            }
        }
    }
    
    override fun setSource(path: String) {
        listener?.let {
            val transferListener = f_2()
            val callback = e_2(4, transferListener)
            val lock = Any()
            val fileBytes = u_2()
            val mediaItemBuilder = i0_2.b_2()
            mediaItemBuilder.b = Uri.parse(path)
            val mediaItem = mediaItemBuilder.a()
            val drmConfiguration = mediaItem.b!!.c
            // With a DRM configuration on API 18 or later, a missing manager fails at the !!
            // below.
            val drmSessionManager: h_2 = if (drmConfiguration != null && f0_2.a >= 18) {
                synchronized(lock) {
                    val manager: b_2? = if (!f0_2.a(drmConfiguration, null)) c_2.a(drmConfiguration) else null
                    manager!!
                }
            } else {
                h_2.a
            }
            val mediaSource = c0_2(
                mediaItem,
                it,
                callback,
                drmSessionManager,
                fileBytes,
                1024 * 1024,
            )
            // With a listener and a player, the custom media source is set and the plain-item path
            // below is skipped.
            player?.let { current ->
                current.L(mediaSource)
                return
            }
        }
        // Reached without a listener, or with a listener but no player; then nothing happens.
        player?.let {
            val mediaItemBuilder = i0_2.b_2()
            mediaItemBuilder.b = Uri.parse(path)
            it.w(mediaItemBuilder.a())
        }
    }
    
    override fun getState(): mg.o? {
        return player
    }
    
    override fun isReady(): Boolean {
        // False when there is no player or l() is zero or less.
        return player?.l()?.let { it > 0 } ?: false
    }
    
    override fun seekTo(raw: Int) {
        player?.let {
            val mediaItemBuilder = i0_2.b_2()
            mediaItemBuilder.b = Uri.parse("android.resource://${context.packageName}/${raw}")
            it.w(mediaItemBuilder.a())
        }
    }
    
    fun resumeIfNeeded() {
        if (resumeOnStart) setPlaying(true)
    }
    
    override fun stop() {
        player?.stop()
    }
}
