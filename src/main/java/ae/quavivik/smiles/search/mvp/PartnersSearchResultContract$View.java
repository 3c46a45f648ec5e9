/*
 * Callbacks through which the partners search presenter hands the screen either the partner list
 * response or an error message.
 */
package ae.quavivik.smiles.search.mvp;

import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface PartnersSearchResultContract$View extends BaseView {

    void onSearchForPartnersFailure(String errorMessage);

    void onSearchForPartnersSuccess(GetPartnerResponse partnerResponse);

}
