/*
 * Defines the callback the host supplies to build the terms-and-conditions screen Intent for a
 * given Context.
 */
package ae.quavivik.smiles.subscriptions

import android.content.Context
import android.content.Intent

interface SmileSubscriptionModuleInitializerInterface {
    fun getTermsAndConditionsWebActivity(context: Context) : Intent
}
