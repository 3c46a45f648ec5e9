/*
 * Holds a flat set of request values for a type built on BaseRequest, each nullable and defaulting
 * to null. Every field carries Gson's Expose mark, which only matters when the Gson instance is
 * set to skip fields without it.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose

/**
 * Numeric fields such as deliveryMethod, paymentResult and status are Long codes, so a value left
 * null stays distinct from 0.
 */
class DevicesLoggingRequest (
        @Expose var correlationId: String? = null,
        @Expose var addressId: String? = null,
        @Expose var amount: String? = null,
        @Expose var brand: String? = null,
        @Expose var capacity: String? = null,
        @Expose var color: String? = null,
        @Expose var deliveryMethod: Long? = null,
        @Expose var loginType: Long? = null,
        @Expose var model: String? = null,
        @Expose var orderId: String? = null,
        @Expose var paymentMethod: Long? = null,
        @Expose var paymentPlan: Long? = null,
        @Expose var paymentResult: Long? = null,
        @Expose var points: Long? = null,
        @Expose var promoCode: String? = null,
        @Expose var promoCodeResult: Long? = null,
        @Expose var quantity: Long? = null,
        @Expose var status: Long? = null
) : BaseRequest()
