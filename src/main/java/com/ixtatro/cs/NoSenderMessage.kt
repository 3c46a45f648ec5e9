package com.ixtatro.cs

/**
 * Message type indicating messages without a sender.
 */
class NoSenderMessage {
}
