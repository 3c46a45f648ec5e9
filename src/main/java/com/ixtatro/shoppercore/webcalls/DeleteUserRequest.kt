/*
 * Request data for deleting a user: an otp and a reason, both defaulting to empty.
 */
package com.ixtatro.shoppercore.webcalls

data class DeleteUserRequest(
    var otp: String? = "",
    var reason: String? = "",
)
