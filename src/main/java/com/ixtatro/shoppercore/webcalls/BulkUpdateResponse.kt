package com.ixtatro.shoppercore.webcalls

/**
 * This is a response for the backend for bulk update
 *
 *
 */
open class BulkUpdateResponse(val products: MutableList<Any>) : BaseResponse()
