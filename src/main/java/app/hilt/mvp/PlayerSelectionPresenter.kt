/*
 * Fixes the player-selection presenter contract to Player items and PlayerSelectionListView.
 */
package app.hilt.mvp

import app.lineup.selectplayer.PlayerSelectionView
import app.player.Player

interface PlayerSelectionPresenter : PlayerSelectionView<Player, PlayerSelectionPresenter, PlayerSelectionListView>
