/*
 * Declares the leaderboard contract as a player-selection view over Player.
 */
package app.leaderboard2

import app.lineup.selectplayer.PlayerSelectionView
import app.player.Player

interface LeaderboardContract : PlayerSelectionView<Player, LeaderboardContract, Any>
