/*
 * A fixed, closed set of payment methods, each a singleton object that pairs a numeric ID with a
 * display name.
 */
package com.ixtatro.shoppercore.eventLogging

/**
 * The IDs are not consecutive (1, 2, 3, 6, 10), so they cannot serve as list indices.
 */
public sealed class PaymentMethods(val paymentMethodId: Int, val paymentMethodName: String) {
    public object Cash : PaymentMethods(1, "Cash")
    public object PaymentCard : PaymentMethods(2, "Payment by Card")
    public object PaymentOnline : PaymentMethods(3, "Payment Online")
    public object PaymentVoucher : PaymentMethods(6, "Payment Voucher")
    public object PaymentSamsung : PaymentMethods(10, "Payment Samsung")
}
