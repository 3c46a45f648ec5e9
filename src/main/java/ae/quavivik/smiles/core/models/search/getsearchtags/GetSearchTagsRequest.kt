/*
 * Request for search tags that adds nothing to BaseRequest.
 */
package ae.quavivik.smiles.core.models.search.getsearchtags

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetSearchTagsRequest : BaseRequest() {
}
