/*
 * Declares the callbacks the rating sheet's view implements for live-chat lookup and rating
 * submission, each with a success and a failure variant. It also gives default bodies for four
 * inherited BaseView members.
 */
package ae.quavivik.smiles.kt.presentation.mambarating.mvp

import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.interfaces.BaseView

interface OrderTrackRatingContract {
    interface View : BaseView {
        /**
         * The presenter calls this only for a non-null response whose responseMessage is null;
         * chatbotType is the food chatbot type read from shared preferences.
         */
        fun onLiveChatDetailsSuccess(liveChatResponse: LiveChatResponse?, chatbotType: String?)
        fun onLiveChatDetailsFailure(message: String?)
        fun onSubmitRatingSuccess(response: SubmitRatingResponse?)
        fun onSubmitRatingFailure(message: String?)

        // The rating sheets have no swipe refresh and use the generic message as title.
        override fun getGenericErrorTitle(): String? = genericErrorMessage
        override fun disableSwipeRefresh() {}
        override fun loadSwipeRefresh() {}
        override fun cancelSwipeRefresh() {}
    }
}
