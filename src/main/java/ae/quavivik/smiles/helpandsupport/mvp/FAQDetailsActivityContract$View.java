/*
 * Callbacks for the FAQ details view, with one success and failure pair per request: the FAQ
 * details, a travel partner URL, and live chat details, where success also receives the requested
 * bot type.
 */
package ae.quavivik.smiles.helpandsupport.mvp;

import ae.quavivik.smiles.core.models.settings.getfaqdetails.GetFAQDetailsResponse;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface FAQDetailsActivityContract$View extends BaseView {

    void onGetFAQDetailsSuccess(GetFAQDetailsResponse response);

    void onGetFAQDetailsFailure(String failureMessage);

    void onGetTravelPartnerUrlSuccess(GetTravelPartnerUrlResponse response);

    void onGetTravelPartnerUrlFailure(String failureMessage);

    void onLiveChatDetailsSuccess(LiveChatResponse response, String botType);

    void onLiveChatDetailsFailure(String failureMessage);
}
