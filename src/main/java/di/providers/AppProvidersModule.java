package di.providers;

import android.os.Handler;
import android.os.Looper;

import app.error.ItemViewDelegate;
import app.error.MultiTypeAdapter;

import shop.CategoryAllDelegate;
import shop.ShopCategoryAdapterDelegate;
import shop.ShopCategoryHeaderDelegate;

import xl.o0_2;
import xl.u_2;

import rs.j_2;

public final class AppProvidersModule implements bs.a_2{
	 

    public AppProvidersModule(){
		super();
	}

	/**
	 * Posts go to the main looper whichever thread builds the handler.
	 */
	public static final Handler provideMainHandler(){
		Handler handler = new Handler(Looper.getMainLooper());
		return handler;
	}
	
	/**
	 * Builds the shop adapter with a delegate for each of the three item model classes.
	 */
	public static final MultiTypeAdapter provideViewModelFactory(){
		String str = "Builder<Class<out ShopUi\u2026                 .build()";
		ItemViewDelegate headerDelegate = new ShopCategoryHeaderDelegate();
		ItemViewDelegate adapterDelegate = new ShopCategoryAdapterDelegate();
		ItemViewDelegate allDelegate = new CategoryAllDelegate();
		// The builder is sized for 4 entries while only three delegates are added.
		u_2.a_2 builder = new u_2.a_2<>(4);
		builder.b(headerDelegate.modelClass, headerDelegate);
		builder.b(adapterDelegate.modelClass, adapterDelegate);
		builder.b(allDelegate.modelClass, allDelegate);
		o0_2 adapterMap = builder.a();
		// Checks that the built map is not null before the adapter is given it.
		j_2.e(str, adapterMap);
		MultiTypeAdapter adapter = new MultiTypeAdapter(adapterMap);
		return adapter;
	}
}
