package com.ixtatro.shoppercore.adyen

/**
 * Intent extras of [AddCardActivity].
 */

/** True when the card is used to authorise a payment. */
const val ACTION_AUTH = "action_auth"

/** True when the screen only saves a new card. */
const val ACTION_ADD_CARD = "action_add_card"

/** Amount to authorise, in minor units (fils). */
const val AUTH_AMOUNT = "auth_amount"

/** Stored card to pay with. */
const val CARD_ID = "card_id"

/** True when paying a wallet top-up rather than an order. */
const val IS_FROM_WALLET = "is_from_wallet"

/** The backend's online payment reply (JSON) to continue from. */
const val ONLINE_PAYMENT_RESPONSE = "online_payment_response"

/** The order whose payment is authorised (as a String). */
const val ORDER_ID = "order_id"
