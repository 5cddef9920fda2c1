package app.galvonex

import app.trivia.launcher.TriviaView

/** The rate-the-fit trivia screen: a rating of the outfit on the question's scale. */
interface GalvoNexView : TriviaView<GalvoNexView, GalvoNexPresenter> {
    /** The rating chosen, on the question's scale. */
    fun getRating(): Int

    /** The rating most users gave. */
    fun showMajorityRating(rating: Int)
}
