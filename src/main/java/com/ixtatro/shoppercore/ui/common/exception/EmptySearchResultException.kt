package com.ixtatro.shoppercore.ui.common.exception

/**
 * A search that returned nothing; the message is the error code, when there is one.
 */
class EmptySearchResultException(message: String? = null) : Exception(message)
