/*
 * Presenter for the screen where a loyalty program is chosen for conversion. It builds requests,
 * sends them through the repository on a background scheduler and reports each outcome to the view
 * on the main thread. A response counts as a success only when its response code is the string
 * "200". Every subscription is held in one shared CompositeDisposable, so dispose() must run when
 * the view goes away. Each call also raises the Espresso idling counter, and that counter is
 * lowered when the stream terminates.
 */
package ae.quavivik.smiles.blockchain.convert.mvp;

import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsRequest;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ChooseProgramToConvertPresenter {
    /**
     * Shared by both requests.
     */
    private DigitalRepository digitalRepository;
    private ChooseProgramToConvertContract$View view;
    private CompositeDisposable compositeDisposable;

    public ChooseProgramToConvertPresenter(DigitalRepository digitalRepository, ChooseProgramToConvertContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * After CompositeDisposable.dispose(), RxJava disposes any later add() at once, so this
     * presenter cannot run new requests after this call.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Copies the target program's membership and token fields into the request, so targetProgram
     * must not be null. The otpHash is passed through unchanged.
     */
    public void getLatestPartnerPoints(LoyaltyProgram targetProgram, String otpHash) {
        LatestPartnerPointsRequest request = new LatestPartnerPointsRequest();
        request.setTargetLoyaltyProgramCode(targetProgram.getTargetLoyaltyProgramCode());
        request.setTargetMembershipNo(targetProgram.getMembershipNo());
        // The request holds the grace time as text, so a value of 15 is sent as "15".
        request.setTokenGraceTimeInMins(String.valueOf(targetProgram.getTokenGraceTimeInMins()));
        request.setTokenValid(targetProgram.isTokenValid());
        request.setTokenValidTill(targetProgram.getTokenValidTill());
        request.setOtpHash(otpHash);

        // The increment has to come before the subscription, so Espresso waits on the call from
        // the moment it is made.
        EspressoIdlingResource.increment();
        // subscribeOn puts the network call on the io scheduler wherever it sits in the chain, and
        // observeOn delivers the result and the view callbacks on the main thread.
        compositeDisposable.add(digitalRepository.getLatestPartnerPoints(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // doOnTerminate runs on both success and error, before the subscribe
                    // callbacks. The decrement is skipped when the resource already reports idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    if (response != null) {
                        // A null code or any other code, for example "500", goes to the failure
                        // callback with the server's message.
                        if (response.getResponseCode() != null && response.getResponseCode().equals("200")) {
                            view.onGetLatestPartnerPointsSuccess(response);
                        } else {
                            view.onGetLatestPartnerPointsFailure(response.getResponseMessage());
                        }
                    } else {
                        // A null response body is treated as an error and shows the view's generic
                        // message.
                        view.onGetLatestPartnerPointsFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    // Network or parsing errors are not shown to the user; they get the generic
                    // message.
                    view.onGetLatestPartnerPointsFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * Shows the swipe-refresh indicator first, then requests membership data with a request object
     * that has no fields set.
     */
    public void loadLoyaltyProgramsList() {
        view.loadSwipeRefresh();
        MembershipDataRequest request = new MembershipDataRequest();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getMembershipData(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    // Stops the refresh indicator before the response is checked.
                    view.cancelSwipeRefresh();
                    if (response != null) {
                        if (response.getResponseCode() != null && response.getResponseCode().equals("200")) {
                            view.onGetLoyaltyProgramsListSuccess(response);
                        } else {
                            view.onGetLoyaltyProgramsListFailure(response.getResponseMessage());
                        }
                    } else {
                        view.onGetLoyaltyProgramsListFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    // Errors get the generic message in the same way as a null response.
                    view.onGetLoyaltyProgramsListFailure(view.getGenericErrorMessage());
                }));
    }
}
