// Stand-in for Google Play Billing's PurchasesResponseListener (com.android.billingclient:billing, not served).
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
