/*
 * Wraps an androidx activity-result contract so a caller registers once and can pick the result
 * callback per launch. The constructor registers the launcher right away, which androidx needs
 * done before the caller is started. Each launch stores its callback in a shared field, and the
 * registered lambda reads that field when the result arrives.
 */
package com.android.kit.contract

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class ResultContractor<Input, Result> private constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    private var onActivityResult: ((Result) -> Unit)?
) {

    /**
     * Created during construction, so the factory methods must run during registration time; the
     * result lambda reads the field at delivery time, not at registration.
     */
    private val launcher: ActivityResultLauncher<Input> =
        caller.registerForActivityResult(contract) { result ->
            callOnActivityResult(result)
        }

    /**
     * Starts the activity for input. A callback given here replaces the one given at registration.
     */
    fun launch(input: Input, onActivityResult: ((Result) -> Unit)? = this.onActivityResult) {
        // The default argument is the current callback, so a launch without one keeps the last
        // callback used; a callback given here stays for later launches.
        this.onActivityResult = onActivityResult
        launcher.launch(input)
    }

    private fun callOnActivityResult(result: Result) {
        // With a null callback the result is dropped.
        onActivityResult?.invoke(result)
    }

    companion object {

        /**
         * Shortcut for plain intent launches, yielding ActivityResult with result code and data.
         */
        fun registerActivityForResult(caller: ActivityResultCaller): ResultContractor<Intent, ActivityResult> =
            registerForActivityResult(caller, ActivityResultContracts.StartActivityForResult())

        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>
        ) = registerForActivityResult(caller, contract, null)

        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>,
            onActivityResult: ((Result) -> Unit)?
        ) = ResultContractor(caller, contract, onActivityResult)
    }
}
