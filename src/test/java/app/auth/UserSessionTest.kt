/*
 * Checks that a session survives in the encrypted preferences across new helper instances, and
 * that it follows the server's answer to a token refresh. Each test starts the server through
 * Screens.server and signs in to get a real token. It then reads back through freshSession, so
 * only persisted data counts.
 */
package app.auth

import app.auth2.AuthService
import app.di.AppSingletonComponent
import app.platform.EncryptedPreferences
import app.platform.Logger
import app.repository.Result
import com.rensafen.tfc.Screens
import com.rensafen.tfc.components.TFCApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed-in session: kept in the encrypted preferences, refreshed through the server. */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    private lateinit var application: TFCApplication
    private lateinit var component: AppSingletonComponent

    @Before
    fun setUp() {
        Screens.server()
        application = RuntimeEnvironment.getApplication() as TFCApplication
        component = application.generatedComponent() as AppSingletonComponent
    }

    /**
     * first takes the flow's first emission; the cast fails the test if sign-in did not succeed.
     */
    private fun signIn(): AuthService.AuthToken = runBlocking {
        (component.authService.signInWithGoogle("local-test-id-token").first() as Result.Success).value
    }

    /**
     * A new helper over new preferences holds nothing in memory, so whatever it reports was read
     * from storage.
     */
    private fun freshSession() =
        AppUserSessionHelper(EncryptedPreferences(application), component.data.gson, component.authService, Logger.DEFAULT)

    @Test
    fun aSavedSessionOutlivesTheStoreUntilItIsCleared() {
        val token = signIn()
        component.userSession.saveUser(token)

        val reopened = freshSession()
        assertTrue(reopened.hasUser())
        assertEquals(token, reopened.user)

        reopened.clearUser()
        assertFalse(freshSession().hasUser())
    }

    @Test
    fun aRefreshKeepsTheAccountAndARefusedRefreshSignsOut() {
        val token = signIn()
        val session = freshSession()
        session.saveUser(token)

        val refreshed = session.refreshUserToken()!!
        assertNotEquals(token.idToken, refreshed.idToken)
        assertEquals(token.email, refreshed.email)
        // The refreshed token, not the old one, is what was stored.
        assertEquals(refreshed, freshSession().user)

        // Stores a token whose refresh token the server is expected to reject. The refresh then
        // returns null, and the stored user is gone.
        session.saveUser(token.copy(refreshToken = "refused"))
        assertNull(session.refreshUserToken())
        assertFalse(freshSession().hasUser())
    }
}
