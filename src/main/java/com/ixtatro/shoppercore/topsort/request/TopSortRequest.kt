/*
 * Bundles a list of auctions of any BaseAuction subtype into a single request.
 */
package com.ixtatro.shoppercore.topsort.request

class TopSortRequest(private val auctions: ArrayList<BaseAuction>)
