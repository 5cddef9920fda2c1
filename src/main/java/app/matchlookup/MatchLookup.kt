package app.matchlookup

import app.challenge2.SquadPlayer
import app.match.Match
import app.match.MatchEventHelper
import app.prize.Challenge

/** The challenge's match in which the player's team plays, if any. */
fun Challenge.findMatchFor(player: SquadPlayer): Match? = MatchEventHelper.findMatch(this, player)
