package app.error

import androidx.fragment.app.Fragment

/**
 * The base of the single-fragment activities whose Hilt bases name it so (the airdrop item
 * screen): a [SingleFragmentActivity].
 */
abstract class BaseFragment<F : Fragment> : SingleFragmentActivity<F>()
