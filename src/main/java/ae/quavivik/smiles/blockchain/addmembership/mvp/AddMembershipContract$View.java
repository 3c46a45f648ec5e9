/*
 * Callbacks the add-membership presenter uses to report a link-account result: the full response
 * on success, or a message to show on failure.
 */
package ae.quavivik.smiles.blockchain.addmembership.mvp;

import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface AddMembershipContract$View extends BaseView {
    void onLinkConversionProgramAccountSuccess(LinkConversionProgramAccountResponse linkConversionProgramAccountResponse);
    void onLinkConversionProgramAccountFailure(String message);
}
