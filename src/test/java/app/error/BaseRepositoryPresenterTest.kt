/*
 * Runs a presenter against a recording view and checks which event each kind of failure becomes.
 * failure builds real HttpExceptions and passes them through the app's request handler. The test
 * therefore covers both the handler's conversion to Result and the presenter's mapping to event
 * names. The ReadyCheck given to Presenter decides whether the presenter thinks it is online.
 */
package app.error

import android.view.View
import app.event.ChallengeEventBus2
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.Result
import app.retrofit.AppRetrofitRequestHandler
import com.google.gson.Gson
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** The error rules every screen's presenter rests on: server answers become the view's events. */
class BaseRepositoryPresenterTest {

    /**
     * A pair of types that name each other only to satisfy the presenter's generic bounds.
     */
    interface Contract : PresenterContract<Contract, Screen>
    interface Screen : MvpView<Screen, Contract>

    class RecordingScreen : Screen {
        val events = mutableListOf<Pair<String?, Any?>>()
        val loading = mutableListOf<Boolean>()
        /**
         * Throws if read, so any test in which the presenter asks the view for its presenter
         * fails.
         */
        override val presenter: Contract get() = throw UnsupportedOperationException()
        override fun setLoading(loading: Boolean) { this.loading += loading }
        override fun getContentView(): View? = null
        override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) {}
        override fun sendEvent(name: String?, value: Any?) { events += name to value }
    }

    /**
     * The ready check gives the same online answer on every call, and EmptyCoroutineContext keeps
     * the presenter's work on runBlocking's thread.
     */
    class Presenter(online: Boolean) :
        BaseRepositoryPresenter<Contract, Screen>(object : ReadyCheck { override fun isReady() = online }, Logger.DEFAULT, EmptyCoroutineContext), Contract

    private val handler = AppRetrofitRequestHandler(Gson(), Logger.DEFAULT)

    /** What the app's request handler makes of a server answer with the given status. */
    private fun failure(status: Int): Result<String> = runBlocking {
        handler.handleRequest<String> {
            // A problem-style body; its message field is what a generic server error carries to
            // the view, as the 400 case shows.
            val body = """{"type":"t","title":"Error","status":$status,"detail":"d","path":"/p","message":"error.x"}"""
            throw HttpException(Response.error<String>(status, body.toResponseBody()))
        }
    }

    private fun eventsFor(result: Result<String>): List<Pair<String?, Any?>> {
        val screen = RecordingScreen()
        // A new view and presenter for each result, so events from earlier calls never accumulate.
        val presenter = Presenter(online = true)
        presenter.attachContract(screen)
        runBlocking { presenter.collectFor({ flowOf(result) }, { }) }
        // Loading goes on once and off once, even when the result is a failure.
        assertEquals(listOf(true, false), screen.loading)
        return screen.events
    }

    @Test
    fun serverFailuresBecomeTheMatchingEvents() {
        val prefix = "com.rensafen.tfc.utils.Constant.Error."
        assertEquals(listOf(prefix + "NOT_AUTHENTICATED" to null), eventsFor(failure(401)))
        assertEquals(listOf(prefix + "SERVER_REQUIRE_APP_UPDATE" to null), eventsFor(failure(406)))
        assertEquals(listOf(prefix + "SERVER_DOWN_OR_MAINTENANCE" to null), eventsFor(failure(503)))
        // A status without its own event falls to SERVER_GENERIC, carrying the body's message; a
        // failure that is not an HttpException becomes UNKNOWN.
        assertEquals(listOf(prefix + "SERVER_GENERIC" to "error.x"), eventsFor(failure(400)))
        assertEquals(listOf(prefix + "UNKNOWN" to null), eventsFor(Result.Failure(IOException("no route"))))
    }

    @Test
    fun offlineNothingIsFetchedAndTheViewIsTold() {
        val screen = RecordingScreen()
        val presenter = Presenter(online = false)
        presenter.attachContract(screen)
        var fetched = false
        runBlocking { presenter.collectFor<String>({ fetched = true; flowOf(Result.Success("x")) }, { }) }
        // Offline, the fetch lambda is never invoked, yet loading still goes on and then off.
        assertFalse(fetched)
        assertEquals(listOf("com.rensafen.tfc.utils.Constant.Error.CODE_NO_INTERNET" to null), screen.events)
        assertEquals(listOf(true, false), screen.loading)
    }

    @Test
    fun aCallersOwnErrorHandlerReplacesTheEvents() {
        val screen = RecordingScreen()
        val presenter = Presenter(online = true)
        presenter.attachContract(screen)
        val error = IOException("no route")
        var handled: Throwable? = null
        runBlocking { presenter.collectFor<String>({ flowOf(Result.Failure(error)) }, { }, { handled = it }) }
        // The caller's handler receives the very Throwable from the Result, and the default events
        // are skipped entirely.
        assertSame(error, handled)
        assertEquals(emptyList<Pair<String?, Any?>>(), screen.events)
        assertEquals(listOf(true, false), screen.loading)
    }
}
