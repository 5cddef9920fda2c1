package galvonex

import androidx.fragment.app.Fragment
import app.galvonex.GalvoNexHiltFragment

/** The rate-the-fit trivia activity's base: a single-fragment host injected by Hilt. */
abstract class GalvoNexBaseActivity : GalvoNexHiltFragment<Fragment>()
