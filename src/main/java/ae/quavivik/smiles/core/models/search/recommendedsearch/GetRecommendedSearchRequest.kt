package ae.quavivik.smiles.core.models.search.recommendedsearch

import ae.quavivik.smiles.core.models.base.BaseRequest

/**
 * Request Model for RecommendedSearch service
 */
class GetRecommendedSearchRequest : BaseRequest()
