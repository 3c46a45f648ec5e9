/*
 * Orders two payment options ascending by the first destructured component of each; equal
 * components give 0, so a stable sort keeps their existing order.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.vouchers

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption

internal object PaymentOptionComparator : (PaymentOption, PaymentOption) -> Int {
    override fun invoke(firstOption: PaymentOption, secondOption: PaymentOption): Int {
        val (indexOfFirstOption) = firstOption
        val (indexOfSecondOption) = secondOption
        return indexOfFirstOption.compareTo(indexOfSecondOption)
    }
}
