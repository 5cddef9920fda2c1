/*
 * Models every row the shop lists can show as one sealed hierarchy, so adapter delegates can pick
 * rows by subclass and diff them by equality. Data classes compare by their constructor values.
 * Several single-field classes override equals with the same one-field check; their generated
 * hashCode still uses that field, so the two stay consistent. Holder, Spacer and Empty are
 * singletons and compare by identity.
 */
package shop

import app.model.item.ItemAbility
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopCategory
import app.model.item.ShopItemNftHistory
import app.model.item.ShopLandingItem
import app.model.item.ShopSubCategory
import app.user3.User

sealed class ShopListItem {

    /**
     * This row and the other count-only headers carry nothing but a number. Two headers with the
     * same count are therefore equal, and the diff treats them as unchanged.
     */
    data class CategoryHeader(val itemCount: Int) : ShopListItem()

    data class Category(val shopCategory: ShopCategory) : ShopListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Category) return false
            if (shopCategory != other.shopCategory) return false
            return true
        }
    }

    data class SubCategory(val shopSubCategory: ShopSubCategory) : ShopListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubCategory) return false
            if (shopSubCategory != other.shopSubCategory) return false
            return true
        }
    }

    /**
     * title and user may be null; ShopHeaderViewHolder then shows a default title and "-" in their
     * place. hasBack controls whether the back icon is visible.
     */
    data class ShopHeader(val title: String?, val hasBack: Boolean, val user: User?) : ShopListItem()

    /**
     * showSeries and isThisUser default to false, so a caller can pass only the NftDto.
     */
    data class ShopSubItem(
        val NFTDto: NftDto,
        val showSeries: Boolean = false,
        val isThisUser: Boolean = false
    ) : ShopListItem()

    data class ItemsHeader(val itemCount: Int) : ShopListItem()

    data class BagItem(val NFTDto: NftDto, val isThisUser: Boolean) : ShopListItem()

    data class ShopFilterHeader(val itemCount: Int) : ShopListItem()

    /**
     * query is placed into the result text after the count. An itemCount of 0 or less hides that
     * text.
     */
    data class ShopFilterSearchHeader(val query: String, val itemCount: Int) : ShopListItem()

    /**
     * Unlike in ShopHeader, user is required here, while outfit may be null.
     */
    data class ShopDetailsHeader(
        val user: User,
        val NFTDto: NftDto,
        val outfit: Outfit?,
        val enableCheckout: Boolean
    ) : ShopListItem()

    data class ShopDetailsTagSeparator(val name: String) : ShopListItem()

    data class ShopDetailsChain(val NFTDto: NftDto) : ShopListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShopDetailsChain) return false
            if (NFTDto != other.NFTDto) return false
            return true
        }
    }

    data class ShopDetailsSuperpowerAbility(val itemAbility: ItemAbility) : ShopListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShopDetailsSuperpowerAbility) return false
            if (itemAbility != other.itemAbility) return false
            return true
        }
    }

    /**
     * Equality compares the whole list, so both the order of the elements and the equality of each
     * element matter.
     */
    data class ShopDetailsRequiredItems(val requiredItems: List<NftDto>) : ShopListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShopDetailsRequiredItems) return false
            if (requiredItems != other.requiredItems) return false
            return true
        }
    }

    data class ShopDetailsAbout(val nftDto: NftDto) : ShopListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShopDetailsAbout) return false
            if (nftDto != other.nftDto) return false
            return true
        }
    }

    data class ShopNftHistory(val nftHistory: ShopItemNftHistory, val creator: String?) : ShopListItem()

    data class ShopLandingUiItem(
        val shopLandingItem: ShopLandingItem
    ) : ShopListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShopLandingUiItem) return false
            if (shopLandingItem != other.shopLandingItem) return false
            return true
        }
    }

    /**
     * These objects carry no data, so each one is a single instance and is always equal to itself.
     */
    object Holder : ShopListItem()

    object Spacer : ShopListItem()

    object Empty : ShopListItem()
}
