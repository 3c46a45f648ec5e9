/*
 * Holds a single process-wide LoginModuleInitializer whose optional interface provides the screens
 * the login module opens.
 */
package ae.quavivik.smiles.login

class LoginModuleInitializer(
    val initializerInterface: LoginModuleInitializerInterface? = null
) {
    companion object {
        /**
         * Reading this before initializeLoginModule throws UninitializedPropertyAccessException,
         * and each later call replaces it.
         */
        lateinit var instance: LoginModuleInitializer

        fun initializeLoginModule(initializerInterface: LoginModuleInitializerInterface): LoginModuleInitializer {
            instance = LoginModuleInitializer(initializerInterface)
            return instance
        }
    }
}
