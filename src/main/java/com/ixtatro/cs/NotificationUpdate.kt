package com.ixtatro.cs

/**
 * Bus event: a support push arrived, so ticket lists should reload.
 */
class NotificationUpdate
