/*
 * Holds one player's profile as read-only values: identity, team details, names, image links,
 * positions, rating flags, score, reward multipliers and an optional score boost. Being a data
 * class, it gets generated equality, copy and destructuring over all these fields.
 */
package app.player

/**
 * Many fields are nullable and need null checks before use; scoreBoost is null when the player has
 * no boost.
 */
data class Player(val id:Long,
                   val activeStatus:String?,
                   val teamId:Int,
                   val firstName:String?,
                   val lastName:String?,
                   val image:String?,
                   val imageCard:String?,
                   val nick:String?,
                   val position:String?,
                   val risingStar:Boolean,
                   val staffPick:Boolean,
                   val tfcScore:Double,
                   val secondaryPosition:String?,
                   val imageAnimated:String?,
                   val jersyNumber:Int,
                   val teamCode:String?,
                   val teamColor:String?,
                   val countryCode:String?,
                   val teamLogo:String?,
                   val starting11:Boolean?,
                   val xpMultiplier:Double?,
                   val coinsMultiplier:Double?,
                   val scoreBoost: ScoreBoost?
)
