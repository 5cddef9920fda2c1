package bradania

import app.burn.ItemBurnRequirement
import app.burn.BurnStatus
import app.burnstate.isFinished
import app.platform.Logger

/** The burner's payload: the chosen items, their requirement and whether the burn is to join. */
typealias BurnPayload2 = BurnerPayload

/** The id the burn request names: the upgrade offer's, or the challenge requirement's. */
fun ItemBurnRequirement.getRequirementId(): Long = id

/** Logs a step of the burn. */
fun Logger.log(message: String) = logFinish(message)

/** Whether the burn request has ended (completed, failed or cancelled). */
fun isFinal(status: BurnStatus): Boolean = status.isFinished()
