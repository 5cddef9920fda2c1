package app.galvonex

import androidx.fragment.app.Fragment

/**
 * The rate-the-fit trivia screen; its submit button hands the rating to the presenter.
 */
class GalvoNexFragment : Fragment() {

    lateinit var presenter: GalvoNexPresenter

    companion object {
        const val INITIAL_PROGRESS = 0
        const val initMarker = 0
    }
}
