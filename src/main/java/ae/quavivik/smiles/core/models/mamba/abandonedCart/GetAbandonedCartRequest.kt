package ae.quavivik.smiles.core.models.mamba.abandonedCart

import ae.quavivik.smiles.core.models.base.BaseRequest

/**
 * Asks for the user's abandoned food carts; only the common fields are sent.
 */
class GetAbandonedCartRequest : BaseRequest()
