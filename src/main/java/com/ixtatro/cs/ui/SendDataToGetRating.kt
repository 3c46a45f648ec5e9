package com.ixtatro.cs.ui

/**
 * Bus event: the shopper agreed to rate the support ticket ticketID.
 */
class SendDataToGetRating(val ticketID: Long)
