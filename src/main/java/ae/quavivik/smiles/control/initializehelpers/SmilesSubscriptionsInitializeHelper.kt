/*
 * Provides the subscriptions module's terms and conditions screen by registering one
 * implementation with SmileSubscriptionModuleInitializer. The Intent is built by passing the
 * activity's fully qualified name to screen.
 */
package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.subscriptions.SmileSubscriptionModuleInitializer
import ae.quavivik.smiles.subscriptions.SmileSubscriptionModuleInitializerInterface

import android.content.Context
import android.content.Intent

class SmilesSubscriptionsInitializeHelper {
    fun initSmilesSubscriptionModuleModule(){
        SmileSubscriptionModuleInitializer.initializeSmilesSubscriptionModule(object : SmileSubscriptionModuleInitializerInterface{
            override fun getTermsAndConditionsWebActivity(context: Context): Intent {
                return screen(context, "ae.quavivik.smiles.devices.devicepurchase.TermsAndConditionsActivity")
            }
        })
    }
}
