package ae.quavivik.smiles.payment.samsungpay

import com.samsung.android.sdk.samsungpay.v2.SpaySdk

/**
 * Names Samsung Pay's numeric error codes for log and status messages, from the ERROR_* constants
 * that the SDK's SpaySdk declares. An unknown code is named "UNKNOWN_ERROR".
 */
class ErrorCode private constructor() {

    private val names: Map<Int, String> by lazy {
        SpaySdk::class.java.fields
            .filter { it.type == Int::class.javaPrimitiveType && it.name.startsWith("ERROR_") }
            .associate { (it.getInt(null)) to it.name }
    }

    fun getErrorCodeName(errorCode: Int): String = names[errorCode] ?: "UNKNOWN_ERROR"

    companion object {
        private val shared by lazy { ErrorCode() }

        @JvmStatic
        fun getInstance(): ErrorCode = shared
    }
}
