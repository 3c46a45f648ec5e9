/*
 * Pairs a product search response with a retailer search response; either one may be null.
 */
package com.ixtatro.shoppercore.model.algoliaModels

class AlgoliaUniversalProductsResponse(val products: AlgoliaProductResponse?, val retailers: AlgoliaRetailerResponse?)
