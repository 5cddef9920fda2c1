package app.burnstate

import app.burn.BurnStatus

/**
 * A burn request stops being polled once the server reports it completed, failed or cancelled.
 */
fun BurnStatus.isFinished(): Boolean =
    status == "COMPLETED" || status == "FAILED" || status == "CANCELLED"
