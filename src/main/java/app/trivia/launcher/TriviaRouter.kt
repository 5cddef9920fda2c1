/*
 * Launches the trivia activity that fits a batch of questions and passes the whole list as a
 * parcelable ArrayList extra. The screen is chosen only from the first question's type, and for
 * single and multiple choice also from its hasImages flag. The types of later questions are not
 * checked. Each target reads its list under its own full key string, and the finish flag is passed
 * on as the playthrough argument of launchActivity. An empty list, or a first question with an
 * unknown or null type, launches nothing.
 */
package app.trivia.launcher

import android.os.Bundle
import androidx.fragment.app.FragmentActivity as z_2
import app.navigation.launchActivity
import app.trivia4.Question
import com.rensafen.tfc.components.home.challenges.stadium.trivia.fitbattle.TriviaFitBattleActivity
import com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.TriviaMultipleActivity
import com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.images.TriviaMultipleImageActivity
import com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction.TriviaPredictionActivity
import com.rensafen.tfc.components.home.challenges.stadium.trivia.galvonex.TriviaGalvoNexActivity
import com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaScaleActivity
import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity
import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.images.TriviaSingleImageActivity
import com.rensafen.tfc.components.home.challenges.stadium.trivia.sorting.TriviaSortingActivity

class TriviaRouter : ResultNavigator {
    // Opens the trivia screen that matches the type of the first question.
    override fun navigateToResults(
        activity: z_2,
        questions: List<Question>,
        finish: Boolean
    ) {
        // Returns early on an empty list; the when below would also do nothing then, because
        // firstOrNull gives null and no branch matches.
        if (questions.isEmpty()) return

        // Type strings are matched exactly and case-sensitively; any other value, such as
        // "single_choice", falls through and no screen opens.
        when (questions.firstOrNull()?.type) {
            "SINGLE_CHOICE" -> {
                // Only an explicit true opens the image screen; any other value opens the
                // text-only TriviaSingleActivity.
                if (questions.firstOrNull()?.hasImages == true) {
                    // finish is passed on unchanged as playthrough, here and in every branch
                    // below.
                    activity.launchActivity(
                        TriviaSingleImageActivity::class.java,
                        playthrough = finish,
                        extras = Bundle().apply {
                            // Wrapping the list in ArrayList copies it into the type that
                            // putParcelableArrayList accepts; each key string must match exactly
                            // what its receiving screen reads.
                            putParcelableArrayList(
                                "com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.image.TriviaSingleImageActivity.EXTRA_KEY_QUESTION",
                                ArrayList(questions)
                            )
                        })
                } else {
                    activity.launchActivity(
                        TriviaSingleActivity::class.java,
                        playthrough = finish,
                        extras = Bundle().apply {
                            putParcelableArrayList(
                                "com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity.EXTRA_KEY_QUESTION",
                                ArrayList(questions)
                            )
                        })
                }
            }
            "MULTIPLE_CHOICE" -> {
                // Same image check as the single-choice branch, choosing between the image and
                // text-only multiple-choice screens.
                if (questions.firstOrNull()?.hasImages == true) {
                    activity.launchActivity(
                        TriviaMultipleImageActivity::class.java,
                        playthrough = finish,
                        extras = Bundle().apply {
                            putParcelableArrayList(
                                "com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.image.TriviaMultipleImageActivity.EXTRA_KEY_QUESTION",
                                ArrayList(questions)
                            )
                        })
                } else {
                    activity.launchActivity(
                        TriviaMultipleActivity::class.java,
                        playthrough = finish,
                        extras = Bundle().apply {
                            putParcelableArrayList(
                                "com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.TriviaMultipleActivity.EXTRA_KEY_QUESTION",
                                ArrayList(questions)
                            )
                        })
                }
            }
            "RATE_THE_FIT" -> {
                // The type string RATE_THE_FIT and the screen name differ, so search by the type
                // string when tracing this route.
                activity.launchActivity(
                    TriviaGalvoNexActivity::class.java,
                    playthrough = finish,
                    extras = Bundle().apply {
                        // This key names the scale package although the screen lives in
                        // galvonex; it must stay byte for byte what the receiving screen reads.
                        putParcelableArrayList(
                            "com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaGalvoNexActivity.EXTRA_KEY_QUESTION",
                            ArrayList(questions)
                        )
                    })
            }
            "SCALE" -> {
                // Scale, fit battle, prediction and sort each have one screen with no image
                // variant.
                activity.launchActivity(
                    TriviaScaleActivity::class.java,
                    playthrough = finish,
                    extras = Bundle().apply {
                        putParcelableArrayList(
                            "com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaScaleActivity.EXTRA_KEY_QUESTION",
                            ArrayList(questions)
                        )
                    })
            }
            "FIT_BATTLE" -> {
                activity.launchActivity(
                    TriviaFitBattleActivity::class.java,
                    playthrough = finish,
                    extras = Bundle().apply {
                        putParcelableArrayList(
                            "com.rensafen.tfc.components.home.challenges.stadium.trivia.fitbattle.FitBattleActivity.EXTRA_KEY_QUESTION",
                            ArrayList(questions)
                        )
                    })
            }
            "PREDICTION" -> {
                activity.launchActivity(
                    TriviaPredictionActivity::class.java,
                    playthrough = finish,
                    extras = Bundle().apply {
                        putParcelableArrayList(
                            "com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction.TriviaPredictionActivity.EXTRA_KEY_QUESTION",
                            ArrayList(questions)
                        )
                    })
            }
            "SORT" -> {
                // SORT is the last type handled; a new question type needs its own branch here,
                // with the key its screen reads, or no screen opens for it.
                activity.launchActivity(
                    TriviaSortingActivity::class.java,
                    playthrough = finish,
                    extras = Bundle().apply {
                        putParcelableArrayList(
                            "com.rensafen.tfc.components.home.challenges.stadium.trivia.sorting.TriviaSortingActivity.EXTRA_KEY_QUESTION",
                            ArrayList(questions)
                        )
                    })
            }
        }
    }
}
