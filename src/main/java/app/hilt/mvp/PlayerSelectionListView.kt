package app.hilt.mvp

import app.lineup.selectplayer.SelectionListView
import app.player.Player

/** The select-player page that [PlayerSelectionPresenter] fills (players with superpowers). */
interface PlayerSelectionListView : SelectionListView<Player, PlayerSelectionListView, PlayerSelectionPresenter>
