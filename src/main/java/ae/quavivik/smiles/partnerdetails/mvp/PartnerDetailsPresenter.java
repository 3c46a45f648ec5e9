/*
 * Loads partner details through the repository and turns the result into one success or failure
 * callback on the view. getPartnerDetails marks the Espresso idling resource busy, shows progress,
 * and runs the request on the io scheduler. The outcome is delivered on the main thread, where
 * progress is hidden before the callback. Each subscription goes into the inherited
 * compositeDisposable, which dispose cancels.
 */
package ae.quavivik.smiles.partnerdetails.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.settings.getpartnerdetails.PartnerDetailsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PartnerDetailsPresenter extends BaseActivityPresenter {

    private PartnerDetailsContract$View view;

    public PartnerDetailsPresenter(DigitalRepository digitalRepository, PartnerDetailsContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Disposing cancels a request still in flight so no callback reaches a destroyed view; a
     * disposed RxJava CompositeDisposable also disposes anything added later, so requests made
     * after this never run.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void getPartnerDetails(PartnerDetailsRequest detailsRequest) {
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.getPartnerDetails(detailsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the idling resource reports busy, so a termination
                    // when the counter is already idle leaves it unchanged.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(partnerDetailsResponse -> {
                    view.hideProgressDialog();
                    if (partnerDetailsResponse != null) {
                        // A null or empty response message means success; any text is treated as
                        // an error and passed on as the failure message.
                        if (TextUtils.isEmpty(partnerDetailsResponse.getResponseMessage())) {
                            view.onPartnerDetailsSuccess(partnerDetailsResponse);
                        } else {
                            view.onPartnerDetailsFailure(partnerDetailsResponse.getResponseMessage());
                        }
                    } else {
                        view.onPartnerDetailsFailure(view.getGenericErrorMessage());

                    }

                }, throwable -> {
                    view.hideProgressDialog();
                    view.onPartnerDetailsFailure(view.getGenericErrorMessage());

                }));
    }
}
