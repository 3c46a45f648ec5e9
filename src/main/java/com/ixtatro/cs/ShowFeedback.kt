package com.ixtatro.cs

/**
 * Message type indicating that feedback should be displayed to the user.
 */
class ShowFeedback {
}
