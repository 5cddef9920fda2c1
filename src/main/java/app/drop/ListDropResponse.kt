/*
 * Holds one page of drops as filled from JSON, with the token for the next page; equality and
 * hashing both use the drop list and the token.
 */
package app.drop

import com.google.gson.annotations.SerializedName as SerialKey

class ListDropResponse internal constructor() {
    var drops: List<Drop>? = null

    @field:SerialKey("next_page_token")
    var nextPageToken = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListDropResponse) return false
        if (drops != other.drops) return false
        return nextPageToken == other.nextPageToken
    }

    /**
     * A null drop list adds 0 here.
     */
    override fun hashCode(): Int = nextPageToken.hashCode() + (drops?.hashCode() ?: 0) * 31

    override fun toString(): String = "ListDropResponse(drops=$drops, nextPageToken=$nextPageToken)"
}
