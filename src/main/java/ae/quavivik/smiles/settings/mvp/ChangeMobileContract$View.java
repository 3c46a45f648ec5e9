/*
 * Callbacks for a mobile number change: success, failure with a message and error code, or an OTP
 * limit case that receives the full response.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.core.models.settings.changemobilenumber.ChangeMobileNumberResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface ChangeMobileContract$View extends BaseView {
    void onChangeMobileNumberSuccess(ChangeMobileNumberResponse changeMobileNumberResponse);

    void onChangeMobileNumberFailure(String errorMessage, String errorCode);

    void onChangeMobileNumberOtpLimitExceeded(ChangeMobileNumberResponse changeMobileNumberResponse);
}
