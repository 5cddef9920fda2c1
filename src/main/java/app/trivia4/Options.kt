/*
 * Describes one answer option, with its correctness, ordering, numeric value and answer
 * percentage. @Parcelize generates its Parcel code, writing the fields in declaration order.
 */
package app.trivia4

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Options(
    val id: Long,
    val text: String?,
    val picture: String?,
    val isCorrect: Boolean?,
    val userSelected: Boolean?,
    val correctOrder: Int?,
    val userOrder: Int?,
    val correctValue: Int?,
    val userValue: Int?,
    val answerPercentage: Int?,
    val challengeQuestionId: Long,
    val userPicture: String?
): Parcelable
