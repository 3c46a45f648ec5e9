/*
 * Callbacks the presenter uses to report the outcome of loading offer categories and of saving
 * partner details; the category callbacks also receive the caller's showLoader flag.
 */
package ae.quavivik.smiles.becomepartner.mvp;

import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryResponse;
import ae.quavivik.smiles.core.models.settings.savepartnerdetails.SavePartnerDetailResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface BecomePartnerContract$View extends BaseView {
    void onGetOffersCategoriesSuccess(GetOffersCategoryResponse response, boolean showLoader);
    void onGetOffersCategoriesFailure(String message, boolean showLoader);
    void onSavePartnerDetailSuccess(SavePartnerDetailResponse response);
    void onSavePartnerDetailFailure(String message);
}
