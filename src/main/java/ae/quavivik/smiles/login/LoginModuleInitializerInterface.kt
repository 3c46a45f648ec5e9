/*
 * An implementer builds, from a given Context, the Intents that open the welcome, details
 * verification, email verification and terms screens.
 */
package ae.quavivik.smiles.login

import android.content.Context
import android.content.Intent

interface LoginModuleInitializerInterface {
    fun getWelcomeActivity(context: Context): Intent
    fun getDetailsVerificationActivity(context: Context): Intent
    fun getEmailVerificationActivity(context: Context): Intent
    fun getTermsAndConditionsWebActivity(context: Context): Intent
}
