/*
 * Specializes DiscoveryChallengeAdapter so that every row it creates is an OldChallengeHolder
 * inflated from the item_list_challenge_l layout. Both creation entry points ignore viewType and
 * route to createViewHolder. That method inflates and binds the media card, then pairs those views
 * with a fresh ChallengeAdapter and a ChallengeCompetitionAdapter that shares the injected image
 * loader.
 */
package app.challenges.discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.challenges.discovery.DiscoveryChallengeAdapter.ChallengeAdapter
import app.challenges.discovery.DiscoveryChallengeAdapter.ChallengeCompetitionAdapter
import app.challenges.discovery.DiscoveryChallengeAdapter.OldChallengeHolder
import app.challenges.discovery.DiscoveryChallengeAdapter.OldChallengeViews
import app.error.BaseViewHolder
import app.platform.DateFormatter
import app.platform.ExoMediaSourceFactory
import app.platform.ImageLoader
import app.platform.Logger
import app.ui.binding.MediaCardBinding
import com.rensafen.tfc.R

class ChallengeListAdapter(
    extendedDateFormatter: DateFormatter,
    private val networkImageLoader: ImageLoader,
    private val logger: Logger,
    exoPlayerCache: ExoMediaSourceFactory
) : DiscoveryChallengeAdapter(extendedDateFormatter, networkImageLoader, logger, exoPlayerCache) {

    /**
     * The cast throws ClassCastException if the parent is not a RecyclerView, and viewType is
     * never consulted, so all rows use one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DiscoveryChallengeAdapter.DiscoveryItem> =
        createViewHolder(parent as RecyclerView)

    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        createViewHolder(parent as RecyclerView)

    fun createViewHolder(parent: RecyclerView): OldChallengeHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = inflater.inflate(R.layout.item_list_challenge_l, parent, false)

        val binder = MediaCardBinding.bind(view)

        // Each call builds new presenter objects, so rows do not share presenter instances.
        return OldChallengeHolder(
            OldChallengeViews(binder),
            presenter = ChallengeAdapter(),
            competitionPresenter = ChallengeCompetitionAdapter(networkImageLoader)
        )
    }

}
