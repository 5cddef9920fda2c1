/*
 * Holds one difficulty tier with its category, texts, ordering position, xp value and user count.
 */
package app.difficulty

data class DifficultyLevel(
    val id: Long,
    val amountOfUser: Long,
    val categoryId: Long,
    val categoryName: String?,
    val description: String?,
    val name: String?,
    val order: Int,
    val xp: Int
)
