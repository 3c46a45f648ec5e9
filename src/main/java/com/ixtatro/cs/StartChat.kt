package com.ixtatro.cs

/**
 * Bus event: the support chat screen should start a new ticket chat.
 */
class StartChat
