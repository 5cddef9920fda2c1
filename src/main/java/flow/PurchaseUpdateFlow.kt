package flow

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow

/** The purchases Play Billing reports after each purchase flow. */
typealias PurchaseUpdateFlow = Flow<List<Purchase>>
