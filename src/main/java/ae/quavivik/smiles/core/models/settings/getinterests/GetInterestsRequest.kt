/*
 * Request for the interest categories; it adds nothing to BaseRequest.
 */
package ae.quavivik.smiles.core.models.settings.getinterests

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetInterestsRequest : BaseRequest() {}
