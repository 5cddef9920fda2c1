package extensions

import app.burn.BagBurnStatus

/** A bag burn request that has ended (completed, failed or cancelled); polling stops there. */
val BagBurnStatus.isFinal: Boolean
    get() = finished
