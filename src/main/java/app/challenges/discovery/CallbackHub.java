/*
 * Gives one class several unrelated callback roles: tab configurer, fragment result listener,
 * activity result callback, SQLite cursor function, ExoPlayer listener event, codec scorer and
 * deferred analytics handler. Each method casts target to the type its role needs. Only
 * onFragmentResult and onConfigureTab look at kind, and the other methods ignore it. The creator
 * must therefore pair target and kind with the role the instance is registered under, or the cast
 * throws when the callback fires.
 */
package app.challenges.discovery;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.rensafen.tfc.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import analytics.AnalyticsDeferredProxy;
import analytics.CrashlyticsAnalyticsListener;
import app.platform.Logger;
import app.stadium.StadiumFragment;
import app.stadium.details.BaseStadiumDetailsFragment;
import app.stadium.details.MainStadiumDetailsFragment;
import app.drop.ui.DropFragment2;
import app.drop.ui.DropView;
import app.burn.ItemBurnRequirement;
import breadcrumbs.BreadcrumbHandler;
import bradania.MainBradaNiaFragment;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import common.RankingUserBinding;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle;
import events.BlockingEventLogger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import logging.CrashlyticsLogger;
import media.LocationResult;
import media.Player;
import media.PlayerEvents;
import mediacodec.MediaCodecInfo;
import mediacodec.MediaCodecUtil;
import origin.OriginEventLogger;
import persistence.SQLiteEventStore;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.datatransport.Encoding;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CallbackHub implements TabLayoutMediator.TabConfigurationStrategy, FragmentResultListener, ActivityResultCallback,
        SQLiteEventStore.Function, ListenerSet.Event, MediaCodecUtil.ScoreProvider, Deferred.DeferredHandler {
    /**
     * Read only by onFragmentResult (1 means StadiumFragment, any other value means
     * MainStadiumDetailsFragment) and by onConfigureTab (0 means DiscoveryFragment, any other
     * value means a list of ItemBurnRequirement).
     */
    public final int kind;
    /**
     * The object the callback acts on; its expected type depends on which interface method is
     * invoked.
     */
    public final Object target;

    public CallbackHub(final int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * ListenerSet calls this for a registered listener, and it passes that listener the player's
     * current state through onEvent.
     */
    @Override
    public final void invoke(Object p) {
        Player player = (Player) this.target;
        ((PlayerEvents.Listener) p).onEvent(player.currentState);
    }

    /**
     * Takes the Boolean result and enables or disables buying through the drop fragment's
     * presenter. A null result fails the Kotlin null check before setBuyEnabled runs.
     */
    @Override
    public final void onActivityResult(Object p) {
        DropFragment2 fragment = (DropFragment2) this.target;
        int defaultIndex = DropFragment2.$stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DropView presenter = fragment.getPresenter();
        Intrinsics.checkNotNullExpressionValue((Boolean) p, "it");
        presenter.setBuyEnabled((Boolean) p);
    }

    /**
     * Expects column 0 of each row to hold an int id and column 1 a string, and records every row
     * as dropped with reason MAX_RETRIES_REACHED. It returns null because only this side effect
     * matters.
     */
    @Override
    public final Object apply(Object input) {
        SQLiteEventStore store = (SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) input;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        // getClass() acts as a null check: it throws NullPointerException when target is null,
        // before the cursor is read.
        store.getClass();

        // moveToNext starts before the first row, so an empty cursor records nothing and the loop
        // ends at once.
        while(cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String eventId = cursor.getString(1);
            store.recordLogEventDropped(id, LogEventDropped.Reason.MAX_RETRIES_REACHED, eventId);
        }
        return null;
    }

    /**
     * Handles fragment results for two screens, chosen by kind; requestKey is checked for null but
     * otherwise unused.
     */
    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        switch(kind) {
            case 1: {
                StadiumFragment fragment = (StadiumFragment) this.target;
                int defaultFlag = StadiumFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                // Only a string stored under this key produces a message; a missing key gives null
                // and the result is ignored.
                String data = bundle.getString("STADIUM_FRAGMENT_RESULT_BUNDLE_KEY");
                if(data != null) {
                    fragment.getPresenter().showMessage(data);
                }
                break;
            }
            default: {
                MainStadiumDetailsFragment detailsFragment = (MainStadiumDetailsFragment) this.target;
                int defaultValue = MainStadiumDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                // The bundle names a child fragment by tag. When the tag is missing or no child
                // fragment has it, nothing happens.
                String fragmentTag = bundle.getString("com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsFragment.STADIUM_DETAILS_FRAGMENT_RESULT_BUNDLE_TAG_KEY");
                if(fragmentTag != null) {
                    Fragment fragment = detailsFragment.getChildFragmentManager().findFragmentByTag(fragmentTag);
                    if(fragment != null) {
                        Object value = bundle.get("com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsFragment.STADIUM_DETAILS_FRAGMENT_RESULT_BUNDLE_VALUE_KEY");
                        // logger is a late-initialized property, so a result that arrives before
                        // it is set throws UninitializedPropertyAccessException.
                        Logger logger = detailsFragment.logger;
                        if(logger != null) {
                            Objects.toString(value);
                            logger.logFinish();
                            // The resume value attaches the parent's scroll listener to the
                            // child's RecyclerView, and any other value, including null, detaches
                            // it. Children that are not BaseStadiumDetailsFragment are left alone
                            // either way.
                            if(Intrinsics.areEqual(value, "STADIUM_DETAILS_FRAGMENT_STATE_RESUME")) {
                                if(fragment instanceof BaseStadiumDetailsFragment) {
                                    ((BaseStadiumDetailsFragment) fragment).getRecyclerView().addOnScrollListener(detailsFragment.getScrollListener());
                                }
                            } else if(fragment instanceof BaseStadiumDetailsFragment) {
                                ((BaseStadiumDetailsFragment) fragment).getRecyclerView().removeOnScrollListener(detailsFragment.getScrollListener());
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("logger");
                            throw null;
                        }
                    }
                }
                break;
            }
        }

    }

    /**
     * Runs once the analytics connector is available. It registers a Crashlytics listener and, on
     * success, points both the listener and the proxy at new breadcrumb and event sinks.
     */
    @Override
    public final void handle(Provider future) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
        proxy.getClass();
        CrashlyticsLogger logger = CrashlyticsLogger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) future.get();
        OriginEventLogger client = new OriginEventLogger(analyticsConnector);
        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener();
        // Registration is tried first under the clx origin and then under crash. A null handle
        // from both attempts sends control to the warning branch at the end.
        AnalyticsConnectorHandle handle = analyticsConnector.registerAnalyticsConnectorListener("clx", listener);
        if(handle == null) {
            // This message is written only when the FirebaseCrashlytics tag is loggable at debug
            // level.
            if(Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", (Throwable) null);
            }

            handle = analyticsConnector.registerAnalyticsConnectorListener("crash", listener);
            if(handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable) null);
            }
        }

        if(handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            RankingUserBinding breadcrumbHandlerFuture = new RankingUserBinding(11);
            // Wraps the origin event logger built from the connector; it becomes the sink for
            // analytics events.
            BlockingEventLogger breadcrumbHandler = new BlockingEventLogger(client, TimeUnit.MILLISECONDS);
            // Replaying the queued breadcrumbHandlers and swapping the fields both happen under
            // the proxy's lock, so code that synchronizes on proxy sees them as one step.
            synchronized(proxy) {
                for(BreadcrumbHandler res : proxy.breadcrumbHandlers) {
                    breadcrumbHandlerFuture.register(res);
                }

                // The listener forwards breadcrumbs and origin events to these objects, and the
                // proxy is pointed at the same pair.
                listener.breadcrumbReceiver = breadcrumbHandlerFuture;
                listener.originEventReceiver = breadcrumbHandler;
                proxy.breadcrumbSource = breadcrumbHandlerFuture;
                proxy.analyticsEventLogger = breadcrumbHandler;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", (Throwable) null);
        }
    }

    /**
     * Scores a codec for the format in target: 1 when supported, 0 when not, and -1 when the query
     * throws DecoderQueryException, because res keeps its initial value.
     */
    @Override
    public final int getScore(Object candidate) {
        LocationResult location = (LocationResult) this.target;
        int res = -1;
        MediaCodecInfo position = (MediaCodecInfo) candidate;
        Pattern profilePattern = MediaCodecUtil.PROFILE_PATTERN;

        try {
            res = position.isFormatSupported(location) ? 1 : 0;
        }
        catch(MediaCodecUtil.DecoderQueryException exception) {
        }

        return res;
    }

    /**
     * Sets the text of tab i from either the discovery category list or the burn requirement list,
     * depending on kind.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        switch(kind) {
            case 0: {
                DiscoveryFragment fragment = (DiscoveryFragment) this.target;
                int initialTab = DiscoveryFragment.initialTab;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String category = fragment.getTabs().get(i).getName();
                Integer titleRes;
                // A string switch: the hash picks a branch and equals confirms it. A branch whose
                // equals check fails falls through the later checks to default, so any name other
                // than the three listed gets the divisions title.
                switch(category.hashCode()) {
                    case -408369949:
                        if(category.equals("MY_CHALLENGES")) {
                            titleRes = R.string.text_category_my_challenges;
                            break;
                        }
                    case 2337004:
                        if(category.equals("LIVE")) {
                            titleRes = R.string.text_category_live;
                            break;
                        }
                    case 2089318684:
                        if(category.equals("UPCOMING")) {
                            titleRes = R.string.text_category_upcoming;
                            break;
                        }
                    default:
                        titleRes = R.string.text_category_divisions;
                }

                // The chosen string resource is resolved through the fragment, so the fragment
                // must be attached when tabs are configured.
                tab.setText(fragment.getString(titleRes));
                break;
            }
            default:
                // Other kinds treat target as a list of ItemBurnRequirement, one per tab, and use
                // its label as the tab text. i must be a valid index, or get throws.
                List requirements = (List) this.target;
                int requestCode = MainBradaNiaFragment.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(requirements, "$requirements");
                ItemBurnRequirement requirement = (ItemBurnRequirement) requirements.get(i);
                String bradaNiaCount = requirement.getLabel();
                tab.setText(bradaNiaCount);
        }

    }
}
