package com.ixtatro.cs

/**
 * Message type for ticket list refresh operations.
 */
class RefreshTickets {
}
