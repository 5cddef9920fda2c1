/*
 * Closed set of row kinds for the requirements list: item requirements, separators, a burn-to-join
 * note, a description, and a minimum-level row with its separator.
 */
package app.challenge.requirements

import app.burn.ItemBurnRequirement

sealed class RequirementItem {
	data class Requirement(val requirement: ItemBurnRequirement) : RequirementItem()
	data class RequirementSeparator(val isBurnSeparator: Boolean) : RequirementItem()
	object BurnToJoinNote : RequirementItem()

	data class RequirementsDescription(val hasOwnItems: Boolean, val hasBurnItems: Boolean) : RequirementItem()

	data class MinimumLevel(val levelRequirement: String, val hasLevelRequirement: Boolean) : RequirementItem()
	object MinimumLevelSeparator : RequirementItem()
}
