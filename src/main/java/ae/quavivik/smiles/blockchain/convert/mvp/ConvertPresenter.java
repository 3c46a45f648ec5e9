/*
 * Presenter that sends one point conversion between two loyalty programs. It builds the
 * transaction request, posts it through the repository on the io scheduler and reports the result
 * to the view on the main thread. The progress dialog opens before the call and closes on both
 * outcomes. The subscription lives in a CompositeDisposable that dispose() clears.
 */
package ae.quavivik.smiles.blockchain.convert.mvp;

import ae.quavivik.smiles.core.models.blockchain.ConvertTransactionRequest;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ConvertPresenter {
    private DigitalRepository digitalRepository;
    private ConvertContract$View view;
    private CompositeDisposable compositeDisposable;

    public ConvertPresenter(DigitalRepository digitalRepository, ConvertContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * requestedPoints and convertedPoints are sent exactly as given; no rate is applied here. Both
     * programs must not be null.
     */
    public void convert(LoyaltyProgram sourceProgram, LoyaltyProgram targetProgram, long requestedPoints, long convertedPoints, boolean useTargetToken, String otpHash) {
        view.showProgressDialog();
        ConvertTransactionRequest request = new ConvertTransactionRequest();
        request.setSourceSystem(sourceProgram.getPartnerCode());
        request.setSourceMembershipNo(sourceProgram.getMembershipNo());
        request.setTargetSystem(targetProgram.getPartnerCode());
        request.setTargetMembershipNo(targetProgram.getMembershipNo());
        request.setRequestedValue(requestedPoints);
        request.setConvertedValue(convertedPoints);
        // All three token fields come from one program, so grace time, validity and expiry always
        // stay together. With useTargetToken false, all three are taken from sourceProgram.
        request.setTokenGraceTimeInMins(useTargetToken ? targetProgram.getTokenGraceTimeInMins() : sourceProgram.getTokenGraceTimeInMins());
        request.setTokenValid(useTargetToken ? targetProgram.isTokenValid() : sourceProgram.isTokenValid());
        request.setTokenValidTill(useTargetToken ? targetProgram.getTokenValidTill() : sourceProgram.getTokenValidTill());
        request.setOtpHash(otpHash);

        EspressoIdlingResource.increment();
        // Increments the idling counter before subscribing, so tests wait until doOnTerminate
        // lowers it again.
        compositeDisposable.add(digitalRepository.postTransactionToBlockChain(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    // Closes the dialog before the result is checked, so it closes whatever the
                    // response code.
                    view.hideProgressDialog();
                    if (response != null) {
                        // Only the exact string "200" counts as success. A null code is a failure.
                        if (response.getResponseCode() != null && response.getResponseCode().equals("200")) {
                            view.onConversionSuccess(response);
                        } else {
                            view.onConversionFailure(response.getResponseMessage());
                        }
                    } else {
                        view.onConversionFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    // Closes the dialog on errors as well, then shows the generic message.
                    view.hideProgressDialog();
                    view.onConversionFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * Must be called when the view is torn down. Calling convert afterwards would open the
     * progress dialog, but the added subscription is disposed at once, so no callback would close
     * it.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
