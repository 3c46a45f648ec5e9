/*
 * Base Retrofit callback that turns each call outcome into a call to the subclass's onSuccess or
 * onFail, or into a forced logout, token refresh or screen change. Transport failures arrive in
 * onFailure and HTTP results in onResponse. Both build an ElErrorModel, may show an error dialog,
 * and report the error to EventTracker, and some paths also report to Crashlytics through
 * logError. A body whose status is success or ok reaches onSuccess with the network response code
 * stamped into it. An error body is parsed from its "messages" field, and the resulting code picks
 * the handling: 401, 4000 (token refresh and retry) or the rest.
 */
package com.ixtatro.shoppercore.webcalls

import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.model.AuthTokenResponse
import com.ixtatro.shoppercore.model.ErrorModel
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.splash.SplashActivity
import com.ixtatro.shoppercore.utils.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This generic class is used to handle common exception shows dialogs according to error
 *
 *
 */
abstract class MyCallback<T : BaseResponse?> : Callback<T> {
    /**
     * Gets the body only when its status is "success" or "ok", compared case-insensitively, or a
     * GeneralResponse when a successful response has no body.
     */
    abstract fun onSuccess(response: T)

    /**
     * Not called for a 401 outside isSmiles mode, nor on the 4000 path, where a refresh and retry
     * happen instead.
     */
    abstract fun onFail(error: ElErrorModel)

    /**
     * Sends request and response details to Crashlytics as custom keys, then records t, or an
     * exception naming the HTTP code when t is null. It is
     * skipped for UnknownHostException, and any exception raised inside is only printed.
     */
    private fun logError(call: Call<T>?, response: Response<T>?, t: Throwable?) {
        // All Crashlytics reporting is gated on the session flag, so nothing is recorded before it
        // is set.
        if (SessionManager.getInstance().isFabricInitialized) {
            try {
                if (t !is UnknownHostException) {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    AppUtils.resetCrashInfo()
                    if (response != null) {
                        crashlytics.setCustomKey("Status", "Success")
                        crashlytics.setCustomKey("Response Code", response.code())
                        val gson = Gson()
                        // Gson serializes a null body as the text "null", so the key is still set.
                        crashlytics.setCustomKey("Response Body", gson.toJson(response.body()))
                    } else crashlytics.setCustomKey("Status", "Fail")
                    crashlytics.setCustomKey("Headers", call?.request()?.headers.toString())
                    crashlytics.setCustomKey("Type", call?.request()?.method!!)
                    crashlytics.setCustomKey("URL", call!!.request().url.toString())
                    crashlytics.setCustomKey("Params", call.request().url.query ?: "")
                    // Without a throwable, a synthetic exception carries the status, e.g. a 404 is
                    // recorded as "HTTP 404".
                    crashlytics.recordException(t ?: Exception("HTTP " + response?.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The order of checks matters: a null message is tested first, so an UnknownHostException
     * without a message gets code 102, not 101.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        var error: ElErrorModel
        val message = t.message
        if (message == null) {
            error = ElErrorModel("APP", "102", "")
            AppUtils.badRequestDialog(AppUtils.getStringValue(R.string.eg_error_internal_server))
        } else if (t is NoConnectivityException || t is UnknownHostException) {
            error = ElErrorModel("APP", "101", "")
            AppUtils.badRequestDialog(null)
        } else if (t is SocketTimeoutException) {
            // Timeouts and every other throwable get code 103 and show no dialog; only timeouts
            // use a string resource instead of the raw message.
            error = ElErrorModel("APP", "103", R.string.eg_error_network_timeout)
        } else {
            error = ElErrorModel("APP", "103", message)
        }
        // The caller hears about the failure before the Crashlytics and analytics reporting runs.
        onFail(error)
        logError(call, null, t)
        try {
            var apiUrl = ""
            if (call != null && call.request() != null) {
                apiUrl = call.request().url.toString()
            }
            // Analytics errors are swallowed so that reporting cannot break the callback.
            EventTracker.getInstance().generalApiError(error.code, error.description, apiUrl)
        } catch (e: Exception) {
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Fallback error: code 102 with the internal server message, used whenever nothing more
        // specific is parsed.
        var error = ElErrorModel("APP", "102", R.string.eg_error_internal_server)
        if (response != null) {
            Log.d("API", response.raw().toString())
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // only responses with a "success" or "ok" status reach onSuccess
                    if (body.status.lowercase() != "success" && body.status.lowercase() != "ok") {
                        // Other statuses reach the caller through onFail.
                        onFail(error)
                        return
                    }
                    if (response.raw() != null && response.raw().networkResponse != null) {
                        // OkHttp sets networkResponse only when the network was used, so a 304
                        // revalidation gives hasNewData() false. A response served purely from
                        // cache leaves responseCode at -1.
                        body.responseCode = response.raw().networkResponse!!.code
                    }
                    onSuccess(body)
                } else {
                    // An empty successful body still reaches onSuccess, as a GeneralResponse cast
                    // to T, or onFail when T cannot hold a GeneralResponse.
                    try {
                        onSuccess(GeneralResponse() as T)
                    } catch (e: ClassCastException) {
                        onFail(error)
                    }
                }
            } else {
                if (response.errorBody() != null) {
                    try {
                        // An OkHttp response body can be read only once, so the text is read a
                        // single time here.
                        val errors = response.errorBody()!!.string()
                        val mainObject = JSONObject(errors)
                        // Expects a JSON object with a "messages" string; non-JSON or a missing
                        // key throws and falls to the catch below.
                        val messageObject = mainObject.getString("messages")
                        val errorModel = ErrorModel(messageObject)
                        // Code precedence: the parsed error code, then the HTTP status of the
                        // network response, then "102". For example, an empty parsed code on a 422
                        // response gives "422".
                        val errorCode = if (TextUtils.isEmpty(errorModel.errorCode)) {
                            if (response.raw().networkResponse != null) response.raw().networkResponse!!.code.toString() else "102"
                        } else {
                            errorModel.errorCode
                        }
                        val errorMessage = errorModel.errorMessage
                        val rawResponse = mainObject.toString()
                        error = ElErrorModel("APP", errorCode, errorMessage, rawResponse)
                    } catch (e: Exception) {
                        // Parse failures keep code 102 and attach the exception message.
                        error = ElErrorModel("APP", "102", R.string.eg_error_internal_server, e.message)
                    }
                }
                // Tracked before branching, so 401 and 4000 errors are reported too.
                EventTracker.getInstance().generalApiError(error.code, error.description, response.raw().request.url.toString())
                // This branch tests the derived code, which can come from the body, the HTTP
                // status or the 102 fallback.
                if (error.code == "401") {
                    if (ShopperInitializer.initializeShopper().isSmiles) {
                        onFail(error)
                    } else {
                        // Outside isSmiles mode, a 401 logs the user out and onFail is not called.
                        AppUtils.forceLogout()
                    }
                } else if (error.code == "4000") {
                    // refresh the token, then retry the original call
                    AuthManager.getInstance().getToken(BaseActivity.instance, object : MyCallback<AuthTokenResponse>() {
                        override fun onSuccess(response: AuthTokenResponse) {
                            // The call is cloned because a Retrofit Call can run only once.
                            // Passing this same callback sends the retried outcome back through
                            // these rules.
                            call?.clone()?.enqueue(this@MyCallback)
                        }

                        override fun onFail(error: ElErrorModel) {
                            val bundle = Bundle()
                            bundle.putBoolean("ERROR_UNAUTHORIZED", true)
                            // When the refresh fails, the splash screen opens with
                            // ERROR_UNAUTHORIZED set, and this callback's onFail is never reached.
                            AppUtils.openNewActivity(SplashActivity::class.java, true, bundle)
                        }
                    })
                } else {
                    var isIgnoreErrorDialog = false
                    // The HTTP status decides here, not the parsed code. For example, a 503 yields
                    // code "503" with the internal server message, and any parsed message is
                    // dropped.
                    if (response.code() in 500..509) {
                        val rawResponse = response.raw().networkResponse
                        if (rawResponse != null && rawResponse.request != null) {
                            val url = rawResponse.request.url.toString()
                            if (url.contains("carousel_products")) {
                                // Carousel product requests skip the dialog but still reach
                                // onFail.
                                isIgnoreErrorDialog = true
                            }
                        }
                        val errorCode = response.code().toString()
                        val errorMessage = R.string.eg_error_internal_server
                        val serverError = ElErrorModel("102", errorCode, errorMessage)
                        if (!isIgnoreErrorDialog) {
                            AppUtils.badRequestDialog(AppUtils.getStringValue(errorMessage))
                        }
                        onFail(serverError)
                    } else {
                        // All other HTTP errors pass the parsed error to the caller, then go to
                        // Crashlytics along with the response.
                        onFail(error)
                        logError(call, response, null)
                    }
                }
            }
        } else {
            onFail(error)
            logError(call, response, null)
            try {
                var apiUrl = ""
                if (call != null && call.request() != null) {
                    apiUrl = call.request().url.toString()
                }
                EventTracker.getInstance().generalApiError(error.code, error.description, apiUrl)
            } catch (e: Exception) {
            }
        }
    }
}
