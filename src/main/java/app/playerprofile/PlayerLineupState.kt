package app.playerprofile

import app.challenge2.SquadPlayer

/** The match's line-ups are out and the player is not in his team's starting eleven. */
fun SquadPlayer.isUnassigned(): Boolean = starting11 == false
