package mvp

import androidx.fragment.app.Fragment
import app.error.SingleFragmentActivity

/**
 * Single-fragment activity base (KYC, player profile, infographics screens).
 */
abstract class FragmentHostBase<F : Fragment> : SingleFragmentActivity<F>()
