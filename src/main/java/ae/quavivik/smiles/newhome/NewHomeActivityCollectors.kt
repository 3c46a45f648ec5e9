/*
 * Each collector turns a stream of loading and result states into calls on the activity, and each
 * holds nothing but that activity. A loading state shows the progress dialog. Except for the early
 * return in LiveChatCollector, every other state hides the dialog before acting. ResultData
 * variants not matched by name fall to an else branch, which only hides the dialog. In
 * LiveChatCollector and CBDUserDetailsCollector, that else branch also routes to a fallback
 * screen.
 */
package ae.quavivik.smiles.newhome

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.home.lifestylesubscribe.LifeStyleSubscribeUiState
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.settings.updatelanguage.UpdateLanguageResponse
import ae.quavivik.smiles.core.models.settings.verifyuseremail.EmailVerificationLinkResponse
import ae.quavivik.smiles.network.model.ResultData
import android.widget.Toast
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/*
 * Collectors of NewHomeActivityViewModel's one-shot results, each acting on NewHomeActivity.
 */

/** The language was sent to the server: the screen is rebuilt in the new language. */
internal class UpdateLanguageCollector(
    private val activity: NewHomeActivity
) : FlowCollector<ResultData<UpdateLanguageResponse>> {
    override suspend fun emit(value: ResultData<UpdateLanguageResponse>) {
        when (value) {
            is ResultData.Loading -> activity.showProgressDialog()
            is ResultData.Success -> {
                activity.hideProgressDialog()
                // The dialog is closed before the restart rather than left open for the recreated
                // activity.
                activity.restartActivity()
            }
            is ResultData.Failed -> {
                activity.hideProgressDialog()
                activity.showErrorDialog(value.message)
            }
            is ResultData.Logout -> {
                activity.hideProgressDialog()
                // Logout is handled only here; the other ResultData collectors send it to their
                // else branch.
                activity.logout()
            }
            else -> activity.hideProgressDialog()
        }
    }
}

/** Membership subscription: loader while it runs, then the success dialog or the error. */
internal class LifeStyleSubscriptionCollector(
    private val activity: NewHomeActivity
) : FlowCollector<LifeStyleSubscribeUiState> {
    override suspend fun emit(value: LifeStyleSubscribeUiState) {
        // isLoading wins over any response or error carried in the same state.
        if (value.isLoading) {
            activity.showProgressDialog()
            return
        }
        activity.hideProgressDialog()
        val response = value.response
        // A response takes precedence when a state carries both a response and an error. With
        // neither, the dialog is hidden and nothing else happens.
        if (response != null) {
            activity.onSmilesSubscriptionSuccess(response, value.partnerPromoCode)
        } else if (value.error != null) {
            activity.onSmilesSubscriptionFailure(value.error, value.partnerPromoCode)
        }
    }
}

/** The email verification link was checked: a verified email is remembered and confirmed. */
internal class EmailVerificationCollector(
    private val activity: NewHomeActivity
) : FlowCollector<ResultData<EmailVerificationLinkResponse>> {
    override suspend fun emit(value: ResultData<EmailVerificationLinkResponse>) {
        when (value) {
            is ResultData.Loading -> activity.showProgressDialog()
            is ResultData.Success -> {
                activity.hideProgressDialog()
                // A Success without data returns after closing the dialog, with no flag saved and
                // no toast.
                val response = value.data ?: return
                if (response.isEmailVerified) {
                    // Only a verified answer sets the flag; an unverified one leaves any earlier
                    // stored value untouched.
                    SharedPreferencesManager.getInstance().setEmailVerified(true)
                }
                // The elvis falls back only on null. An emailVerificationMessage of "" therefore
                // shows no toast instead of using statusText.
                val message = response.emailVerificationMessage ?: response.statusText
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
            is ResultData.Failed -> {
                activity.hideProgressDialog()
                activity.showErrorDialog(value.message)
            }
            else -> activity.hideProgressDialog()
        }
    }
}

/**
 * Live chat: a chatbot url opens the web chat with the whole answer; otherwise, and on any
 * failure, the native chat screen opens.
 */
internal class LiveChatCollector(
    private val activity: NewHomeActivity
) : FlowCollector<ResultData<LiveChatResponse>> {
    override suspend fun emit(value: ResultData<LiveChatResponse>) {
        // Without a deep-link interface the state is ignored entirely, including Loading, so no
        // dialog is shown or hidden.
        val deepLinkInterface = DeepLinkInitializer.getInstance().deepLinkInitializerInterface ?: return
        when (value) {
            is ResultData.Loading -> activity.showProgressDialog()
            is ResultData.Success -> {
                activity.hideProgressDialog()
                val data = value.data
                // A null data and a null or empty chatbotUrl both lead to the native chat. For
                // example, a Success whose chatbotUrl is "" ends the same way as a failure.
                if (data?.chatbotUrl.isNullOrEmpty()) {
                    activity.startChatActivity(deepLinkInterface.getLiveChatActivity(activity))
                } else {
                    // The whole response goes into the bundle, so LiveChatResponse must be a type
                    // bundleOf accepts, such as Parcelable or Serializable; otherwise bundleOf
                    // throws.
                    val bundle = bundleOf(
                        "LIVE_CHAT_OUTPUT_KEY" to data,
                        "LIVE_CHAT_TYPE" to data?.chatbotType
                    )
                    activity.startChatActivity(deepLinkInterface.getLiveChatWebViewActivity(activity), bundle)
                }
            }
            else -> {
                // Loading is matched above, so this branch covers Failed, Exception, Logout and
                // any other state, and each still opens the native chat.
                activity.hideProgressDialog()
                activity.startChatActivity(deepLinkInterface.getLiveChatActivity(activity))
            }
        }
    }
}

/** The travel partner's url for the profile's travel entry opens in the browser. */
internal class TravelPartnerUrlCollector(
    private val activity: NewHomeActivity
) : FlowCollector<ResultData<GetTravelPartnerUrlResponse?>> {
    override suspend fun emit(value: ResultData<GetTravelPartnerUrlResponse?>) {
        when (value) {
            is ResultData.Loading -> activity.showProgressDialog()
            is ResultData.Success -> {
                activity.hideProgressDialog()
                // A Success with null data passes a null url on to openWebPage.
                DeepLinkHelper.openWebPage(activity, value.data?.url)
            }
            is ResultData.Failed -> {
                activity.hideProgressDialog()
                activity.showErrorDialog(value.message)
            }
            else -> activity.hideProgressDialog()
        }
    }
}

/**
 * The user's CBD card details: a redirection url opens it, anything else (including a failure)
 * opens the CBD card screen. [scope] is the collecting coroutine's scope.
 */
internal class CBDUserDetailsCollector(
    private val scope: CoroutineScope,
    private val activity: NewHomeActivity
) : FlowCollector<ResultData<UserCBDDetailsResponse?>> {
    override suspend fun emit(value: ResultData<UserCBDDetailsResponse?>) {
        when (value) {
            is ResultData.Loading -> activity.showProgressDialog()
            is ResultData.Success -> {
                activity.hideProgressDialog()
                val data = value.data
                // A Success with null data goes to the failure handler with an empty message, the
                // same as an unmatched state.
                if (data != null) activity.onGetUserCBDDetailsSuccess(data)
                else activity.onGetUserCBDDetailsFailure("")
            }
            is ResultData.Failed -> {
                activity.hideProgressDialog()
                // A null failure message becomes an empty string, so the failure handler always
                // receives a non-null argument.
                activity.onGetUserCBDDetailsFailure(value.message ?: "")
            }
            else -> {
                activity.hideProgressDialog()
                activity.onGetUserCBDDetailsFailure("")
            }
        }
    }
}
