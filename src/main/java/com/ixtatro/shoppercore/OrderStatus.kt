/*
 * Maps each order status to a display label and a pair of colours, all given as Android resource
 * ids.
 */
package com.ixtatro.shoppercore

/**
 * status is a string resource id, not a numeric code; textColor and backgroundColor are colour
 * resource ids that must be resolved against a Context.
 */
enum class OrderStatus(val status: Int, val textColor: Int, val backgroundColor: Int) {
    /**
     * STATUS_4, STATUS_7 and STATUS_14 share the no_product_found background and STATUS_6 has its
     * own; STATUS_, STATUS_0 and STATUS_8 use colorDarkGreen text, and the rest use white.
     */
    STATUS_(R.string.eg_payment_detail_pending, R.color.colorDarkGreen, R.color.app_green),
    STATUS_0(R.string.eg_pending, R.color.colorDarkGreen, R.color.app_green),
    STATUS_1(R.string.eg_accepted, R.color.white, R.color.app_green),
    STATUS_2(R.string.eg_en_route, R.color.white, R.color.app_green),
    STATUS_3(R.string.eg_completed, R.color.white, R.color.app_green),
    STATUS_4(R.string.eg_canceled, R.color.white, R.color.no_product_found),
    STATUS_5(R.string.eg_deliverd, R.color.white, R.color.app_green),
    STATUS_6(R.string.eg_item_unavailable, R.color.white, R.color.status_in_substitution),
    STATUS_7(R.string.eg_payment_failed, R.color.white, R.color.no_product_found),
    STATUS_8(R.string.eg_in_edit, R.color.colorDarkGreen, R.color.app_green),
    STATUS_9(R.string.eg_order_status_ready_checkout, R.color.white, R.color.app_green),
    STATUS_10(R.string.eg_order_status_waiting_approval, R.color.white, R.color.app_green),
    STATUS_11(R.string.eg_order_status_ready_deliver, R.color.white, R.color.app_green),
    STATUS_12(R.string.eg_order_status_checkout_out, R.color.white, R.color.app_green),
    STATUS_13(R.string.eg_order_status_payment_approved, R.color.white, R.color.app_green),
    STATUS_14(R.string.eg_order_status_payment_rejected, R.color.white, R.color.no_product_found);

}
