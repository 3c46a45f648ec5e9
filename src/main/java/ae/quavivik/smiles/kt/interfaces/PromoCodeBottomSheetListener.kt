/*
 * Callback that asks for a promo code to be validated against a nullable offer.
 */
package ae.quavivik.smiles.kt.interfaces

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

interface PromoCodeBottomSheetListener {
    fun validatePromoCode(promoCode: String, lifestyleOffer: LifestyleOffer?)
}
