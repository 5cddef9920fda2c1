package airdrop

import javax.inject.Inject

/**
 * Navigator to the airdrop screen held by the home fragment, which opens that screen itself.
 */
class AirdropFallback @Inject constructor()
