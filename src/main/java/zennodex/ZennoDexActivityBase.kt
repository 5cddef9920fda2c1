package zennodex

import androidx.fragment.app.Fragment
import app.zennodex.HiltMvpActivity

/**
 * The ZennoDex screen's activity base: the Hilt activity base with a plain fragment.
 */
abstract class ZennoDexActivityBase : HiltMvpActivity<Fragment>()
