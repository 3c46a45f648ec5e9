/*
 * Declares no fields of its own, so it carries only what BaseRequest supplies.
 */
package ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetGiftCustomiseBackgroundRequest : BaseRequest()
