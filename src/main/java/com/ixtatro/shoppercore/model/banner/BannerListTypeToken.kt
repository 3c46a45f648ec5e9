/*
 * Captures the List<Banner> generic type so Gson can deserialize banner lists.
 */
package com.ixtatro.shoppercore.model.banner

import com.google.gson.reflect.TypeToken

class BannerListTypeToken : TypeToken<List<Banner>>()
