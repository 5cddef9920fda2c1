package app.error

import androidx.fragment.app.Fragment

/**
 * Single-fragment activity base despite its name (the user profile and trivia screens).
 */
abstract class BaseErrorMvpFragment<F : Fragment> : SingleFragmentActivity<F>()
