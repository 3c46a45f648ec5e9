package com.ixtatro.shoppercore.smiles

import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.webcalls.BaseResponse

/**
 * Represents a result from calling an API. Either the call was successful
 * [Success] or it returned an error [Error]
 */
sealed class ApiResponse<out T : BaseResponse> {
    /**
     * The [DoNothing] value represents a response that needs no further handling:
     * a successful response without a body, or an error already handled by a logout or a retry
     */
    object DoNothing : ApiResponse<Nothing>()

    /**
     * Success response. The [code] represents the HTTP response code and [response]
     * is the wrapper for accessing the data for the HTTP request.
     */
    data class Success<out T : BaseResponse> constructor(val code: Int, val response: T) : ApiResponse<T>()

    /**
     * An error occurred while doing the request. The [error] represents the error
     * model created by [ResponseParser]
     */
    data class Error constructor(val error: ElErrorModel) : ApiResponse<Nothing>()
}
