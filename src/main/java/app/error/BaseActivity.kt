package app.error

import androidx.fragment.app.Fragment

/**
 * Single-fragment activity base of the screens whose Hilt base injects the hosted fragment's
 * provider (stadium, trivia, line-up, settings and others).
 */
abstract class BaseActivity<F : Fragment> : SingleFragmentActivity<F>()
