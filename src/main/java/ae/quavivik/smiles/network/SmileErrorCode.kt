/*
 * A closed set of error codes: fixed singletons plus UNKNOWN, which can carry any integer and
 * defaults to 5422.
 */
package ae.quavivik.smiles.network

sealed class SmileErrorCode(private val code: Int) {
    object NO_NETWORK : SmileErrorCode(405)           // No internet connection
    object LOGOUT : SmileErrorCode(5421)
    object EMPTY_DATA : SmileErrorCode(888)
    object PAYMENT_ERROR : SmileErrorCode(-1)

    class UNKNOWN(private val mCode: Int = 5422) : SmileErrorCode(mCode) {
        /**
         * UNKNOWN compares by mCode, so UNKNOWN() equals UNKNOWN(5422) but not UNKNOWN(500).
         * hashCode returns mCode to stay consistent with this.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UNKNOWN) return false

            return mCode == other.mCode
        }

        override fun hashCode(): Int {
            return mCode
        }

        override fun toString(): String {
            return "UNKNOWN(mCode=$mCode)"
        }
    }
}
