package app.platform

import javax.inject.Inject

/**
 * Injected into the stadium details screen; the screen uses none of its members yet.
 */
class FragmentHelper @Inject constructor()
