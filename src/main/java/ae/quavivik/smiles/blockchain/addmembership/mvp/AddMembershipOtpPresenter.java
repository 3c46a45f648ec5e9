/*
 * Drives the OTP step of adding a membership: convert posts a transaction between two loyalty
 * programs and stampOTPHash submits an OTP hash. Each builds a request from a LoyaltyProgram,
 * calls DigitalRepository on the io scheduler and reports back on the main thread through the view
 * contract. Both show a progress dialog first and hide it on every outcome before calling the
 * view. A response counts as success only when its code is exactly "200"; every other outcome
 * reaches the failure callback. Both methods add to one shared CompositeDisposable, so dispose()
 * must be the last call.
 */
package ae.quavivik.smiles.blockchain.addmembership.mvp;

import ae.quavivik.smiles.core.models.blockchain.ConvertTransactionRequest;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.core.models.blockchain.StampOTPHashRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class AddMembershipOtpPresenter {
    private DigitalRepository digitalRepository;
    private AddMembershipOtpContract$View view;
    /**
     * Holds every in-flight request so dispose() can cancel them all at once, after which their
     * callbacks no longer reach the view.
     */
    private CompositeDisposable compositeDisposable;

    public AddMembershipOtpPresenter(DigitalRepository digitalRepository, AddMembershipOtpContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The source program supplies its partner code and membership number plus all three token
     * fields; the target contributes only its partner code and membership number.
     */
    public void convert(LoyaltyProgram sourceLoyaltyProgram, LoyaltyProgram targetLoyaltyProgram) {

        view.showProgressDialog();

        ConvertTransactionRequest request = new ConvertTransactionRequest();
        request.setSourceSystem(sourceLoyaltyProgram.getPartnerCode());
        request.setSourceMembershipNo(sourceLoyaltyProgram.getMembershipNo());
        request.setTargetSystem(targetLoyaltyProgram.getPartnerCode());
        request.setTargetMembershipNo(targetLoyaltyProgram.getMembershipNo());
        request.setTokenGraceTimeInMins(sourceLoyaltyProgram.getTokenGraceTimeInMins());
        request.setTokenValid(sourceLoyaltyProgram.isTokenValid());
        request.setTokenValidTill(sourceLoyaltyProgram.getTokenValidTill());
        // The conversion request is sent with the OTP hash explicitly unset.
        request.setOtpHash(null);

        // Marks the app busy for Espresso tests until the request terminates, paired with the
        // decrement in doOnTerminate.
        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository.postTransactionToBlockChain(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement is skipped when the resource already reports idle, which keeps
                    // the busy counter from going below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();

                    if (null != response) {

                        // Example: a code of "200" goes to onConversionSuccess, while "201", "500"
                        // or a null code go to onConversionFailure with the response's own
                        // message.
                        if (null != response.getResponseCode() && response.getResponseCode().equals("200")) {
                            view.onConversionSuccess(response);
                        } else {
                            view.onConversionFailure(response.getResponseMessage());
                        }

                    } else {
                        // A null response has no message of its own, so the view's generic message
                        // is shown instead.
                        view.onConversionFailure(view.getGenericErrorMessage());
                    }
                }, e -> {
                    // A thrown error also hides the dialog first and reports the view's generic
                    // message, never the exception's text.
                    view.hideProgressDialog();
                    view.onConversionFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * After this, add() on the disposed CompositeDisposable disposes each new subscription at
     * once, so a later convert or stampOTPHash never reports back to the view.
     */
    public void dispose() {
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
    }

    /**
     * action is sent to the server as the operation and handed back unchanged in both the success
     * and failure callbacks. The target program code comes from the source program's target value.
     */
    public void stampOTPHash(LoyaltyProgram sourceLoyaltyProgram, String authParamValue, String otpHash, String action) {

        view.showProgressDialog();

        StampOTPHashRequest request = new StampOTPHashRequest();
        request.setTargetLoyaltyProgramCode(sourceLoyaltyProgram.getTargetLoyaltyProgramValue());
        request.setOtpHash(otpHash);
        request.setOperation(action);
        request.setAuthParamValue(authParamValue);

        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository.stampOTPHash(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();

                    if (null != response) {

                        if (null != response.getResponseCode() && response.getResponseCode().equals("200")) {
                            view.onStampOTPHashSuccess(response, action);
                        } else {
                            view.onStampOTPHashFailure(response.getResponseMessage(), action);
                        }

                    } else {
                        // A null response and a thrown error both fall back to the generic
                        // message, still tagged with the same action.
                        view.onStampOTPHashFailure(view.getGenericErrorMessage(), action);
                    }
                }, e -> {
                    view.hideProgressDialog();
                    view.onStampOTPHashFailure(view.getGenericErrorMessage(), action);
                }));
    }
}
