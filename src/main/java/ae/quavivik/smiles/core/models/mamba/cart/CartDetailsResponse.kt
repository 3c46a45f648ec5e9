/*
 * Result of a cart call; every parameter has a default, so keys missing from the JSON keep those
 * defaults, such as a null cartDetails.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose

class CartDetailsResponse(
    @Expose
    val cartDetails: CartDetails? = null,
    @Expose
    private val status: Long = 0,
    @Expose
    val eventName: String? = null,
    @Expose
    val isCartUpdateSuccessfully: Boolean = false

) : BaseResponse()
