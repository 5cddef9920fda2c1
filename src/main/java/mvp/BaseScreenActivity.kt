package mvp

import androidx.fragment.app.Fragment
import app.error.SingleFragmentActivity

/** Single-fragment activity base (the multiple-choice trivia with images). */
abstract class BaseScreenActivity<F : Fragment> : SingleFragmentActivity<F>()
