/*
 * Callbacks a form view implements to receive the results of two requests, the countries list and
 * the save of CBD details, each reported as either a response or a failure message.
 */
package ae.quavivik.smiles.cbdcreditcard.mvp;

import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdResponse;
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface CBDCreditCardFormContract$View extends BaseView {
    void onGetCountriesListSuccess(GetCountriesListResponse response);
    void onGetCountriesListFailure(String responseMessage);
    void onSaveCBDDetailsSuccess(SaveUserCbdResponse response);
    void onSaveCBDDetailsFailure(String responseMessage);
}
