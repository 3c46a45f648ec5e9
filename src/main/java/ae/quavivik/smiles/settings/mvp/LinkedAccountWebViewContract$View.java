/*
 * Callbacks for loading resources: success with the ResourceResponse, or failure with a message to
 * show.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.core.models.home.resources.ResourceResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface LinkedAccountWebViewContract$View extends BaseView {
    void onGetResourcesSuccess(ResourceResponse resourceResponse);

    void onGetResourcesFailure(String errorMessage);
}
