/*
 * Profile PIN request body with no fields beyond those BaseRequest defines.
 */
package ae.quavivik.smiles.core.models.settings.profilepin

import ae.quavivik.smiles.core.models.base.BaseRequest

class ProfilePinRequest : BaseRequest()
