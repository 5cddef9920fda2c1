/*
 * Declares the injection entry point that InjectableOrderSummaryActivity reaches by casting its
 * generated component to this type.
 */
package ordersummary;

import com.rensafen.tfc.components.home.shop.drop.ordersummary.OrderSummaryActivity;

/**
 * Injects the order summary activity; implemented by the activity component.
 */
public interface OrderSummaryActivityInjector {
    void injectOrderSummaryActivity(OrderSummaryActivity activity);
}
