// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, not served by
// the registry). There is no Play Store here: the client connects to a local store whose catalog is
// empty until a test adds products, and it takes no payment, so every purchase flow ends unpaid
// (ERROR, no purchases) and nothing is ever owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public abstract class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {}
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;

        private BillingResponseCode() {}
    }

    /** The local store's catalog: product id to the store's JSON description of it. */
    private static final Map<String, String> CATALOG = new LinkedHashMap<>();

    /** Lists a product in the local store (only a test calls this); it can be queried, never paid for. */
    public static synchronized void addStoreProduct(String productId, String skuDetailsJson) {
        CATALOG.put(productId, skuDetailsJson);
    }

    /**
     * The context is ignored here; Play Billing's builder needs it and build throws without it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build works without it; Play Billing's build throws
         * IllegalArgumentException unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new LocalBillingClient(listener);
        }
    }

    private static final class LocalBillingClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private boolean ready;

        LocalBillingClient(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Ready at once and setup always reports OK; Play Billing is not ready until the Play
            // Store service binds, and onBillingServiceDisconnected is never called here.
            ready = true;
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!ready) {
                return result(BillingResponseCode.SERVICE_UNAVAILABLE, "Not connected");
            }
            // No payment can be taken here: the flow ends unpaid and nothing is purchased.
            BillingResult unpaid = result(BillingResponseCode.ERROR, "No payment method on this device");
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(unpaid, null));
            return unpaid;
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            // params.getSkuType() is ignored: an id in the catalog is found whatever type is
            // asked, unlike Play Billing.
            List<SkuDetails> found = new ArrayList<>();
            BillingResult answer = result(BillingResponseCode.OK, "");
            synchronized (BillingClient.class) {
                for (String sku : params.getSkusList()) {
                    String json = CATALOG.get(sku);
                    if (json == null) {
                        continue;
                    }
                    try {
                        found.add(new SkuDetails(json));
                    } catch (JSONException e) {
                        answer = result(BillingResponseCode.ERROR, e.getMessage());
                    }
                }
            }
            BillingResult response = answer;
            main.post(() -> listener.onSkuDetailsResponse(response, found));
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
            // Nothing was ever paid for, so nothing is owned.
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>()));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            main.post(() -> listener.onAcknowledgePurchaseResponse(
                    result(BillingResponseCode.ITEM_UNAVAILABLE, "No such purchase")));
        }
    }
}
