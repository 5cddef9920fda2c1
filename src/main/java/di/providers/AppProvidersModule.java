/*
 * Supplies a Handler bound to the main looper and a MultiTypeAdapter whose delegates are keyed by
 * the model class each one handles.
 */
package di.providers;

import android.os.Handler;
import android.os.Looper;

import app.error.ItemViewDelegate;
import app.error.MultiTypeAdapter;

import shop.CategoryAllDelegate;
import shop.ShopCategoryAdapterDelegate;
import shop.ShopCategoryHeaderDelegate;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMap.Builder;

import kotlin.jvm.internal.Intrinsics;

public final class AppProvidersModule implements bs.a_2{
	 

    public AppProvidersModule(){
		super();
	}

	/**
	 * A new Handler per call; anything posted to it runs on the main thread.
	 */
	public static final Handler provideMainHandler(){
		Handler handler = new Handler(Looper.getMainLooper());
		return handler;
	}
	
	public static final MultiTypeAdapter provideViewModelFactory(){
		String str = "Builder<Class<out ShopUi\u2026                 .build()";
		ItemViewDelegate headerDelegate = new ShopCategoryHeaderDelegate();
		ItemViewDelegate adapterDelegate = new ShopCategoryAdapterDelegate();
		ItemViewDelegate allDelegate = new CategoryAllDelegate();
		// The expected size is only a capacity hint; build throws if two delegates report the same
		// modelClass, since ImmutableMap rejects duplicate keys.
		Builder builder = ImmutableMap.builderWithExpectedSize(4);
		builder.put(headerDelegate.modelClass, headerDelegate);
		builder.put(adapterDelegate.modelClass, adapterDelegate);
		builder.put(allDelegate.modelClass, allDelegate);
		ImmutableMap adapterMap = builder.build();
		Intrinsics.checkNotNullExpressionValue(adapterMap, str);
		MultiTypeAdapter adapter = new MultiTypeAdapter(adapterMap);
		return adapter;
	}
}
