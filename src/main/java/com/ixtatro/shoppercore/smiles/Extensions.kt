/*
 * Helpers that turn a failed Retrofit response into an ElErrorModel and launch view-model work
 * under its exception handler.
 */
package com.ixtatro.shoppercore.smiles

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.ErrorModel
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.common.BaseViewModel

import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

fun <T> Response<T>.getErrorModel(): ElErrorModel {
    var model = ElErrorModel("APP", "102", R.string.eg_error_something_went_wrong)
    if(errorBody() != null) {
        try {
            val errorModel = JSONObject(errorBody()!!.string())
            val errObj = ErrorModel(errorModel.getString("messages"))
            // A blank error code falls back to the network response's HTTP status, e.g. 404, then
            // to 102.
            val code = if(TextUtils.isEmpty(errObj.errorCode)) {
                when {
                    raw().networkResponse != null -> {
                        raw().networkResponse!!.code.toString()
                    }
                    else -> {
                        "102"
                    }
                }
            } else {
                errObj.errorCode
            }
            model = ElErrorModel("APP", code, errObj.errorMessage, errorModel.toString())
        } catch (e: Exception) {
            // Any failure reading or parsing the body, such as no "messages" key, gives the
            // default plus the exception message.
            model = ElErrorModel("APP", "102", R.string.eg_error_something_went_wrong, e.message)
        }
    }
    return model
}

fun BaseViewModel.run(work: suspend (() -> Unit)) {
    // Exceptions from work reach exceptionHandler, not the caller, and work stops when
    // viewModelScope is cancelled.
    viewModelScope.launch(exceptionHandler) {
        work()
    }
}
