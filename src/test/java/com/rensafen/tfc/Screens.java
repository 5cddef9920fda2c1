package com.rensafen.tfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Test helpers: the stand-in server, waiting on the main looper, and reading what a screen shows. */
public final class Screens {
    private static StubServer server;

    private Screens() {}

    /**
     * Starts the stand-in game server once per test JVM (it points tfc.server.url at itself) and
     * gives Robolectric the device's key store.
     */
    public static synchronized StubServer server() {
        FakeAndroidKeyStore.install();
        // No Play Store here: its update and review services can't be bound, so Play's libraries
        // fail their requests at once rather than wait on a binding that never connects.
        org.robolectric.shadows.ShadowApplication play = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        play.declareActionUnbindable("com.google.android.play.core.install.BIND_UPDATE_SERVICE");
        play.declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        if (server == null) {
            server = StubServer.start();
        }
        return server;
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds (background work runs on
     * its own threads).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a start of an activity of the given type, passing over the other starts. */
    public static Intent nextStarted(Activity activity, Class<?> type) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The texts of the visible text views and buttons of the activity's window, top to bottom. */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Signs in with the stand-in server's Google id token and saves the session; returns the access token. */
    public static String signIn(app.di.AppSingletonComponent component, String idToken) throws Exception {
        app.repository.Result<?> signIn = kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        kotlinx.coroutines.flow.FlowKt.first(component.getAuthService().signInWithGoogle(idToken), continuation));
        app.auth2.AuthService.AuthToken token =
                (app.auth2.AuthService.AuthToken) ((app.repository.Result.Success<?>) signIn).getValue();
        component.getUserSession().saveUser(token);
        return token.getIdToken();
    }

    /** The stand-in server's JSON answer to a GET of the path with the access token. */
    public static String get(String path, String token) throws java.io.IOException {
        java.net.HttpURLConnection connection =
                (java.net.HttpURLConnection) new java.net.URL(server().url() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** Sends the JSON body to the stand-in server with the access token (as the app would); returns its JSON answer. */
    public static String send(String method, String path, String token, String json) throws java.io.IOException {
        java.net.HttpURLConnection connection =
                (java.net.HttpURLConnection) new java.net.URL(server().url() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Wraps the app's user service, for the screens injected from now on, so that the names of the
     * calls they make on it are recorded.
     */
    public static List<String> userServiceCalls(app.di.AppSingletonComponent component) throws Exception {
        app.user2.UserApi real = component.getUserService();
        List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        Object recording = java.lang.reflect.Proxy.newProxyInstance(app.user2.UserApi.class.getClassLoader(),
                new Class<?>[] {app.user2.UserApi.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    try {
                        return method.invoke(real, args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        java.lang.reflect.Field field = app.di.AppSingletonComponent.class.getDeclaredField("userService$delegate");
        field.setAccessible(true);
        field.set(component, kotlin.LazyKt.lazyOf(recording));
        return calls;
    }
}
