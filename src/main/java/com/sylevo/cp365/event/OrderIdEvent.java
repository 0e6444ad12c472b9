/*
 * Carries one order id, set at construction and read through getOrderId.
 */
package com.sylevo.cp365.event;

public class OrderIdEvent {
    private final String orderId;

    public OrderIdEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
