/*
 * Binds the performance header row, which pairs a competition spinner with a season spinner. bind
 * fills the competition adapter and seeds the season adapter from the first competition. Picking a
 * competition then refills the seasons and posts a delayed SpinnerRunnable. Picking a season
 * updates its label and forwards the selection through the adapter's mediaSession. The listeners
 * reach the spinner adapters through this holder, so bind and both listeners change the same
 * lists.
 */
package app.playerprofile

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import layouts.RankDividerBinding
import app.challenges.discovery.ClickHandler
import app.error.BaseRecyclerViewAdapter
import app.player2.Competition
import app.player2.Season
import app.ui.binding.LandingBinding
import views.setTextRes
import com.rensafen.tfc.R
import tasks.SpinnerRunnable

internal class PerformanceSpinnerHolder(private val binding: LandingBinding, adapter: BaseRecyclerViewAdapter<PlayerProfileItem, out BaseItemHolder>,
                               val competitionAdapter: CompetitionAdapter, val seasonAdapter: PerformanceSpinnerAdapter)
    : BaseItemHolder(adapter, binding.root) {
    /**
     * Listeners are attached once per holder, before any adapter is set; the casts to Spinner
     * throw if the binding views are of another type.
     */
    init {

        binding.textDivider.setOnClickListener(ClickHandler(2, binding))
        binding.textScoreAway.setOnClickListener(ClickDispatcher(0, binding))
        (binding.imageClubHome as Spinner).onItemSelectedListener = CompetitionSelectedListener(binding, this)
        (binding.textScoreHome as Spinner).onItemSelectedListener = SeasonSelectedListener(binding, adapter, this)
    }

    /**
     * Items of other types are ignored. The season spinner is refilled only when there is at least
     * one competition, so an empty list leaves the previous seasons in place.
     */
    override fun bind(item: PlayerProfileItem) {
        if(item is PlayerProfileItem.FullPerformanceHeaderItem) {
            (binding.imageClubAway as RankDividerBinding).root.setTextRes(R.string.text_performance_history)
            val competitionSpinner: Spinner = binding.imageClubHome as Spinner
            val competitions = item.competitions
            competitionAdapter.clear()
            competitionAdapter.addAll(competitions)
            competitionAdapter.notifyDataSetChanged()
            competitionSpinner.adapter = competitionAdapter

            if (item.competitions.isNotEmpty()) {
                val seasonSpinner: Spinner = binding.textScoreHome as Spinner

                val seasons = item.competitions[INITIAL_INDEX].seasons
                seasonAdapter.clear()
                seasonAdapter.addAll(seasons)
                seasonAdapter.notifyDataSetChanged()
                seasonSpinner.adapter = seasonAdapter

            }
        }
    }


    class CompetitionSelectedListener(private val binding: LandingBinding, val holder: PerformanceSpinnerHolder) : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>) {}

        /**
         * Selecting a competition writes its name to textDivider and replaces the season list. A
         * SpinnerRunnable built with index INITIAL_INDEX + 1, that is 1, is posted on the season
         * spinner 200 ms later, but only when the competition has seasons.
         */
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val selectedCompetitoin = parent.getItemAtPosition(position) as Competition
            binding.textDivider.text = selectedCompetitoin.name
            val seasons = selectedCompetitoin.seasons
            holder.seasonAdapter.clear()
            holder.seasonAdapter.addAll(seasons)
            holder.seasonAdapter.notifyDataSetChanged()
            if (selectedCompetitoin.seasons.isNotEmpty()) {
                val task = SpinnerRunnable(binding, INITIAL_INDEX + 1, holder)
                (binding.textScoreHome as Spinner).postDelayed(task, 200L)
            }
        }
    }

    class SeasonSelectedListener(private val binding: LandingBinding, val adapter: BaseRecyclerViewAdapter<PlayerProfileItem, out BaseItemHolder>,
                                 val holder: PerformanceSpinnerHolder) : AdapterView.OnItemSelectedListener
    {
        override fun onNothingSelected(parent: AdapterView<*>) {}

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val selectedSeason = parent.getItemAtPosition(position) as Season
            // The season name goes to textScoreAway; forwarding is skipped when the spinner has no
            // selected view or mediaSession is null.
            binding.textScoreAway.text = selectedSeason.name
            (binding.textScoreHome as Spinner).selectedView?.let {
                adapter.mediaSession?.i1(holder.adapter, holder, it, position)
            }
        }
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }

}
