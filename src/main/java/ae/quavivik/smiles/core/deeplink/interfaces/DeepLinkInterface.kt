/*
 * Declares the callbacks for deep-link actions that need more than starting a screen. Every method
 * returns Unit, so results must come back through side effects owned by the implementation.
 */
package ae.quavivik.smiles.core.deeplink.interfaces

import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import android.content.Context
import android.os.Bundle

interface DeepLinkInterface {
    /**
     * Takes a DeepLinkInterface as an argument, so an implementation can forward the work to
     * another instance of this contract.
     */
    fun initIxtaTro(context: Context?, deepLinkInterface: DeepLinkInterface?, showSwitchDialog: Boolean, additionalInfoValue: String?, ixtaTroDeepLink: String?, deepLink: String?, source: String?, isSingleStore: Boolean)
    fun getTravelPartnerUrl(urlType: Int)
    fun getLiveChatDetails(chatbotType: String)
    fun getUserCBDDetails()
    fun registerIxtaTroPersonalizationEvent(registerPersonalizationEventRequest: RegisterPersonalizationEventRequest)
    fun verifyUserEmail(accountNumber: String, token: String)
    fun logFirebaseEvent(eventName: String, bundle: Bundle)
}
