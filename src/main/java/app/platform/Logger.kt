/*
 * Logging contract whose overloads all fall back to logError() or logFinish(), dropping messages
 * and errors unless overridden. logSuccess equals logFinish, and DEFAULT discards everything.
 */
package app.platform

import java.util.regex.Pattern

interface Logger {
    fun logError()
    fun logFinish()
    fun logSuccess() = logFinish()
    fun logError(error: Throwable) = logError()
    fun logError(message: () -> String, error: Throwable) = logError(error)
    fun logFinish(message: String) = logFinish()
    fun logFinish(message: () -> String) = logFinish()

    class NoOpLogger : Logger {
        override fun logError() {}
        override fun logFinish() {}
    }

    companion object {
        private val anonymousClassPattern: Pattern = Pattern.compile("(\\$\\d+)+$")

        val DEFAULT: Logger = NoOpLogger()
    }
}
