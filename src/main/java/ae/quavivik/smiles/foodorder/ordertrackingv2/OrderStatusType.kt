/*
 * Order tracking statuses are declared in ascending order from 0, so each entry's ordinal equals
 * its status argument, and currentStep ordinals match these numbers.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

enum class OrderStatusType(status: Int) {
    ORDER_RECEIVED(0),
    ORDER_SUBMITTED_TO_THE_RESTAURANT(1),
    RESTAURANT_ACCEPTED(2),
    ORDER_STATE_IN_KITCHEN(3),
    ORDER_FOOD_READY(4),
    ORDER_STATE_PICKED_UP(5),
    ORDER_OUT_FOR_DELIVERY(6),
    ORDER_DELIVERED(7),
    ORDER_CANCELLED(8),
    ORDER_CHANGE_TO_PICKUP(9),
    ORDER_PENDING_DELIVERY_CONFIRMATION(10),
    ORDER_ITEMS_UNAVAILABLE(11),
    ORDER_CHANGED_TO_NOTIFICATION(12),
    ORDER_PICKUP_FOR_DELIVERY(13),
    ORDER_NEAR_YOUR_LOCATION(14),
}
