/*
 * Request for the FAQ list; it adds nothing to BaseRequest.
 */
package ae.quavivik.smiles.core.models.settings.getfaqs

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetFAQsRequest : BaseRequest() {}
