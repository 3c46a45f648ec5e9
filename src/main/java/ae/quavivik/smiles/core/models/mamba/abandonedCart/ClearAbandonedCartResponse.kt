package ae.quavivik.smiles.core.models.mamba.abandonedCart

import ae.quavivik.smiles.core.models.base.BaseResponse

/**
 * Answer of the clear-abandoned-cart service: only the common status fields.
 */
class ClearAbandonedCartResponse : BaseResponse()
