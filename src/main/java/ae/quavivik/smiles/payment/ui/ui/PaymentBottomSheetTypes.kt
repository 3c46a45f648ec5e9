/*
 * Says which payment bottom sheet to show, or NONE.
 */
package ae.quavivik.smiles.payment.ui.ui

enum class PaymentBottomSheetTypes {
    PROMO_CODE,
    CREDIT_CARD,
    NONE;
}
