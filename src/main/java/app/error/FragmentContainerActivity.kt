package app.error

import androidx.fragment.app.Fragment

/** Single-fragment activity base (the multiple-choice trivia screen and others). */
abstract class FragmentContainerActivity<F : Fragment> : SingleFragmentActivity<F>()
