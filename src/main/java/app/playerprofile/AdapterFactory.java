/*
 * Builds the multi-type list adapter for the player profile screen. It creates one delegate per
 * item kind, several of them sharing the same DateFormatter and ImageLoader instances, keys each
 * delegate by the model class it declares, and passes the finished map to a new MultiTypeAdapter.
 */
package app.playerprofile;

import app.error.ItemViewDelegate;
import app.error.MultiTypeAdapter;
import app.platform.DateFormatter;
import app.platform.ImageLoader;

import dagger.internal.MapBuilder;
import java.util.Map;
import di.ModuleProvider;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterFactory implements ModuleProvider {
    /**
     * Both arguments go through Kotlin null checks that throw on null. Each call creates new
     * delegates, so adapters from separate calls share only the formatter and loader passed in.
     */
    public static MultiTypeAdapter createAdapter(DateFormatter dateFormatter, ImageLoader imageLoader) {
        Intrinsics.checkNotNullParameter(imageLoader, "networkImageLoader");
        Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
        PlayerProfileFullHeaderViewHolderFactory playerProfileHeaderFactory = new PlayerProfileFullHeaderViewHolderFactory(imageLoader);
        NextMatchDelegate nextMatchDelegate = new NextMatchDelegate(dateFormatter, imageLoader);
        ItemViewDelegate itemViewDelegate = new PerformanceDelegate(imageLoader);
        ItemViewDelegate itemViewDelegate2 = new PlayerProfileFollowersDelegate(imageLoader);
        PlayerProfileTopStatsDelegate playerProfileTopStatsDelegate = new PlayerProfileTopStatsDelegate();
        PlayerEventsDelegate playerEventsDelegate = new PlayerEventsDelegate();
        PlayerBioAdapterDelegate playerBioAdapterDelegate = new PlayerBioAdapterDelegate(dateFormatter, imageLoader);
        PerformanceDelegate2 performanceDelegate2 = new PerformanceDelegate2();
        // Maps each item model class to the delegate that renders it
        MapBuilder adapterMapBuilder = MapBuilder.newMapBuilder(4);
        adapterMapBuilder.put(playerProfileHeaderFactory.modelClass, playerProfileHeaderFactory);
        adapterMapBuilder.put(nextMatchDelegate.modelClass, nextMatchDelegate);
        adapterMapBuilder.put(itemViewDelegate.modelClass, itemViewDelegate);
        adapterMapBuilder.put(itemViewDelegate2.modelClass, itemViewDelegate2);
        adapterMapBuilder.put(playerProfileTopStatsDelegate.modelClass, playerProfileTopStatsDelegate);
        adapterMapBuilder.put(playerEventsDelegate.modelClass, playerEventsDelegate);
        adapterMapBuilder.put(playerBioAdapterDelegate.modelClass, playerBioAdapterDelegate);
        adapterMapBuilder.put(performanceDelegate2.modelClass, performanceDelegate2);
        // build() produces the map, and the following null check guards this platform-typed value
        // before it reaches the MultiTypeAdapter constructor.
        Map adapterMap = adapterMapBuilder.build();
        Intrinsics.checkNotNullExpressionValue(adapterMap, "Builder<Class<out Player\u2026                ).build()");
        return new MultiTypeAdapter(adapterMap);
    }
}
