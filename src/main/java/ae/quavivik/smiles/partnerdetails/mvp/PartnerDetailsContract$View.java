/*
 * Callbacks for reporting a partner details request's outcome, added to the progress and
 * error-message methods inherited from BaseView.
 */
package ae.quavivik.smiles.partnerdetails.mvp;

import ae.quavivik.smiles.core.models.settings.getpartnerdetails.PartnerDetailsResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface PartnerDetailsContract$View extends BaseView {

    void onPartnerDetailsSuccess(PartnerDetailsResponse detailsResponse);

    void onPartnerDetailsFailure(String message);
}
