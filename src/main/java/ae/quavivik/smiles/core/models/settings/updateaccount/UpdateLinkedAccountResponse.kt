/*
 * Reply to the linked-account update, with no fields beyond BaseResponse.
 */
package ae.quavivik.smiles.core.models.settings.updateaccount

import ae.quavivik.smiles.core.models.base.BaseResponse

class UpdateLinkedAccountResponse : BaseResponse()
