/*
 * Callback contract through which a caller receives a promo code string to apply.
 */
package ae.quavivik.smiles.kt.interfaces

interface ApplyPromoCodeListener {
    fun applyPromoCode(promoCode: String)
}
