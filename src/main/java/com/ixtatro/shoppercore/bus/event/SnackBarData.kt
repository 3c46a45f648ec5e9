package com.ixtatro.shoppercore.bus.event

/**
 * A message and icon resource for the in-app snackbar.
 */
class SnackBarData(val message: String?, val icon: Int)
