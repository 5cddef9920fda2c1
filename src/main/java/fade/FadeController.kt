package fade

import android.view.View

/**
 * The view a fade animation drives; AnimationUpdateListener sets its alpha on each frame.
 */
class FadeController(val view: View)
