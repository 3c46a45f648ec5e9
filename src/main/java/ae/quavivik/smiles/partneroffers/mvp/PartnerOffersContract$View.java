/*
 * Callbacks a partner offers screen implements, so the presenter can hand it either the successful
 * response or an error message to show.
 */
package ae.quavivik.smiles.partneroffers.mvp;

import ae.quavivik.smiles.core.models.settings.getpartneroffers.GetPartnerOffersResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface PartnerOffersContract$View extends BaseView {

    void onGetPartnerOffersSuccess(GetPartnerOffersResponse getPartnerOffersResponse);

    void onGetPartnerOffersFailure(String errorMessage);
}
