/*
 * Shop presenter contract bound to NftDto items and ShopSearchView.
 */
package app.shopsearch

import app.model.item.NftDto
import shop.main.ShopPresenter

interface ShopSearchPresenter: ShopPresenter<NftDto, ShopSearchPresenter, ShopSearchView>
