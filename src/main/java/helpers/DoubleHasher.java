/*
 * Creates Retrofit services with Kotlin-style null checks. A null Retrofit throws with name in the
 * message, and a null created service throws with expression in the message.
 */
package helpers;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

/**
 * The app's merged helper of the API modules, under the name the shrinker left: creates a Retrofit
 * service with Kotlin's null checks on the Retrofit argument and on the created service.
 */
public final class DoubleHasher {
    /**
     * The private constructor allows static use only.
     */
    private DoubleHasher() {
    }

    public static Object createChecked(String name, Retrofit retrofit, Class<?> service, String expression) {
        Intrinsics.checkNotNullParameter(retrofit, name);
        Object api = retrofit.create(service);
        Intrinsics.checkNotNullExpressionValue(api, expression);
        return api;
    }

    public static Object createService(String name, Retrofit retrofit, Class<?> service, String expression) {
        // Only forwards to createChecked, with the same checks.
        return createChecked(name, retrofit, service, expression);
    }
}
