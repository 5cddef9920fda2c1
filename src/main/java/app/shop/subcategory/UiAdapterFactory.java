/*
 * Builds the two multi-type list adapters for the shop screens. Each method creates item delegates
 * from the supplied loaders and formatters and registers each delegate under its own modelClass in
 * an AdapterMap builder. The built map is then wrapped in a MultiTypeAdapter, so the adapter picks
 * a delegate by the class of each list item. Both methods are static and make fresh delegates on
 * every call.
 */
package app.shop.subcategory;

import android.os.Handler;

import app.drop.ui.ConnectWalletInfoDelegate;
import app.drop.ui.CountdownDelegate;
import app.drop.ui.DropAdapterDelegate;
import app.drop.ui.DropDetailsDelegate;
import app.drop.ui.DropEmptyDelegate;
import app.drop.ui.DropFilterSearchHeaderDelegate;
import app.drop.ui.DropMiniFactory;
import app.drop.ui.DropPopularFactory;
import app.drop.ui.DropScarcityDelegate;
import app.drop.ui.DropTabDelegate;
import app.drop.ui.DropTextDividerDelegate;
import app.drop.ui.DropWaitingRoomDescFactory;
import app.drop.ui.DropWaitingRoomDetailsFactory;
import app.drop.ui.ShopHeaderFactory;

import app.error.ItemViewDelegate;
import app.error.MultiTypeAdapter;

import app.platform.DateFormatter;
import app.platform.ExoMediaSourceFactory;
import app.platform.ImageLoader;

import modules.ModuleProvider;

import runtime.Intrinsics;

import shop.EmptyStateDelegate;
import shop.ShopFilterDelegate;
import shop.ShopHeaderAdapterDelegate;
import shop.ShopItemDelegate;

import collect.AdapterMap;
import collect.ClassMapBuilder;

public final class UiAdapterFactory implements ModuleProvider {
    public static MultiTypeAdapter createShopAdapter(Handler handler, ImageLoader networkImageLoader, DateFormatter dateFormatter) {
        // Only the loader and the formatter are null-checked. handler is passed on unchecked, so a
        // null handler reaches ShopHeaderAdapterDelegate as it is.
        Intrinsics.checkNotNullParameter("networkImageLoader", networkImageLoader);
        Intrinsics.checkNotNullParameter("dateFormatter", dateFormatter);
        ItemViewDelegate shopHeaderAdapterDelegate = new ShopHeaderAdapterDelegate(handler);
        ItemViewDelegate shopFilterDelegate = new ShopFilterDelegate();
        ItemViewDelegate shopItemDelegate = new ShopItemDelegate(networkImageLoader, dateFormatter, false, false, 26);
        ItemViewDelegate emptyStateDelegate = new EmptyStateDelegate();
        // The shop map receives four entries: header, filter, item and empty state.
        ClassMapBuilder.AdapterMapBuilder builder = new ClassMapBuilder.AdapterMapBuilder<>(4);
        // The key is the delegate's own modelClass field, so the registration and the delegate
        // always agree on which item class it renders.
        builder.put(shopHeaderAdapterDelegate.modelClass, shopHeaderAdapterDelegate);
        builder.put(shopFilterDelegate.modelClass, shopFilterDelegate);
        builder.put(shopItemDelegate.modelClass, shopItemDelegate);
        builder.put(emptyStateDelegate.modelClass, emptyStateDelegate);
        AdapterMap adapterMap = builder.build();
        // Fails at once if the builder returned null; the message names the build expression.
        Intrinsics.checkNotNullExpressionValue("Builder<Class<out ShopUi\u2026                ).build()", adapterMap);
        return new MultiTypeAdapter<>(adapterMap);
    }

    public static MultiTypeAdapter createDropAdapter(ExoMediaSourceFactory exoPlayerCache, ImageLoader networkImageLoader, DateFormatter dateFormatter, Handler handler) {
        // As in createShopAdapter, handler is the one argument left unchecked, and it goes only to
        // ShopHeaderFactory.
        Intrinsics.checkNotNullParameter("exoPlayerCache", exoPlayerCache);
        Intrinsics.checkNotNullParameter("networkImageLoader", networkImageLoader);
        Intrinsics.checkNotNullParameter("dateFormatter", dateFormatter);
        // exoPlayerCache is shared by DropMiniFactory and DropAdapterDelegate. networkImageLoader
        // also goes to DropPopularFactory, and dateFormatter also goes to CountdownDelegate.
        ItemViewDelegate dropMiniDelegate = new DropMiniFactory(dateFormatter, exoPlayerCache, networkImageLoader);
        ItemViewDelegate dropWaitingRoomDesc = new DropWaitingRoomDescFactory();
        ItemViewDelegate dropWaitingRoomDetails = new DropWaitingRoomDetailsFactory();
        DropPopularFactory dropPopularFactory = new DropPopularFactory(networkImageLoader);
        DropScarcityDelegate dropScarcityDelegate = new DropScarcityDelegate();

        DropTextDividerDelegate dropTextDividerDelegate = new DropTextDividerDelegate();
        DropAdapterDelegate dropAdapterDelegate = new DropAdapterDelegate(dateFormatter, exoPlayerCache, networkImageLoader);
        DropDetailsDelegate dropDetailsDelegate = new DropDetailsDelegate();
        ShopHeaderFactory shopHeaderFactory = new ShopHeaderFactory(handler);
        CountdownDelegate countdownDelegate = new CountdownDelegate(dateFormatter);
        DropTabDelegate dropTabDelegate = new DropTabDelegate();
        DropEmptyDelegate dropEmptyDelegate = new DropEmptyDelegate();
        DropFilterSearchHeaderDelegate dropFilterSearchHeaderDelegate = new DropFilterSearchHeaderDelegate();
        ConnectWalletInfoDelegate connectWalletInfoDelegate = new ConnectWalletInfoDelegate();
        ClassMapBuilder.AdapterMapBuilder builder = new ClassMapBuilder.AdapterMapBuilder<>(4);
        // All fourteen delegates built above are registered. The order of the put calls differs
        // from the order of construction, since entries are keyed by model class rather than
        // position.
        builder.put(dropAdapterDelegate.modelClass, dropAdapterDelegate);
        builder.put(dropDetailsDelegate.modelClass, dropDetailsDelegate);
        builder.put(shopHeaderFactory.modelClass, shopHeaderFactory);
        builder.put(countdownDelegate.modelClass, countdownDelegate);
        builder.put(dropTabDelegate.modelClass, dropTabDelegate);
        builder.put(dropMiniDelegate.modelClass, dropMiniDelegate);
        builder.put(dropWaitingRoomDetails.modelClass, dropWaitingRoomDetails);
        builder.put(dropWaitingRoomDesc.modelClass, dropWaitingRoomDesc);
        builder.put(dropPopularFactory.modelClass, dropPopularFactory);
        builder.put(dropScarcityDelegate.modelClass, dropScarcityDelegate);
        builder.put(dropTextDividerDelegate.modelClass, dropTextDividerDelegate);
        builder.put(dropEmptyDelegate.modelClass, dropEmptyDelegate);
        builder.put(dropFilterSearchHeaderDelegate.modelClass, dropFilterSearchHeaderDelegate);
        builder.put(connectWalletInfoDelegate.modelClass, connectWalletInfoDelegate);
        AdapterMap adapterMap = builder.build();
        Intrinsics.checkNotNullExpressionValue("Builder<Class<out DropUi\u2026                 .build()", adapterMap);
        // Each call returns a new adapter over a freshly built map, so no delegate is shared
        // between two adapters.
        return new MultiTypeAdapter<>(adapterMap);
    }
}
