/*
 * Gives the login module the Intents for its verification, terms and welcome screens. Each is
 * built by passing the caller's context and a fully qualified activity name to screen.
 */
package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.login.LoginModuleInitializer
import ae.quavivik.smiles.login.LoginModuleInitializerInterface

import android.content.Context
import android.content.Intent

class LoginInitializeHelper {
    fun initLoginModuleModule(){
        // Registered with LoginModuleInitializer as one anonymous object. Every getter builds a
        // new Intent on each call and keeps nothing.
        LoginModuleInitializer.initializeLoginModule(object : LoginModuleInitializerInterface{
            override fun getDetailsVerificationActivity(context: Context): Intent {
                return screen(context, "ae.quavivik.smiles.login.DetailsVerificationActivity")
            }

            override fun getEmailVerificationActivity(context: Context): Intent {
                return screen(context, "ae.quavivik.smiles.login.EmailVerificationActivity")

            }

            override fun getTermsAndConditionsWebActivity(context: Context): Intent {
                return screen(context, "ae.quavivik.smiles.login.TermsAndConditionsWebActivity")
            }

            override fun getWelcomeActivity(context: Context): Intent {
               return screen(context, "ae.quavivik.smiles.welcome.WelcomeActivity")
            }
        })
    }
}
