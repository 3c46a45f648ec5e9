/*
 * Callbacks a screen implements so its presenter can hand it the outcome of two requests: the
 * latest partner points for a chosen program, and the member's loyalty programs list.
 */
package ae.quavivik.smiles.blockchain.convert.mvp;

import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsResponse;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface ChooseProgramToConvertContract$View extends BaseView {

    void onGetLatestPartnerPointsSuccess(LatestPartnerPointsResponse response);

    /**
     * Gets either the server's own response message or the view's generic error text.
     */
    void onGetLatestPartnerPointsFailure(String errorMessage);

    void onGetLoyaltyProgramsListSuccess(MembershipDataResponse membershipDataResponse);

    void onGetLoyaltyProgramsListFailure(String errorMessage);
}
