/*
 * Orders PaymentOption values in ascending order of their component1() result, with nulls first.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption

val DiscountPaymentListOptionComparator = compareBy<PaymentOption> { it.component1() }
