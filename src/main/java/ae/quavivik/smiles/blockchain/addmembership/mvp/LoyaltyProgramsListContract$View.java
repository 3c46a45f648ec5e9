/*
 * Callbacks for the loyalty-programs list: the full membership data on success, or a message to
 * show on failure.
 */
package ae.quavivik.smiles.blockchain.addmembership.mvp;

import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface LoyaltyProgramsListContract$View extends BaseView {
    void onGetLoyaltyProgramsListSuccess(MembershipDataResponse membershipDataResponse);

    void onGetLoyaltyProgramsListFailure(String message);
}
