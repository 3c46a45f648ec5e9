/*
 * Callbacks through which SearchTagsPresenter delivers the results of its four requests: search
 * tags, user CBD details, travel partner URL and live chat details. Each request has a success
 * callback that takes the response and a failure callback that takes a message.
 */
package ae.quavivik.smiles.search.mvp;

import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse;
import ae.quavivik.smiles.core.models.search.getsearchtags.GetSearchTagsResponse;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface SearchTagsContract$View extends BaseView {

    void onGetSearchTagsFailure(String message);

    void onGetSearchTagsSuccess(GetSearchTagsResponse searchTagsResponse);

    void onGetTravelPartnerUrlFailure(String message);

    void onGetTravelPartnerUrlSuccess(GetTravelPartnerUrlResponse getTravelPartnerUrlResponse);

    void onGetUserCBDDetailsFailure(String message);

    void onGetUserCBDDetailsSuccess(UserCBDDetailsResponse userCBDDetailsResponse);

    void onLiveChatDetailsFailure(String message);

    /**
     * type echoes the chatbot type the request was made with, so the view can tell which chat the
     * details belong to.
     */
    void onLiveChatDetailsSuccess(LiveChatResponse liveChatResponse, String type);

}
