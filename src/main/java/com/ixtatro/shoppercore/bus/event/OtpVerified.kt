package com.ixtatro.shoppercore.bus.event

/**
 * The phone number being edited was verified by OTP.
 */
class OtpVerified
