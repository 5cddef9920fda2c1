/*
 * Static builders for shop list adapters, plus a reader for the redeem screen's code extra. Each
 * adapter method creates four delegates, passes each delegate's modelClass and the delegate to
 * builder.b, then wraps builder.a's result in a MultiTypeAdapter. The two methods differ only in
 * the delegates they use. getRedeemableCode reads one string extra from the launch Intent.
 */
package app.shop.items;

import android.app.Activity;
import android.os.Handler;

import com.rensafen.tfc.components.home.redeem.RedeemActivity;

import app.error.MultiTypeAdapter;

import app.platform.DateFormatter;
import app.platform.ExoMediaSourceFactory;
import app.platform.ImageLoader;

import rs.j_2;

import shop.EmptyStateDelegate;
import shop.LandingDelegate;
import shop.MarketplaceDelegate;
import shop.ShopFilterDelegate;
import shop.ShopHeaderAdapterDelegate;
import shop.ShopItemDelegate;

import xl.o0_2;
import xl.u_2;

public final class RedeemHelpers implements bs.a_2 {

    /**
     * Header, empty-state, landing and marketplace delegates go into the adapter. The landing
     * delegate uses imageLoader and exoMediaSourceFactory, the marketplace delegate uses only the
     * factory, and the handler goes to the header delegate.
     */
    public static MultiTypeAdapter createImageLoader(Handler handler, ImageLoader imageLoader, ExoMediaSourceFactory exoMediaSourceFactory) {
        j_2.f("networkImageLoader", imageLoader);
        j_2.f("exoPlayerCache", exoMediaSourceFactory);
        LandingDelegate landingDelegate = new LandingDelegate(imageLoader, exoMediaSourceFactory);
        ShopHeaderAdapterDelegate shopHeaderAdapterDelegate = new ShopHeaderAdapterDelegate(handler);
        EmptyStateDelegate emptyStateDelegate = new EmptyStateDelegate();
        MarketplaceDelegate marketplaceDelegate = new MarketplaceDelegate(exoMediaSourceFactory);
        u_2.a_2 builder = new u_2.a_2<>(4);
        // The b calls run in header, empty-state, landing, marketplace order. Each pairs a
        // delegate with its own modelClass.
        builder.b(shopHeaderAdapterDelegate.modelClass, shopHeaderAdapterDelegate);
        builder.b(emptyStateDelegate.modelClass, emptyStateDelegate);
        builder.b(landingDelegate.modelClass, landingDelegate);
        builder.b(marketplaceDelegate.modelClass, marketplaceDelegate);
        o0_2 build = builder.a();
        j_2.e("Builder<Class<out ShopUi\u2026                 .build()", build);
        return new MultiTypeAdapter(build);
    }

    /**
     * Same build steps as createImageLoader, with filter and item delegates in place of landing
     * and marketplace. dateFormatter reaches only the item delegate.
     */
    public static MultiTypeAdapter createImageLoaderWithDates(Handler handler, ImageLoader imageLoader, DateFormatter dateFormatter) {
        j_2.f("networkImageLoader", imageLoader);
        j_2.f("dateFormatter", dateFormatter);
        ShopHeaderAdapterDelegate shopHeaderAdapterDelegate = new ShopHeaderAdapterDelegate(handler);
        ShopFilterDelegate shopFilterDelegate = new ShopFilterDelegate();
        ShopItemDelegate shopItemDelegate = new ShopItemDelegate(imageLoader, dateFormatter, false, false, 26);
        EmptyStateDelegate emptyStateDelegate = new EmptyStateDelegate();
        u_2.a_2 builder = new u_2.a_2<>(4);
        // The order here is header, filter, item, empty-state.
        builder.b(shopHeaderAdapterDelegate.modelClass, shopHeaderAdapterDelegate);
        builder.b(shopFilterDelegate.modelClass, shopFilterDelegate);
        builder.b(shopItemDelegate.modelClass, shopItemDelegate);
        builder.b(emptyStateDelegate.modelClass, emptyStateDelegate);
        o0_2 build = builder.a();
        j_2.e("Builder<Class<out ShopUi\u2026                ).build()", build);
        return new MultiTypeAdapter(build);
    }

    /**
     * The activity must be a RedeemActivity, otherwise the cast below throws ClassCastException.
     */
    public static String getRedeemableCode(Activity activity) {
        j_2.f("context", activity);
        String stringExtra = ((RedeemActivity) activity).getIntent().getStringExtra("com.rensafen.tfc.components.home.redeem.RedeemActivity.EXTRA_KEY_REDEEMABLE_CODE");
        // A missing extra becomes an empty string, so callers never receive null.
        return stringExtra == null ? "" : stringExtra;
    }
}
