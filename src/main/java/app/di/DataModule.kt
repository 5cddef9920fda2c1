/*
 * Builds the network and storage objects that services are created from. Gson and the plain client
 * are built eagerly, and everything else on first read. The session is taken as a function and
 * called only when okHttpClient is first built, so the session itself may depend on plainRetrofit
 * without a loop at construction.
 */
package app.di

import android.content.Context
import app.auth.UserSession
import app.auth2.AuthInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import androidx.room.Room
import com.rensafen.tfc.R
import com.rensafen.tfc.data.TFCDataBase
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one place that builds the data objects: Gson, the OkHttp client (which adds the signed-in
 * user's token), the Retrofit instance every service interface is created from, and the Room
 * database.
 *
 * The server address is read once, when first needed: the system property `tfc.server.url` if
 * set, else the string resource `server_url`. The websocket address uses the same host and port.
 */
class DataModule(private val context: Context, userSession: () -> UserSession) {

    /**
     * A blank property counts as unset and falls through to the resource.
     */
    val serverUrl: String by lazy {
        System.getProperty("tfc.server.url")
            ?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.server_url)
    }

    /** Base URL with a trailing slash, as Retrofit needs it. */
    val baseUrl: String by lazy { if (serverUrl.endsWith("/")) serverUrl else "$serverUrl/" }

    val webSocketUrl: String by lazy {
        baseUrl
            .replaceFirst("https://", "wss://")
            .replaceFirst("http://", "ws://") + "ws/generic"
    }

    val gson: Gson = GsonBuilder().create()

    /** Client without the auth header, for calls that need no session (images, files). */
    val plainClient: OkHttpClient = OkHttpClient.Builder().build()

    /**
     * The builder keeps plainClient's settings and adds only AuthInterceptor. userSession() is
     * called once, here, and the interceptor keeps that instance.
     */
    val okHttpClient: OkHttpClient by lazy {
        plainClient.newBuilder()
            .addInterceptor(AuthInterceptor(userSession()))
            .build()
    }

    /**
     * Because okHttpClient is built from the session, the first service created through create()
     * also triggers the session's creation.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Retrofit on [plainClient], for the sign-in and token refresh calls: the auth header needs the
     * session, and the session refreshes through these calls.
     */
    val plainRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(plainClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /** Creates the Retrofit implementation of a service interface. */
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /**
     * The database is opened on first read under the file name tfc.db. All DAOs that callers take
     * from it share this one instance.
     */
    val database: TFCDataBase by lazy {
        Room.databaseBuilder(context, TFCDataBase::class.java, "tfc.db").build()
    }
}
