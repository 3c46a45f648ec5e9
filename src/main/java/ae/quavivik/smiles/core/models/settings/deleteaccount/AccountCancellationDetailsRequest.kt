/*
 * Request with no fields of its own beyond those of BaseRequest.
 */
package ae.quavivik.smiles.core.models.settings.deleteaccount

import ae.quavivik.smiles.core.models.base.BaseRequest

class AccountCancellationDetailsRequest : BaseRequest()
