/*
 * Creates an ARCore session on first use, asks for ARCore to be installed if needed, tunes its
 * camera and config, and then resumes it. resumeSession can be called again and again. If a call
 * triggers an install or fails to build the session, it returns without storing anything, and the
 * next call tries again. A session that is already stored is resumed as it is, not rebuilt.
 */
package app.avatar

import androidx.fragment.app.FragmentActivity
import com.google.ar.core.ArCoreApk
import com.google.ar.core.CameraConfig
import com.google.ar.core.CameraConfigFilter
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.CameraNotAvailableException
import java.util.EnumSet

class ArSessionManager(
    private val activity: FragmentActivity,
    private val features: Set<Session.Feature> = emptySet(),
) {
    var session: Session? = null
    /**
     * Set to true after the first install request, so only the first call passes true to
     * requestInstall.
     */
    private var installRequested = false

    fun resumeSession() {
        (
            session
                ?: try {
                    when (
                        ArCoreApk
                            .getInstance()
                            .requestInstall(activity, !installRequested)
                    ) {
                        ArCoreApk.InstallStatus.INSTALL_REQUESTED -> {
                            installRequested = true
                            // The install is still in progress, so returning here leaves session
                            // null and a later call checks again.
                            return
                        }
                        ArCoreApk.InstallStatus.INSTALLED -> Unit
                    }
                    Session(activity, features)
                        .also { s ->
                            val filter = CameraConfigFilter(s)
                            // Prefers 60 fps camera configs. If none match, the list is empty and
                            // the session keeps its default camera config.
                            filter.setTargetFps(EnumSet.of(CameraConfig.TargetFps.TARGET_FPS_60))
                            s.getSupportedCameraConfigs(filter).let {
                                if (it.isNotEmpty()) {
                                    s.cameraConfig = it.first()
                                }
                            }
                            s.config.run {
                                setUpdateMode(Config.UpdateMode.BLOCKING)
                                setDepthMode(Config.DepthMode.DISABLED)
                            }
                        }
                } catch (e: Exception) {
                    // Any failure while checking the install or building the session makes
                    // resumeSession return with nothing stored.
                    null
                } ?: return
        ).let { s ->
            try {
                s.resume()
                // The session is kept only once it has resumed
                session = s
            } catch (e: CameraNotAvailableException) {
                // Only a newly created session is closed here. A stored session stays in the field
                // for a later retry. A new one is dropped, so the next call builds another.
                if (session !== s) s.close()
            }
        }
    }
}
