/*
 * Mutable shop category with optional subcategories and icon URLs; defaults on every property
 * allow construction with no arguments.
 */
package app.model.item

data class ShopCategory(
    var id: Long = 0,
    var name: String? = null,
    var status: String? = null,
    var subcategories: List<ShopSubCategory>? = null,
    var iconUrl: String? = null,
    var activeIconUrl: String? = null,
    var orderNumber: Int = 0,
    var itemCount: Int = 0
)
