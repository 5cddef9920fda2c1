package app.hilt.fragment

import app.lineup.selectplayer.SelectionListView
import app.player.Player

/** The select-player page that [PlayerPresenter] fills (the starting eleven). */
interface PlayerView : SelectionListView<Player, PlayerView, PlayerPresenter>
