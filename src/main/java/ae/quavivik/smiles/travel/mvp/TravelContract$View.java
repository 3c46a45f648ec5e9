/*
 * Callbacks a travel screen's presenter uses to drive its view. They cover loading show and hide,
 * plus one success and failure pair per request: travel section, payment info, partner URL, points
 * conversion and live chat. Every failure callback receives a display-ready message string.
 * onLiveChatDetailsSuccess also gets a URL alongside the response.
 */
package ae.quavivik.smiles.travel.mvp;

import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse;
import ae.quavivik.smiles.core.models.settings.gettravelsection.GetTravelSectionResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface TravelContract$View extends BaseView{
        void showLoading();

        void hideLoading();

        void onGetTravelSectionSuccess(GetTravelSectionResponse response);

        void onGetTravelSectionFailure(String errorMessage);

        void onGetPaymentInfoSuccess(PaymentInfoResponse response);

        void onGetPaymentInfoFailure(String errorMessage);

        void onGetTravelPartnerUrlSuccess(GetTravelPartnerUrlResponse response);

        void onGetTravelPartnerUrlFailure(String errorMessage);

        void onConvertPointsSuccess(String response);

        void onConvertPointsFailure(String errorMessage);

        void onLiveChatDetailsSuccess(LiveChatResponse response, String url);

        void onLiveChatDetailsFailure(String errorMessage);
    }
