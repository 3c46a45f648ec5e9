package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel

// Orders voucher denominations by their AED amount, smallest first
object VoucherDenominationOrder : Comparator<VoucherDenominationModel> {
    /**
     * Equal amounts return 0, so a stable sort keeps their input order.
     */
    override fun compare(model1: VoucherDenominationModel, model2: VoucherDenominationModel): Int =
        model1.denominationAED.compareTo(model2.denominationAED)
}
