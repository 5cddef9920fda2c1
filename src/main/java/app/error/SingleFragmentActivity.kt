/*
 * A base activity that hosts one fragment in the container of the inflated base layout. onCreate
 * postpones the enter transition before anything else, sets the inflated FrameLayout as content,
 * and then calls addFragment. The fragment from createFragment is added only on a fresh start,
 * since after recreation the fragment manager restores the earlier one.
 */
package app.error

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.rensafen.tfc.R

abstract class SingleFragmentActivity<F : Fragment> : AppCompatActivity() {
    val containerId: Int = R.id.container

    abstract fun createFragment(): F

    public override fun onCreate(savedInstanceState: Bundle?) {
        postponeEnterTransition()
        super.onCreate(savedInstanceState)
        val rootView =
            layoutInflater.inflate(R.layout.activity_base, null, false)
                ?: throw NullPointerException("rootView")

        // The cast throws if the root of activity_base is not a FrameLayout.
        setContentView(rootView as FrameLayout)

        addFragment(savedInstanceState)
    }

    open fun addFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(containerId, createFragment())
                .commit()
        }
    }
}
