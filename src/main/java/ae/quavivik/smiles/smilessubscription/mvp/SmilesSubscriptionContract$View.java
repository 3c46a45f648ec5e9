/*
 * Lists the callbacks through which the screen receives the results of its subscription, offer,
 * gift code, promo code, event registration and video tutorial requests. Most requests have a
 * success and failure pair, with failures passed as a message string.
 */
package ae.quavivik.smiles.smilessubscription.mvp;

import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse;
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse;
import ae.quavivik.smiles.core.models.smilessubscription.LifeStylePromoOfferResponse;
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer;
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse;
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface SmilesSubscriptionContract$View extends BaseView {
   void onSmilesSubscriptionFailure(String errorMessage, int position);

   void onSmilesSubscriptionSuccess(int position, LifestyleOffer offer);

   void onGetLifeStyleOffersSuccess(LifestyleOffersResponse response);

   void onGetLifeStyleOffersFailure(String errorMessage);

   /**
    * This callback takes the same response type as onGetLifeStyleOffersSuccess, so the choice of
    * callback, not the payload type, distinguishes this case.
    */
   void onNotEligibleCustomer(LifestyleOffersResponse response);

   void onValidateGiftCodeSuccess(ValidateGiftCodeResponse response);

   void onValidateGiftCodeFailure(String errorMessage);

   void onGetLifeStylePromoOfferSuccess(LifeStylePromoOfferResponse response);

   void onGetLifeStylePromoOfferFailure(String errorMessage);

   void onValidatePromoCodeSuccess(ValidatePromoCodeResponse response);

   void onValidatePromoCodeFailure(String errorMessage);

   void onRegisterEventSuccess();

   void onRegisterEventFailure(String errorMessage);

   void onloadVideoTutorialSuccess(GetVideoTutorialResponse response);

   /**
    * Unlike the other failure callbacks, this one receives the full response object rather than an
    * error string.
    */
   void onloadVideoTutorialFailure(GetVideoTutorialResponse response);
}
