/*
 * Wraps the list of product id strings that a ProductsAuctions request carries.
 */
package com.ixtatro.shoppercore.topsort.request

class TopSortProductsModel(private val ids: ArrayList<String>)
