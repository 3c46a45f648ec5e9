/*
 * Callbacks through which a view receives the loaded user CBD details response, or a message when
 * loading fails.
 */
package ae.quavivik.smiles.cbdcreditcard.mvp;

import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface CBDCreditCardContract$View extends BaseView {

    void onGetUserCBDDetailsSuccess(UserCBDDetailsResponse response);

    void onGetUserCBDDetailsFailure(String responseMessage);
}
