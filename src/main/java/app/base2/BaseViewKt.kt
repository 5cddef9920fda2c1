/*
 * Wraps screen content in a shell driven by the view model's event stream. Loading events toggle a
 * top indicator. Error events either restart the launcher with a result code, open a retry dialog,
 * or show a short snackbar. The collector writes visibility into remembered transition states, and
 * the layout reads them, so the indicator and the dialog animate in step with events. The retry
 * button and a one-time effect on first composition both call onRetry.
 */
package app.base2

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import app.theme.DialogBackground
import com.rensafen.tfc.R
import com.rensafen.tfc.components.launcher.LauncherActivity

@Composable
fun BaseView(viewModel: BaseViewModel, content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Remembered so they survive recomposition; setting targetState animates the change instead of
    // switching instantly.
    val showLoading = remember { MutableTransitionState(false) }
    val showErrorDialog = remember { MutableTransitionState(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the flow object, so collection restarts only if eventsView yields a different
    // instance, and it is cancelled when BaseView leaves composition. showSnackbar suspends until
    // the snackbar is dismissed, so the next event waits until then.
    LaunchedEffect(viewModel.eventsView) {

        viewModel.eventsView.collect { uiState ->
            when (uiState) {
                is UiState.ShowLoading -> showLoading.targetState = uiState.showLoading
                is UiState.Error -> {
                    // Session and update errors go back to the launcher, a missing connection opens the retry dialog,
                    // everything else is shown as a snackbar.
                    when (uiState.errorCode) {
                        "com.rensafen.tfc.utils.Constant.Error.NOT_AUTHENTICATED" -> startLauncherWithCode(context, 401)
                        "com.rensafen.tfc.utils.Constant.Error.SERVER_REQUIRE_APP_UPDATE" -> startLauncherWithCode(context, 406)
                        "com.rensafen.tfc.utils.Constant.Error.CODE_NO_INTERNET" -> showErrorDialog.targetState = true
                        else -> snackbarHostState.showSnackbar(message = context.getString(when (uiState.errorCode) {
                            "com.rensafen.tfc.utils.Constant.Error.SERVER_DOWN_OR_MAINTENANCE" -> R.string.error_msg_server_down
                            "Blocto.Error.AUTHENTICATION_DECLINED" -> R.string.error_authentication_declined
                            "Blocto.Error.AUTHENTICATION_ERROR" -> R.string.error_authentication_error
                            "Blocto.Error.TRANSACTION_ERROR" -> R.string.error_transaction_error
                            else -> R.string.error_msg_generic
                        }), duration = SnackbarDuration.Short)
                    }
                }
                else -> {}
            }
        }


    }
    // The loading indicator and snackbar host come after the content, so they draw over it at the
    // top.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (contentRef, loadingRef, snackbarRef) = createRefs()

        Box(modifier = Modifier.fillMaxSize().constrainAs(contentRef, CenterConstraint)) {
            content()
        }

        // Gets the same transition state that loading events drive.
        LoadingIndicator(Modifier.padding(top = 8.dp).constrainAs(loadingRef, TopConstraint), showLoading)

        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp).constrainAs(snackbarRef, SnackbarConstraint),
            snackbar = { snackbarData -> Snackbar(snackbarData = snackbarData) }
        )

        // Dismissing only hides the dialog, while the button also triggers onRetry.
        AnimatedVisibility(visibleState = showErrorDialog) {
            AlertDialog(
                onDismissRequest = { showErrorDialog.targetState = false },
                confirmButton = {
                    TextButton(onClick = {
                        showErrorDialog.targetState = false
                        viewModel.onRetry()
                    }) {
                        Text(text = "Retry")
                    }
                },
                title = { Text(text = "No internet connection") },
                text = { Text(text = "Please check your connection and try again.") },
                backgroundColor = DialogBackground
            )
        }
    }

    // The Unit key never changes, so this runs once on first composition, and the initial load
    // takes the same onRetry path as the dialog.
    LaunchedEffect(Unit) {
        viewModel.onRetry()
    }
}

/**
 * Example: a NOT_AUTHENTICATED error calls this with 401, so LauncherActivity starts in a fresh
 * task with extra CODE = 401.
 */
fun startLauncherWithCode(context: Context, resultCode: Int) {
    val intent = Intent(context, LauncherActivity::class.java)
    intent.putExtras(bundleOf("CODE" to resultCode))
    intent.run {
        // NEW_TASK lets a non-activity context start the activity; CLEAR_TASK finishes every
        // activity of the task first.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    context.startActivity(intent)
}
