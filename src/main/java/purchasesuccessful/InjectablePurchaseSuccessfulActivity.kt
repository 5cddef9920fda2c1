package purchasesuccessful

import androidx.fragment.app.Fragment

/**
 * The Hilt base the purchase-successful activity extends: the injected base for any fragment.
 */
abstract class InjectablePurchaseSuccessfulActivity : InjectedPurchaseSuccessfulActivity<Fragment>()
