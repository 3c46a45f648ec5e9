/*
 * Callbacks the insurance presenter uses to deliver either the loaded insurance section response
 * or a failure message.
 */
package ae.quavivik.smiles.insurance.mvp;

import ae.quavivik.smiles.core.models.settings.insurance.GetInsuranceSectionResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface InsuranceContract$View extends BaseView {
    void onInsuranceSectionSuccess(GetInsuranceSectionResponse response);

    void onInsuranceSectionFailure(String message);
}
