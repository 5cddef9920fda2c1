package onboarding.skin

import androidx.fragment.app.Fragment

/**
 * The body onboarding step; choosing the right-hand skin goes to the presenter.
 */
class BodySkinFragment : Fragment() {

    lateinit var presenter: SkinPresenter

    companion object {
        const val INITIAL_SKIN_STATE = 0
    }
}
