/*
 * Empty request type that carries only what BaseRequest defines.
 */
package ae.quavivik.smiles.core.models.settings.linkedaccounts

import ae.quavivik.smiles.core.models.base.BaseRequest

class LinkedAccountRequest : BaseRequest()
