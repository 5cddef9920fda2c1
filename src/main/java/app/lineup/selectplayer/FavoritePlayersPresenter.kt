package app.lineup.selectplayer

import app.player.Player

/** Presenter of the select-player page of the players the user follows. */
interface FavoritePlayersPresenter : PlayerSelectionView<Player, FavoritePlayersPresenter, FavoritePlayersView>
