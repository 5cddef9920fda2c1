/*
 * The states a screen can be in: an error carrying a code, or a loading flag. Each subclass
 * compares by its single value, so two separately created states with the same value are equal.
 */
package app.base2

sealed class UiState {

    class Error(errorCode: String) : UiState() {
        val errorCode: String = errorCode
        override fun toString(): String = "Error(errorCode=$errorCode)"

        /**
         * Two errors are equal when their codes match, and hashCode uses the same code so equal
         * errors hash alike.
         */
        override fun equals(that: Any?): Boolean {
            if (this === that) return true

            if (that == null) return false
            if (that !is Error) return false

            return this.errorCode == that.errorCode
        }

        override fun hashCode(): Int = errorCode.hashCode()
    }

    class ShowLoading(showLoading: Boolean) : UiState() {
        val showLoading: Boolean = showLoading

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ShowLoading

            if (showLoading != other.showLoading) return false

            return true
        }

        override fun hashCode(): Int {
            // True maps to 1 and false to 0, which keeps hashCode consistent with equals comparing
            // only the flag.
            return if (showLoading) 1 else 0
        }

        override fun toString(): String {
            return "ShowLoading(showLoading=$showLoading)"
        }
    }
}
