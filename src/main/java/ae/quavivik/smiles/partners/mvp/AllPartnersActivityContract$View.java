/*
 * Callbacks that the all-partners screen implements so its presenter can report category and
 * filter results; success calls get the parsed response, failure calls get a message from the
 * server or the view's generic error text.
 */
package ae.quavivik.smiles.partners.mvp;

import ae.quavivik.smiles.core.models.settings.getpartnercategories.GetPartnerCategoriesResponse;
import ae.quavivik.smiles.core.models.settings.getpartnerfilters.GetPartnerFiltersResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface AllPartnersActivityContract$View extends BaseView {

    void onGetPartnerCategoriesSuccess(GetPartnerCategoriesResponse response);

    void onGetPartnerCategoriesFailure(String message);

    void onGetPartnerFiltersSuccess(GetPartnerFiltersResponse response);

    void onGetPartnerFiltersFailure(String message);
}
