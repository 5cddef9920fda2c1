package app.playerprofile

import app.challenge2.SquadPlayer
import app.lineup.LineupAdapter2

/** The player's card in the stadium line-up strip, keyed by the player's id. */
fun SquadPlayer.toPlayerXsItem(): LineupAdapter2.LineupItem =
    LineupAdapter2.LineupItem.PlayerStadiumItem(id, this)
