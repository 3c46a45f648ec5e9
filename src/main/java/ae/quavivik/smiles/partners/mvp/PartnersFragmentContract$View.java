/*
 * Callbacks the partners-list screen implements to receive a loaded partner list or a failure
 * message.
 */
package ae.quavivik.smiles.partners.mvp;

import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface PartnersFragmentContract$View extends BaseView {

    void onGetPartnerListSuccess(GetPartnerResponse response);

    void onGetPartnerListFailure(String message);
}
