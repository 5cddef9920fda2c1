/*
 * Adds internal getter-style extensions so the rows can read NextMatch, PlayerStats and
 * PlayerStatus properties as calls. It also adds two shorthands: rank formatting through
 * NumberFormatter.formatWhole, and image loading without an error drawable.
 */
package app.playerprofile

import app.format.NumberFormatter
import app.player2.NextMatch
import app.player2.PlayerStats
import app.player2.PlayerStatus
import app.platform.ImageLoader
import android.widget.ImageView

/** The profile rows read these fields in call form. */
internal fun NextMatch.getTeamLogo() = teamLogo

/**
 * Each NextMatch reader returns its property unchanged; no formatting or null handling happens
 * here.
 */
internal fun NextMatch.getMatchDate() = matchDate

internal fun NextMatch.getStatus() = status

internal fun NextMatch.getTeamScore() = teamScore

internal fun NextMatch.getForm() = form

internal fun NextMatch.getRank() = rank

internal fun NextMatch.getGoalsFor() = goalsFor

internal fun NextMatch.getGoalsAgainst() = goalsAgainst

/**
 * Returns the stats id unchanged, like the NextMatch readers above.
 */
internal fun PlayerStats.getId() = id

/** A status's fields; the holder reads them only once it has checked the status is there. */
internal fun PlayerStatus?.title() = this!!.statusTitle

/**
 * Like every status reader here, this throws NullPointerException at !! when the receiver is null,
 * instead of returning null.
 */
internal fun PlayerStatus?.date() = this!!.date()

internal fun PlayerStatus?.status() = this!!.status

internal fun PlayerStatus?.note() = this!!.statusInfo

internal fun PlayerStatus?.detail() = this!!.detail()

internal fun PlayerStatus?.percentage() = this!!.chanceOfAvailability

/** A rank as a whole number with grouping, e.g. 1234 as "1,234". */
internal fun NumberFormatter.formatRank(rank: Int): String = formatWhole(rank)

/** Loads an image with no error drawable. */
internal fun ImageLoader.loadImage(imageView: ImageView, imageUrl: String?) = loadImage(imageView, imageUrl, null)
