package adapters

import app.error.ItemViewDelegate
import shop.ShopItemViewHolder
import shop.ShopListItem

/** The delegates of a shop list adapter, by the model class each one draws. */
typealias AdapterMap = Map<Class<out ShopListItem>, ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
