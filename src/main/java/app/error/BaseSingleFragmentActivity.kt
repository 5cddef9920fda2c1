package app.error

import androidx.fragment.app.Fragment

/** Single-fragment activity base (the single-choice trivia with images and others). */
abstract class BaseSingleFragmentActivity<F : Fragment> : SingleFragmentActivity<F>()
