/*
 * The UNKNOWN error event is a full string kept as a constant.
 */
package app.utils

/** Event names the screens' error presenter knows. */
object Constant {
    object Error {
        const val UNKNOWN = "com.rensafen.tfc.utils.Constant.Error.UNKNOWN"
    }
}
