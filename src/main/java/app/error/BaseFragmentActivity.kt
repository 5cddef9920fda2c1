package app.error

import androidx.fragment.app.Fragment

/**
 * Single-fragment activity base of the checkout, leaderboard, burn and upgrade confirmation
 * screens.
 */
abstract class BaseFragmentActivity<F : Fragment> : SingleFragmentActivity<F>()
