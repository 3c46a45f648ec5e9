/*
 * Declares an empty BannerCategory type, which BannersAuctions holds as an optional category.
 */
package com.ixtatro.shoppercore.topsort.request

class BannerCategory
