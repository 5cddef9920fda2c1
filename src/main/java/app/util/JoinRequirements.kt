/*
 * Classifies join requirements by their type string, ignoring case, and checks a list of them or a
 * challenge's live status.
 */
package app.util

import app.burn.ItemBurnRequirement
import app.prize.Challenge

/** A requirement met by burning the required items. */
val ItemBurnRequirement.isBurn: Boolean
    get() = requirementType.equals("BURN", ignoreCase = true)

/** A requirement met by owning the required items. */
val ItemBurnRequirement.isBuy: Boolean
    get() = requirementType.equals("BUY", ignoreCase = true)

/** True when no requirement asks to own or burn items. */
fun List<ItemBurnRequirement>.hasNoJoinRequirements(): Boolean = none { it.isBurn || it.isBuy }

/** True when every requirement is met. */
fun List<ItemBurnRequirement>.areJoinRequirementsMet(): Boolean = all { it.isRequirementMet }

/**
 * Status matching ignores case, so "live" and "LIVE" both count.
 */
fun Challenge.isLive(): Boolean = status.equals("LIVE", ignoreCase = true)
