/*
 * Base fragment for stadium details pages that joins an MVP view to its presenter. Once the view
 * exists, it hands the presenter the Challenge read from the fragment arguments. On resume and
 * pause it publishes RESUME and PAUSE states through the fragment result API, so a listener on the
 * shared request key can tell which page, by tag, is showing. Subclasses supply the content and
 * progress views, while the lifecycle hooks and retry are final.
 */
package app.stadium.details

import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResult

import app.error.BaseMvpFragment
import androidx.core.os.bundleOf

import com.rensafen.tfc.R

abstract class BaseStadiumDetailsFragment<V : StadiumDetailsView<V, P>, P : StadiumDetailsPresenter<P, V>> :
    BaseMvpFragment<V, P>(), StadiumDetailsView<V, P> {

    abstract override fun getContentView(): View?

    abstract fun getProgressView(): View

    override fun setLoadingVisible(isVisible: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * A retry request is handed to the presenter as a back press.
     */
    final override fun onRetry() = presenter.onBackPressed()

    override fun setSelectedId(selectedId: Long) {
        TODO("Not yet implemented")
    }

    // Reports this page's visibility state to the listening parent
    final override fun onResume() {
        super.onResume()
        // The fragment's tag goes in the bundle so a single listener can tell sibling pages apart.
        setFragmentResult(
            "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsFragment.STADIUM_DETAILS_FRAGMENT_VISIBILITY_UPDATE_RESULT_REQUEST_KEY",
            bundleOf(
                "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsFragment.STADIUM_DETAILS_FRAGMENT_RESULT_BUNDLE_TAG_KEY" to this.tag,
                "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsFragment.STADIUM_DETAILS_FRAGMENT_RESULT_BUNDLE_VALUE_KEY" to "STADIUM_DETAILS_FRAGMENT_STATE_RESUME"
            )
        )
    }

    final override fun onPause() {
        super.onPause()
        // Mirrors onResume with the PAUSE value, and the request and bundle keys must stay
        // identical to onResume's.
        setFragmentResult(
            "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsFragment.STADIUM_DETAILS_FRAGMENT_VISIBILITY_UPDATE_RESULT_REQUEST_KEY",
            bundleOf(
                "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsFragment.STADIUM_DETAILS_FRAGMENT_RESULT_BUNDLE_TAG_KEY" to this.tag,
                "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsFragment.STADIUM_DETAILS_FRAGMENT_RESULT_BUNDLE_VALUE_KEY" to "STADIUM_DETAILS_FRAGMENT_STATE_PAUSE"
            )
        )
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getContentView()?.let {
            it.layoutParams.height = resources.getDimensionPixelSize(R.dimen.app_margin_large)
        }
        // The challenge is required, because requireArguments throws without arguments and the !!
        // fails if nothing is stored under EXTRA_KEY_CHALLENGE. It is set before
        // super.onViewCreated runs.
        this.presenter.setChallenge(this.requireArguments().getParcelable(EXTRA_KEY_CHALLENGE)!!)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val EXTRA_KEY_CHALLENGE =
            "com.rensafen.tfc.components.home.challenges.stadium.details.BaseStadiumDetailsFragment.EXTRA_KEY_CHALLENGE"
    }
}
