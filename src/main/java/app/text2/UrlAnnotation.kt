package app.text2

/**
 * Annotation holding a url.
 *
 * @param url the url to be set
 */
class UrlAnnotation(val url: String) {
    /**
     * Two annotations are equal exactly when their url strings are equal; hashCode uses the same
     * url.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlAnnotation) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "UrlAnnotation(url=$url)"
    }
}
