package ae.quavivik.smiles.login.mvp;

import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse;
import ae.quavivik.smiles.core.models.login.verifylogindetails.VerifyLoginDetailsResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Details verification of a member whose number is not on the operator: the country list for the
 * nationality picker, then the check of name, nationality and date of birth.
 */
public interface DetailsVerificationContract {

    interface View extends BaseView {
        void onGetCountriesListSuccess(GetCountriesListResponse getCountriesListResponse);

        void onGetCountriesListFailure(String errorMessage);

        void onVerifyLoginDetailsSuccess(VerifyLoginDetailsResponse verifyLoginDetailsResponse);

        void onVerifyLoginDetailsFailure(String errorMessage);
    }
}
