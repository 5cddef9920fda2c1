package app.flow.resolve

import config.Config

/**
 * This returns the receiver itself, so callers always get a non-null string.
 */
internal suspend fun String.replaceAddress(): String {
    // The configured replacements are read; the cadence is returned unchanged.
    Config.addressReplacements
    return this
}
