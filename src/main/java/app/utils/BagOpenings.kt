package app.utils

import app.burn.BagBurnStatus

/** The bag's opening (its burn request) has completed, so its items are known. */
fun BagBurnStatus.isOpened(): Boolean = status == "COMPLETED"
