package com.ixtatro.shoppercore.utils

/**
 * Bus event: a runtime permission request finished, so a screen waiting for it can go on.
 */
class PermissionResult
