package ae.quavivik.smiles.mamba.userlocation.mvp;

import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/** Contract of the city picker (CitiesBottomSheetFragment), fed by CitiesPresenter. */
public interface CitiesContract {

    interface View extends BaseView {
        void onGetCitiesListSuccess(CitiesListResponse response);

        void onGetCitiesListFailure(String message);
    }
}
