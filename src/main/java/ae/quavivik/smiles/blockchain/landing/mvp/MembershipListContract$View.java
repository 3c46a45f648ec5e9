/*
 * Callbacks for the membership list presenter: show the list from loaded data, or report a failure
 * message.
 */
package ae.quavivik.smiles.blockchain.landing.mvp;

import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface MembershipListContract$View extends BaseView {
    void showMyMembershipListPage(MembershipDataResponse response);
    void onGetMembershipLandingPageDetailsFailure(String errorMessage);
}
