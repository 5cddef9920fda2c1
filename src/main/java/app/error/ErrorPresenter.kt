/*
 * Turns error codes into feedback for a screen and also handles its loading state and its
 * postponed enter transition. sendEvent maps each code to one of four outcomes: a message through
 * showErrorMessage, a retry dialog through showDialog, a status number passed to ActivityLauncher,
 * or a hand-off to the screen's errorCallback. showErrorMessage chooses between a dialog and a
 * snackbar. showDialog keeps at most one dialog in errorDialog by dismissing the previous one
 * before building the next. bindView attaches a PostponedTransitionListener so the activity's
 * enter transition starts after the first layout.
 */
package app.error

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.ui.showSnackbar
import com.rensafen.tfc.R
import app.util.ActivityLauncher

class ErrorPresenter<V : MvpView<V, P>, P : PresenterContract<P, V>> :
    DialogDelegate<V, P>() {
    /**
     * Holds the most recently created dialog. showDialog dismisses it before replacing it, so
     * errors never stack dialogs. It is never reset to null, so after a dismissal it still refers
     * to the old dialog.
     */
    var errorDialog: AlertDialog? = null

    /**
     * Dispatches on the full code string. A null code matches no branch and falls to else. Only
     * the server-generic branch reads extra. Only the no-internet code gets a retry button, whose
     * action calls actionCallback if one is set.
     */
    public override fun sendEvent(errorCode: String?, extra: Any?) {
        when (errorCode) {
            "com.rensafen.tfc.utils.Constant.Error.UNKNOWN" -> showErrorMessage(
                getStringOrEmpty(R.string.error_title_generic), getStringOrEmpty(
                    R.string.error_msg_generic
                )
            )

            "com.rensafen.tfc.utils.Constant.Error.NOT_AUTHENTICATED" -> {
                // activity is read once into a local so that the null check and the call see the
                // same value. With no activity the code is dropped without any message.
                val a = activity
                if (a != null) {
                    // Passes the activity and the status 401 to ActivityLauncher instead of
                    // showing a message here.
                    ActivityLauncher.handleStatusCode(
                        a,
                        401,
                    )
                }
            }

            "com.rensafen.tfc.utils.Constant.Error.Challenge.LIVE" -> showErrorMessage(
                getStringOrEmpty(R.string.error_title_generic), getStringOrEmpty(
                    R.string.error_msg_live
                )
            )

            "com.rensafen.tfc.utils.Constant.Error.SERVER_REQUIRE_APP_UPDATE" -> {
                // Same pattern as the unauthenticated branch, but with status 406.
                val a = activity
                if (a != null) {
                    ActivityLauncher.handleStatusCode(
                        a,
                        406
                    )
                }
            }

            "com.rensafen.tfc.utils.Constant.Error.SERVER_DOWN_OR_MAINTENANCE" -> showErrorMessage(
                getStringOrEmpty(R.string.error_title_generic), getStringOrEmpty(
                    R.string.error_msg_server_down
                )
            )

            "com.rensafen.tfc.utils.Constant.Error.SERVER_GENERIC" -> {
                // The body text comes from extra, and each known server key picks its own string
                // resource. For example, "item.buy.sold-out" gives error_msg_nft_already_sold.
                // Matching uses ==, so only a String equal to a key matches, and a null or
                // non-string extra matches none. Any other key falls to the generic message,
                // because the last condition compares two equal literals and always holds, so the
                // else branch is never reached. After that, errorCallback receives
                // extra.toString(), which is "null" for a null extra.
                showErrorMessage(
                    getStringOrEmpty(R.string.error_title_generic),
                    when {
                        extra == "error.outfitNull" -> getStringOrEmpty(R.string.error_msg_outfit_not_exist)
                        extra == "error.outfitslimit" -> getStringOrEmpty(R.string.error_msg_number_of_outfits_limited)
                        extra == "error.challenge.invalidTeam" -> getStringOrEmpty(R.string.error_msg_team_does_not_play_in_challenge)
                        extra == "error.player.invalidMatch" -> getStringOrEmpty(R.string.error_msg_player_team_does_not_play)
                        extra == "error.idnull" -> getStringOrEmpty(R.string.error_msg_invalid_id)
                        extra == "error.tfc-user.username-already-exist" -> getStringOrEmpty(R.string.error_msg_username_already_exsists)
                        extra == "error.tfc-user.username-format-error" -> getStringOrEmpty(R.string.error_msg_username_format_error)
                        extra == "error.tfc-user.username-bad-word-error" -> getStringOrEmpty(R.string.error_msg_username_have_bad_word)
                        extra == "error.required-field-not-provided" -> getStringOrEmpty(R.string.error_msg_required_field_not_provided)
                        extra == "error.tfc-user.init-outfit-exist-error" -> getStringOrEmpty(R.string.error_msg_init_outfit_already_exists)
                        extra == "error.localeNull" -> getStringOrEmpty(R.string.error_msg_invalid_locale)
                        extra == "error.challenge.formation.null" -> getStringOrEmpty(R.string.error_msg_missing_formation_code)
                        extra == "error.registered" -> getStringOrEmpty(R.string.error_msg_user_already_registered)
                        extra == "error.not.registered" -> getStringOrEmpty(R.string.error_msg_account_not_registered)
                        // This key and the lineup key on the next line both show the same
                        // challenge-state message.
                        extra == "user-challenge.superpower.challenge-status-invalid" -> getStringOrEmpty(R.string.error_msg_challenge_not_in_valid_state)
                        extra == "user-challenge.lineup.challenge-status-invalid" -> getStringOrEmpty(R.string.error_msg_challenge_not_in_valid_state)
                        extra == "challenge.lineup.duplicate-player" -> getStringOrEmpty(R.string.error_msg_player_already_added_to_lineup)
                        extra == "challenge.lineup.duplicate-slot" -> getStringOrEmpty(R.string.error_msg_slot_already_taken)
                        extra == "challenge.lineup.invalid-slot-position" -> getStringOrEmpty(R.string.error_msg_player_cannot_be_placed_on_that_slot)
                        extra == "challenge.lineup.player-exceed-cap" -> getStringOrEmpty(R.string.error_msg_player_exceed_team_cap)
                        extra == "challenge.lineup.player-limit-per-team" -> getStringOrEmpty(R.string.error_msg_player_exceed_player_limit_per_team)
                        extra == "challenge.lineup.no-free-slot" -> getStringOrEmpty(R.string.error_msg_no_free_lineup_slots)
                        extra == "challenge.lineup.player-not-in-lineup" -> getStringOrEmpty(R.string.error_msg_player_not_in_challenge_lineup)
                        extra == "item.buy.sold-out" -> getStringOrEmpty(R.string.error_msg_nft_already_sold)
                        extra == "item.buy.reserved-nft" -> getStringOrEmpty(R.string.error_msg_selected_nft_is_already_reserved)
                        extra == "item.buy.invalid-status" -> getStringOrEmpty(R.string.error_msg_invalid_status_of_the_item)
                        extra == "item.buy.before-releaseDate" -> getStringOrEmpty(R.string.error_msg_cant_buy_item_before_release_date)
                        extra == "item.buy.reached-limit" -> getStringOrEmpty(R.string.error_msg_reached_limit_of_items_per_user)
                        extra == "item.buy.required-items" -> getStringOrEmpty(R.string.error_msg_dont_own_any_required_items)
                        extra == "challenge.superpower.invalid-superpower" -> getStringOrEmpty(R.string.error_msg_invalid_superpower_id)
                        extra == "challenge.superpower.exceeded-maximum-number" -> getStringOrEmpty(R.string.error_msg_exceeded_max_number_of_superpowers)
                        extra == "challenge.registration.invalid-status" -> getStringOrEmpty(R.string.error_msg_challenge_not_in_valid_status)
                        extra == "challenge.registration.user-already-confirmed" -> getStringOrEmpty(R.string.error_msg_user_already_registered_to_challenge)
                        extra == "tfc-user.doesnt-own-required-item" -> getStringOrEmpty(R.string.error_msg_user_dont_own_one_of_required_items_for_challenge)
                        extra == "challenge.registration.insufficient-level" -> getStringOrEmpty(R.string.error_msg_user_level_bellow_challenge_entry_level)
                        extra == "challenge.registration.insufficient-coins" -> getStringOrEmpty(R.string.error_msg_not_enough_coins_for_challenge)
                        extra == "challenge.registration.quota-exceeded" -> getStringOrEmpty(R.string.error_msg_user_quota_for_challenge_exceeded)
                        extra == "user-question.question-already-answered" -> getStringOrEmpty(R.string.error_msg_user_already_answered_question)
                        extra == "user-question.question-status-invalid" -> getStringOrEmpty(R.string.error_msg_question_not_in_valid_state)
                        extra == "user-question.invalid-answer-form" -> getStringOrEmpty(R.string.error_msg_invalid_answer_form_for_question)
                        // The marketplace drop keys read text_ resources instead of error_msg_
                        // ones.
                        extra == "error.marketplace.drop.not-found" -> getStringOrEmpty(R.string.text_drop_not_found)
                        extra == "error.marketplace.drop.not-active" -> getStringOrEmpty(R.string.text_drop_not_active)
                        extra == "error.marketplace.drop.sold-out" -> getStringOrEmpty(R.string.text_drop_sold_out)
                        extra == "error.marketplace.drop.quantity-over-limit" -> getStringOrEmpty(R.string.text_drop_quantity_over_limit)
                        extra == "error.marketplace.drop.user-limit-reached" -> getStringOrEmpty(R.string.text_drop_limit_reached)
                        extra == "error.marketplace.drop.quantity-below-request" -> getStringOrEmpty(R.string.text_drop_market_place_quantity_bellow_request)
                        "production".equals("production", ignoreCase = true) -> getStringOrEmpty(R.string.error_msg_generic)
                        else -> extra.toString()
                    },
                )
                // The screen's error callback gets the key too, so a screen with messages of its own
                // shows them over the generic one.
                errorCallback?.onError(extra.toString())
            }

            "com.rensafen.tfc.utils.Constant.Error.Challenge.COINS" -> showErrorMessage(
                getStringOrEmpty(R.string.error_title_generic), getStringOrEmpty(
                    R.string.error_msg_coins
                )
            )

            "com.rensafen.tfc.utils.Constant.Error.Challenge.LEVEL" -> showErrorMessage(
                getStringOrEmpty(R.string.error_title_generic), getStringOrEmpty(
                    R.string.error_msg_level
                )
            )

            "com.rensafen.tfc.utils.Constant.Error.Challenge.USER_CAP" -> showErrorMessage(
                getStringOrEmpty(R.string.error_title_generic), getStringOrEmpty(
                    R.string.error_msg_user_cap
                )
            )

            "com.rensafen.tfc.utils.Constant.Error.CODE_NO_INTERNET" -> showDialog(
                getStringOrEmpty(R.string.error_title_no_internet_connection),
                getStringOrEmpty(R.string.error_msg_no_internet_connection),
                positiveActionName = getStringOrEmpty(R.string.action_retry),
                positiveAction = { _: String ->
                    val a = actionCallback
                    a?.onAction()
                },
            )

            "com.rensafen.tfc.utils.Constant.Error.GooglePlayBilling.NOT_CONNECTED" -> showErrorMessage(
                getStringOrEmpty(R.string.error_title_generic), getStringOrEmpty(
                    R.string.error_msg_generic
                )
            )

            "Blocto.Error.AUTHENTICATION_ERROR" -> showErrorMessage(
                null, getStringOrEmpty(
                    R.string.error_authentication_error
                )
            )

            "Blocto.Error.TRANSACTION_ERROR" -> showErrorMessage(
                null,
                getStringOrEmpty(R.string.error_transaction_error)
            )

            "com.rensafen.tfc.utils.Constant.Error.GooglePlayBilling.UNKNOWN" -> showErrorMessage(
                getStringOrEmpty(R.string.error_title_generic),
                getStringOrEmpty(R.string.error_msg_generic)
            )

            else -> {
                // Codes not listed above are never shown by this presenter. They go as a string to
                // the screen's errorCallback if one is set, and a null code arrives as "null".
                val e = errorCallback
                e?.onError(errorCode.toString())
            }
        }
    }

    /**
     * Registers a layout listener that removes itself after the first layout and starts the
     * postponed enter transition. The two viewStateCallback calls below run straight away, before
     * that listener has fired.
     */
    public override fun bindView(view: View) {
        view.viewTreeObserver
            .addOnGlobalLayoutListener(
                PostponedTransitionListener(
                    this,
                    view
                )
            )
        viewStateCallback?.onFinish()
        viewStateCallback?.onEnterAnimationEnd()
    }

    /**
     * Toggles the view returned by getContentView. isVisible = false makes it GONE, not INVISIBLE.
     * If there is no fragment view, or getContentView gives null, nothing changes.
     */
    public override fun setLoading(show: Boolean) {
        val fragmentView = view
        if (fragmentView != null) {
            val view = fragmentView.getContentView()
            view?.isVisible = show
        }
    }

    /**
     * Builds an alert dialog on the current activity and replaces any earlier one. Both button
     * actions receive the message text, or an empty string when message is null. The positive
     * button is always added; with a null positiveAction, tapping it only closes the dialog. A
     * negative button is added only when negativeAction is given.
     */
    override fun showDialog(
        title: String?,
        message: String?,
        cancelable: Boolean,
        positiveActionName: String,
        positiveAction: ((String) -> Unit)?,
        negativeActionName: String,
        negativeAction: ((String) -> Unit)?,
    ) {
        // The old dialog is dismissed before the activity check. So if no activity is available,
        // the old dialog is closed and no new one appears.
        if (errorDialog != null) {
            errorDialog!!.dismiss()
        }
        activity?.let {
            val builder = AlertDialog.Builder(it)
                .apply {
                    setCancelable(cancelable)
                    setMessage(message)
                    setPositiveButton(positiveActionName) { _, _: Int ->
                        positiveAction?.invoke(message.orEmpty())
                    }
                    if (negativeAction != null) {
                        setNegativeButton(negativeActionName) { _, _: Int ->
                            negativeAction.invoke(message.orEmpty())
                        }
                    }
                    // A null title leaves the dialog without a title, showing only the message and
                    // buttons.
                    title?.let { setTitle(it) }
                }
            // The dialog is stored before show(), so the next call can dismiss it even if this
            // show() throws.
            errorDialog = builder.create()
            // Any exception from show() is caught, and errorDialog still refers to the dialog that
            // never appeared.
            try {
                errorDialog!!.show()
            } catch (e: Exception) {
                // A dialog that fails to show is skipped
            }
        }
    }

    /**
     * Sends a title and message either to a dialog or to a snackbar colored with
     * R.color.sg_negative.
     */
    fun showErrorMessage(title: String?, message: String?) {
        // The first comparison is between two equal literals, so it is true and its negation is
        // false. Every call therefore takes the snackbar branch below.
        if (!"production".equals("production", ignoreCase = true)
            && !"production".equals("uat", ignoreCase = true)
        ) {
            // title?.let returns showDialog's Unit when a title exists and null otherwise. The
            // second showDialog call therefore runs only when the title is null.
            val isTitleSet = title?.let {
                showDialog(it, message)
            }

            if (isTitleSet == null) {
                showDialog(message = message)
            }
        } else {
            // Joins the parts as "Title: message", or just the message when the title is null. For
            // example, "Error" and "Try later" give "Error: Try later". A null message becomes the
            // text "null". With no activity or window, nothing is shown.
            activity?.window?.decorView?.rootView?.showSnackbar(
                (if (title != null) title + ": " else "") + message,
                colorRes = R.color.sg_negative,
            )
        }
    }
}
