/*
 * Both values are public final fields set once, so receivers read them directly without getters.
 */
package com.sylevo.cp365.event;

/** A web page asks the app to pay an order. */
public class PayOrderEvent {
    public final String orderId;
    public final String payType;

    public PayOrderEvent(String orderId, String payType) {
        this.orderId = orderId;
        this.payType = payType;
    }
}
