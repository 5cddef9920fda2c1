package app.lineup.selectplayer

import app.player.Player

/** The select-player page that [FavoritePlayersPresenter] fills (the players the user follows). */
interface FavoritePlayersView : SelectionListView<Player, FavoritePlayersView, FavoritePlayersPresenter>
