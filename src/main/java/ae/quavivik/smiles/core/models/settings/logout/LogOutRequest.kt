/*
 * Logout request body that carries only what BaseRequest itself defines.
 */
package ae.quavivik.smiles.core.models.settings.logout

import ae.quavivik.smiles.core.models.base.BaseRequest

class LogOutRequest : BaseRequest()
