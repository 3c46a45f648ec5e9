/*
 * Declares no fields of its own, so only what BaseRequest holds is sent.
 */
package ae.quavivik.smiles.core.models.home.geteligibilitymatrix

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetEligibilityMatrixRequest : BaseRequest()
