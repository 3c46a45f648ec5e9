package com.ixtatro.shoppercore.webcalls

import java.io.IOException

/**
 * Thrown by the HTTP client when the device has no network connection.
 */
class NoConnectivityException(message: String = "No internet connection") : IOException(message)
