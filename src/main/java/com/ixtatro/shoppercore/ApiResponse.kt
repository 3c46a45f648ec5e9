/*
 * Sealed result of a call: Success with code and typed body, Error with a model, or the DoNothing
 * marker.
 */
package com.ixtatro.shoppercore

import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.webcalls.BaseResponse

sealed class ApiResponse<out T : BaseResponse> {

    object DoNothing : ApiResponse<Nothing>()

    data class Error(val error: ElErrorModel) : ApiResponse<Nothing>()

    data class Success<T : BaseResponse>(val code: Int, val response: T) : ApiResponse<T>()

}
