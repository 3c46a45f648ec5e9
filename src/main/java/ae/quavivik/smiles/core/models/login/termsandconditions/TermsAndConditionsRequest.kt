/*
 * Request for the terms and conditions, adding nothing to BaseRequest.
 */
package ae.quavivik.smiles.core.models.login.termsandconditions

import ae.quavivik.smiles.core.models.base.BaseRequest

class TermsAndConditionsRequest : BaseRequest()
