/*
 * Single-fragment activity base that adds its fragment only on a fresh start and plays a
 * slide-up/slide-down transition every time the activity finishes.
 */
package app.error

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.rensafen.tfc.R

abstract class BaseSlideActivity<F : Fragment> : SingleFragmentActivity<F>() {

    final override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_slide_down)
    }

    final override fun addFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would show a duplicate.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .add(containerId, createFragment())
                .commit()
    }

}
