package app.error

import androidx.fragment.app.Fragment

/**
 * Single-fragment activity base of the screens whose hosted fragment reports errors through its
 * presenter (the landing and launcher screens).
 */
abstract class ErrorActivity<F : Fragment> : SingleFragmentActivity<F>()
