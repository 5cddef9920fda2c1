package followers

import androidx.fragment.app.Fragment
import app.followers2.FollowersHiltFragment

/**
 * The followers screen's activity base: the Hilt activity base with a plain fragment.
 */
abstract class FollowersBaseActivity : FollowersHiltFragment<Fragment>()
