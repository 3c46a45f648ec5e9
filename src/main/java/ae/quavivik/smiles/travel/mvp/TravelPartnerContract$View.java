/*
 * Callbacks TravelPartnerPresenter reports to, for partner URL and current city results; it also
 * calls cancelSwipeRefresh and getGenericErrorMessage, which come from BaseView.
 */
package ae.quavivik.smiles.travel.mvp;

import ae.quavivik.smiles.interfaces.BaseView;

public interface TravelPartnerContract$View extends BaseView{

        void onGetTravelPartnerUrlSuccess(String url);

        void onGetTravelPartnerUrlFailure(String errorMessage);

        void onGetCurrentCityNameSuccess(String cityName);

        void onGetCurrentCityNameFailure();
    }
