/*
 * Runs one deferred step on target, chosen by index. Branches 0 to 3 call a RecyclerView, repost a
 * dispatcher task, complete a callback ref, or call j on a c_2 instance. The branch for index 4
 * and above reads the app context and package, then builds config, gauge and log source objects
 * and registers a weak listener. It then fills the ApplicationInfo protos, marks the initializer
 * ready and drains its queued events onto the executor. Each branch casts target, so a mismatched
 * index and target throw ClassCastException.
 */
package app.challenges.discovery;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.v1.AndroidApplicationInfo;
import com.google.firebase.perf.v1.ApplicationInfo;
import com.google.protobuf.GeneratedMessageLite;

import fo.Registry;
import go.ConfigResolver;
import go.LogSourceRegistry;
import eo.DebugFlags;
import nm.FirebaseApp;
import oo.PerfInitializer;
import oo.GaugeManager;
import oo.LogSource;
import oo.PendingEvent;
import po.OptionalValue;
import po.RateLimiter;
import vn.Future2;
import yf.SessionInfo;
import og.EventTask;
import hg.Dispatcher;
import app.graphics.RunnableTask;
import th.Completer;
import th.Callbacks;
import rs.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of several deferred actions on its target, chosen by {@code index}.
 */
public final class SwitchingRunnable implements Runnable {

    public final int index;
    public final Object target;

    public SwitchingRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    private void runIndex0()
    {
        DiscoveryChallengeAdapter adapter = (DiscoveryChallengeAdapter)target;
        Intrinsics.f("this$0", adapter);
        RecyclerView recyclerView = adapter.recyclerView;
        // Without an attached RecyclerView the step does nothing; otherwise m0 is called twice,
        // first with 1, 1 and then with -1, -1.
        if (recyclerView != null) {
            recyclerView.m0(1, 1, false);
            recyclerView.m0(-1, -1, false);
            return;
        }
    }
    private void runIndex1()
    {
        Dispatcher dispatcher = (Dispatcher)target;
        // Queues a RunnableTask built from 5 and the dispatcher on the dispatcher's handler, so
        // that work runs on the handler's thread rather than inside this run.
        dispatcher.handler.post(new RunnableTask(5, dispatcher));
    }
    private void runIndex2()
    {
        // The ref is cast to Completer before complete, so a ref of any other type throws
        // ClassCastException.
        Callbacks.Ref ref = (Callbacks.Ref)target;
        ((Completer)ref).complete();
    }
    private void runIndex3()
    {
        com.google.android.exoplayer2.ui.c_2 playerControlView = (com.google.android.exoplayer2.ui.c_2)target;
        int defaultValue = com.google.android.exoplayer2.ui.c_2.n1;
        playerControlView.j();
    }
    private void runIndex4()
    {
        PerfInitializer initializer = (PerfInitializer)target;
        FirebaseApp firebaseApp = initializer.firebaseApp;
        firebaseApp.a();
        initializer.packageName = (initializer.appContext = firebaseApp.a).getPackageName();
        initializer.configResolver = ConfigResolver.e();
        Context appContext = initializer.appContext;
        // The gauge manager gets the application context and a RateLimiter built from 100 and 1
        // minute.
        initializer.gaugeManager = new GaugeManager(
                appContext, new RateLimiter(100L, 1L, TimeUnit.MINUTES));
        initializer.registry = Registry.get();
        Object lock = LogSource.LOCK;
        Future2<SessionInfo> futureSession = initializer.futureSession;
        ConfigResolver configResolver = initializer.configResolver;
        LogSourceRegistry current = LogSourceRegistry.instance;
        LogSourceRegistry logSourceRegistry;
        // Lazily create the shared registry instance
        synchronized (LogSourceRegistry.class) {
            // Checked again under the class lock so that concurrent callers share one
            // LogSourceRegistry instead of each creating their own.
            if (LogSourceRegistry.instance == null) {
                LogSourceRegistry.instance = new LogSourceRegistry();
            }
            logSourceRegistry = LogSourceRegistry.instance;
        }
        String logSourceName;
        // With the debug flag on, the name is always FIREPERF. Otherwise it is resolved from the
        // fpr_log_source remote value, whose default is -1.
        if (DebugFlags.enabled) {
            logSourceName = "FIREPERF";
        } else {
            long logSourceId = configResolver.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
            Map<Long, String> sourceNames = LogSourceRegistry.sourceNames;
            OptionalValue<String> cachedName;
            // A known id with a non-null name wins, and that name is passed to configResolver.c
            // with the LogSourceName key. An unknown id, or one mapped to null, falls back to the
            // value from configResolver.d, and to FIREPERF when that value is unavailable. For
            // example, a missing remote value gives -1, which takes the fallback unless the map
            // holds -1.
            if (sourceNames.containsKey(logSourceId)) {
                logSourceName = sourceNames.get(logSourceId);
                if (logSourceName != null) {
                    configResolver.c.e("com.google.firebase.perf.LogSourceName", logSourceName);
                } else {
                    cachedName = configResolver.d(logSourceRegistry);
                    logSourceName = cachedName.isAvailable() ? cachedName.get() : "FIREPERF";
                }
            } else {
                cachedName = configResolver.d(logSourceRegistry);
                logSourceName = cachedName.isAvailable() ? cachedName.get() : "FIREPERF";
            }
        }
        initializer.transportLogSource = new LogSource(futureSession, logSourceName);
        Registry registry = initializer.registry;
        PerfInitializer perfInitializer = PerfInitializer.INSTANCE;
        WeakReference reference = new WeakReference<>(perfInitializer);
        // The listener list is locked while adding. The WeakReference does not keep
        // PerfInitializer.INSTANCE reachable while it is registered.
        synchronized (registry.listeners) {
            registry.listeners.add(reference);
        }
        ApplicationInfo.Builder applicationInfoBuilder = ApplicationInfo.newBuilder();
        initializer.applicationInfoBuilder = applicationInfoBuilder;
        FirebaseApp app = initializer.firebaseApp;
        app.a();
        String googleAppId = app.c.b;
        applicationInfoBuilder.q();
        ((ApplicationInfo) applicationInfoBuilder.B).setGoogleAppId(googleAppId);
        GeneratedMessageLite.Builder androidApplicationInfoBuilder = AndroidApplicationInfo.newBuilder();
        String packageName = initializer.packageName;
        androidApplicationInfoBuilder.q();
        ((AndroidApplicationInfo) androidApplicationInfoBuilder.B).setPackageName(packageName);
        androidApplicationInfoBuilder.q();
        ((AndroidApplicationInfo) androidApplicationInfoBuilder.B).setSdkVersion("20.0.4");
        Context context = initializer.appContext;
        String versionName;
        // A null versionName and a NameNotFoundException both leave an empty string, so
        // setVersionName always receives a non-null value.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null) {
                versionName = "";
            }
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            versionName = "";
        }
        androidApplicationInfoBuilder.q();
        ((AndroidApplicationInfo) androidApplicationInfoBuilder.B).setVersionName(versionName);
        applicationInfoBuilder.q();
        ((ApplicationInfo) applicationInfoBuilder.B).setAndroidAppInfo((AndroidApplicationInfo)androidApplicationInfoBuilder.build());
        // The flag is set only after the application info is built and before the queue is
        // drained.
        initializer.initialized.set(true);
        // Flush events queued before initialization finished
        while (!initializer.pendingQueue.isEmpty()) {
            // A null poll result is skipped. Each event found is wrapped in an EventTask with 7
            // and handed to the executor, so the loop does not run the events itself.
            PendingEvent pendingEvent = initializer.pendingQueue.poll();
            if (pendingEvent != null) {
                initializer.executor.execute(new EventTask(initializer, 7, pendingEvent));
            }
        }
    }

    public void run(){
        // Indexes 0 to 3 have their own arms; 4 and every other value run the startup branch.
        switch (index) {
            case 0: runIndex0();return;
            case 1: runIndex1();return;
            case 2: runIndex2();return;
            case 3: runIndex3();return;
            default: runIndex4();return;
        }
    }
}
