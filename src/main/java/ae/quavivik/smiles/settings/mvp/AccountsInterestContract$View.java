/*
 * Callbacks a view implements to receive the outcome of fetching and of updating the user's
 * interests: a success carrying the response, or a failure carrying a message to show.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.core.models.settings.getinterests.GetInterestsResponse;
import ae.quavivik.smiles.core.models.settings.updateinterests.UpdateInterestsResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface AccountsInterestContract$View extends BaseView {
    void onUpdateInterestsSuccess(UpdateInterestsResponse updateInterestsResponse);

    void onUpdateInterestsFailure(String errorMessage);

    void onGetInterestsSuccess(GetInterestsResponse getInterestsResponse);

    void onGetInterestsFailure(String errorMessage);
}
