package app.error

import androidx.fragment.app.Fragment

/**
 * Single-fragment activity base (the country selection screen and others). Not the MVP view of
 * app.challenges.discovery, which shares the simple name.
 */
abstract class DiscoveryView<F : Fragment> : SingleFragmentActivity<F>()
