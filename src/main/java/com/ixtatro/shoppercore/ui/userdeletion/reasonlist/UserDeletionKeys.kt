package com.ixtatro.shoppercore.ui.userdeletion.reasonlist

/**
 * "from" value of the phone verification screens when they run for account deletion (3 and 4 are
 * the other flows).
 */
const val FROM_USER_DELETION_FLOW = 5

/**
 * Argument and extra key of the deletion reason the shopper picked.
 */
const val FEEDBACK_KEY = "feedback"
