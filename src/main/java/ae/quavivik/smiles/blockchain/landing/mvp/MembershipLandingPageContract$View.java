/*
 * Callback contract that the landing page presenter drives. After the membership data load it
 * routes to either the membership list or the landing screen. It also has success and failure
 * pairs for account linking and partner points, and a failure hook for stamp login or logout.
 * Progress, refresh and generic-error helpers come from BaseView.
 */
package ae.quavivik.smiles.blockchain.landing.mvp;

import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsResponse;
import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountResponse;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface MembershipLandingPageContract$View extends BaseView {

    void showMyMembershipListPage(MembershipDataResponse response);

    void showLandingPage(MembershipDataResponse response);

    void onGetMembershipLandingPageDetailsFailure(String errorMessage);

    void onStampLoginLogoutFailure(String errorMessage);

    void onLinkConversionProgramAccountSuccess(LinkConversionProgramAccountResponse response);

    void onLinkConversionProgramAccountFailure(String errorMessage);

    void onGetLatestPartnerPointsSuccess(LatestPartnerPointsResponse response);
    void onGetLatestPartnerPointsFailure(String errorMessage);
}
