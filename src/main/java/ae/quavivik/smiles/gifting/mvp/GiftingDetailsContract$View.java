package ae.quavivik.smiles.gifting.mvp;

import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse;

import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks of the gift details screen (recipient country list).
 */
public interface GiftingDetailsContract$View extends BaseView {

    void onGetCountriesListSuccess(GetCountriesListResponse getCountriesListResponse);

    void onGetCountriesListFailure(String errorMessage);
}
