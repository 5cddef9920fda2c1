/*
 * Single-fragment activity base that, after the parent's onCreate, lets its content draw beneath
 * the system bars, with a translucent status bar and dark navigation bar icons.
 */
package app.error

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.rensafen.tfc.R

abstract class BaseTranslucentActivity<F : Fragment> : SingleFragmentActivity<F>() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // These layout flags let content extend behind the status and navigation bars while the
        // insets reported to the layout stay stable.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        // The color takes effect because the system-bar background flag was added above.
        window.statusBarColor = getColor(R.color.colorTranslucentStatusBar)
    }

}
