/*
 * Callback contract the presenter reports to. Success carries the offers response, and failure
 * carries a message to display.
 */
package ae.quavivik.smiles.birthday.mvp;

import ae.quavivik.smiles.core.models.home.getbirthdayoffers.GetBirthDayOffersResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface BirthDayGiftsContract$View extends BaseView {
    void onGetBirthDayOffersSuccess(GetBirthDayOffersResponse response);

    void onGetBirthDayOffersFailure(String message);
}
