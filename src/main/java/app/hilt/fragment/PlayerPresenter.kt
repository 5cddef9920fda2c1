/*
 * Player presenter contract: PlayerSelectionView specialised to Player and PlayerView.
 */
package app.hilt.fragment

import app.lineup.selectplayer.PlayerSelectionView
import app.player.Player

interface PlayerPresenter : PlayerSelectionView<Player, PlayerPresenter,
        PlayerView>
