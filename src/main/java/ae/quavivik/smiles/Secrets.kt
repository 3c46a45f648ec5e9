/*
 * Loads the native library named secrets, then exposes native functions that each take a package
 * name and return a nullable string computed in that library.
 */
package ae.quavivik.smiles

class Secrets {
    companion object {
        init {
            // Runs during Secrets class initialization, so the library is loaded before any
            // external method can be called; if it cannot be loaded, UnsatisfiedLinkError
            // propagates and the class is unusable.
            System.loadLibrary("secrets")
        }
    }

    /**
     * Bodies live in the native library; each call can return null, and fails with
     * UnsatisfiedLinkError if no matching native symbol exists.
     */
    external fun getsecretKey(packageName: String): String?

    external fun getPLACES_API_KEY(packageName: String): String?

    external fun getkey(packageName: String): String?

    external fun getinitVector(packageName: String): String?

    external fun getinitVector2(packageName: String): String?

    external fun getadWordsConversionId(packageName: String): String?

    external fun getadWordsLabel(packageName: String): String?

    external fun getinstabugApplicationToken(packageName: String): String?

    external fun getliveTrackingApplicationId(packageName: String): String?

    external fun getliveTrackingAPIKey(packageName: String): String?

    external fun getliveTrackingProjectId(packageName: String): String?

    external fun getliveTrackingDatabaseUrl(packageName: String): String?

    external fun getdevLiveTrackingApplicationId(packageName: String): String?

    external fun getdevLiveTrackingAPIKey(packageName: String): String?

    external fun getdevLiveTrackingProjectId(packageName: String): String?

    external fun getdevLiveTrackingDatabaseUrl(packageName: String): String?

    external fun getSAMSUNG_PAY_SERVICE_PROD_ID(packageName: String): String?

    external fun getSAMSUNG_PAY_SERVICE_DEV_ID(packageName: String): String?

    external fun getHMS_API_KEY(packageName: String): String?
}
