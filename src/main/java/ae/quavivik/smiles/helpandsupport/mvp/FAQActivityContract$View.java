/*
 * Callbacks the FAQ screen's view receives when loading the FAQ list succeeds, or fails with a
 * message.
 */
package ae.quavivik.smiles.helpandsupport.mvp;

import ae.quavivik.smiles.core.models.settings.getfaqs.GetFAQsResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface FAQActivityContract$View extends BaseView {

    void onGetFAQsSuccess(GetFAQsResponse response);

    void onGetFAQsFailure(String failureMessage);
}
