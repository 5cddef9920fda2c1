/*
 * Builds MultiTypeAdapter instances for shop lists by pairing each item view delegate with its
 * modelClass and passing the built map to the adapter. createBasicImageLoader registers only a
 * ShopItemDelegate, while createFullImageLoader adds header, filter, empty-state and filter-search
 * delegates around the item one, each under its own model class.
 */
package app.shopsearch;

import android.os.Handler;

import app.error.ItemViewDelegate;
import app.error.MultiTypeAdapter;

import app.platform.DateFormatter;
import app.platform.ImageLoader;

import shop.EmptyStateDelegate;
import shop.FilterSearchDelegate;
import shop.ShopFilterDelegate;
import shop.ShopHeaderAdapterDelegate;
import shop.ShopItemDelegate;

import xl.o0_2;
import xl.u_2;

public final class ShopImageLoaderFactory implements bs.a_2 {

    public static MultiTypeAdapter createBasicImageLoader(DateFormatter dateFormatter, ImageLoader networkImageLoader) {
        rs.j_2.f("networkImageLoader", networkImageLoader);
        rs.j_2.f("dateFormatter", dateFormatter);
        ItemViewDelegate itemDelegate = new ShopItemDelegate(
                networkImageLoader, dateFormatter, true, false, 18);
        // Keyed by the delegate's own modelClass, the same way each delegate is added in
        // createFullImageLoader.
        u_2.a_2 builder = new u_2.a_2<>(4);
        builder.b(itemDelegate.modelClass, itemDelegate);
        o0_2 map = builder.a();
        rs.j_2.e("Builder<Class<out ShopUi\u2026                ).build()", map);
        return new MultiTypeAdapter(map);
    }

    public static MultiTypeAdapter createFullImageLoader(Handler paddingCalculationHandler, ImageLoader networkImageLoader, DateFormatter dateFormatter) {
        rs.j_2.f("networkImageLoader", networkImageLoader);
        rs.j_2.f("dateFormatter", dateFormatter);
        // Only this method takes a Handler, and it goes only to the header delegate.
        ItemViewDelegate headerDelegate = new ShopHeaderAdapterDelegate(paddingCalculationHandler);
        ItemViewDelegate filterDelegate = new ShopFilterDelegate();
        // Same delegate type as the basic loader but built with different flag and number
        // arguments, so list items here use a separately configured ShopItemDelegate.
        ItemViewDelegate itemDelegate = new ShopItemDelegate(
                networkImageLoader, dateFormatter, false, false, 26);
        ItemViewDelegate emptyDelegate = new EmptyStateDelegate();
        ItemViewDelegate filterSearchDelegate = new FilterSearchDelegate();
        u_2.a_2 builder = new u_2.a_2<>(4);
        builder.b(headerDelegate.modelClass, headerDelegate);
        builder.b(filterDelegate.modelClass, filterDelegate);
        builder.b(itemDelegate.modelClass, itemDelegate);
        builder.b(emptyDelegate.modelClass, emptyDelegate);
        builder.b(filterSearchDelegate.modelClass, filterSearchDelegate);
        o0_2 map = builder.a();
        rs.j_2.e("Builder<Class<out ShopUi\u2026                 .build()", map);
        return new MultiTypeAdapter(map);
    }
}
