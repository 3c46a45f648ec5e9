/*
 * Presenter for the membership landing screen that turns view actions into repository calls and
 * routes each result back to the view. Every call follows the same pattern: build a request, mark
 * the Espresso idling resource busy, and run the repository stream on the IO scheduler. Results
 * are delivered on the Android main thread, and the resulting subscription is kept in one shared
 * CompositeDisposable. A successful stampLoginLogout chains into loadMembershipLandingPageDetails,
 * which then decides which page the view shows. dispose must be called when the view goes away so
 * pending results stop reaching it.
 */
package ae.quavivik.smiles.blockchain.landing.mvp;

import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsRequest;
import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsResponse;
import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountRequest;
import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountResponse;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataRequest;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.core.models.blockchain.StampLoginLogoutRequest;
import ae.quavivik.smiles.core.models.blockchain.StampLoginLogoutResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MembershipLandingPagePresenter {

    private DigitalRepository digitalRepository;
    private MembershipLandingPageContract$View view;
    /**
     * Holds every in-flight request of this presenter so that dispose can cancel them all
     * together.
     */
    private CompositeDisposable compositeDisposable;

    public MembershipLandingPagePresenter(DigitalRepository digitalRepository, MembershipLandingPageContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Disposing the composite cancels pending calls; a CompositeDisposable that is already
     * disposed also disposes anything added later straight away, so calls made after this never
     * reach the view.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Refreshes a linked partner's points: swipe refresh is shown first and cancelled on a
     * response, and only a "200" response code counts as success.
     */
    public void getLatestPartnerPoints(LoyaltyProgram loyaltyProgram,String OTPHash) {

        view.loadSwipeRefresh();
        LatestPartnerPointsRequest request = new LatestPartnerPointsRequest();
        request.setTargetLoyaltyProgramCode(loyaltyProgram.getTargetLoyaltyProgramCode());
        request.setTargetMembershipNo(loyaltyProgram.getMembershipNo());
        // The grace time is sent as text, so for example 15 minutes becomes "15".
        request.setTokenGraceTimeInMins(String.valueOf(loyaltyProgram.getTokenGraceTimeInMins()));
        request.setTokenValid(loyaltyProgram.isTokenValid());
        request.setTokenValidTill(loyaltyProgram.getTokenValidTill());
        request.setOtpHash(OTPHash);

        // Marks the app busy for UI tests before the request starts; the matching decrement is in
        // doOnTerminate, which runs on both success and error.
        EspressoIdlingResource.increment();
        compositeDisposable.add(
                digitalRepository.getLatestPartnerPoints(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            // Decrements only while the resource reports busy, so a finish that
                            // arrives when it is already idle does not push the count below idle.
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(response -> {
                            view.cancelSwipeRefresh();
                            if (response != null) {
                                // A null code is checked first so the string comparison cannot
                                // throw; any code other than exactly "200" passes the server's
                                // message to the failure callback.
                                if (response.getResponseCode() != null && response.getResponseCode().equals("200")) {
                                    view.onGetLatestPartnerPointsSuccess(response);
                                } else {
                                    view.onGetLatestPartnerPointsFailure(response.getResponseMessage());
                                }
                            } else {
                                // A null response has no message of its own, so the view's generic
                                // error text is used.
                                view.onGetLatestPartnerPointsFailure(view.getGenericErrorMessage());
                            }
                        }, throwable -> {
                            view.onGetLatestPartnerPointsFailure(view.getGenericErrorMessage());
                        }));

    }

    /**
     * Links or unlinks a partner account, depending on the action string passed through unchanged,
     * behind a progress dialog that both result paths hide.
     */
    public void linkConversionProgramAccount(LoyaltyProgram loyaltyProgram, String action) {
        view.showProgressDialog();

        LinkConversionProgramAccountRequest request = new LinkConversionProgramAccountRequest();
        // The request's program code is filled from the program's target value, not from
        // getTargetLoyaltyProgramCode as in getLatestPartnerPoints.
        request.setTargetLoyaltyProgramCode(loyaltyProgram.getTargetLoyaltyProgramValue());
        request.setAction(action);
        request.setTargetMembershipNo(loyaltyProgram.getMembershipNo());

        EspressoIdlingResource.increment();
        compositeDisposable.add(
                digitalRepository.linkConversionProgramAccount(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(response -> {
                            view.hideProgressDialog();
                            if (response != null) {
                                if (response.getResponseCode() != null && response.getResponseCode().equals("200")) {
                                    view.onLinkConversionProgramAccountSuccess(response);
                                } else {
                                    view.onLinkConversionProgramAccountFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onLinkConversionProgramAccountFailure(response.getResponseMessage());
                            }
                        }, throwable -> {
                            view.hideProgressDialog();
                            view.onLinkConversionProgramAccountFailure(view.getGenericErrorMessage());
                        }));

    }

    /**
     * Fetches membership data with an empty request and picks which page to show. It hides a
     * progress dialog it does not open itself, so it relies on the caller (stampLoginLogout here)
     * having shown one.
     */
    public void loadMembershipLandingPageDetails() {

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
                    // The dialog is hidden before branching, so every outcome, including a null
                    // response, clears it.
                    view.hideProgressDialog();
                    if (response != null) {
                        if (response.getResponseCode().equals("200")) {
                            // Routing on a "200" response: a non-empty linked-partner list goes to
                            // the list page. With no partners, benefit details present go to the
                            // landing page, and otherwise the list page is shown. For example,
                            // zero partners plus benefit details gives the landing page.
                            if (response.getLinkedPartners() != null && !response.getLinkedPartners().isEmpty()) {
                                view.showMyMembershipListPage(response);
                            } else {
                                if (response.getMembershipBenefitDetails() != null) {
                                    view.showLandingPage(response);
                                } else {
                                    view.showMyMembershipListPage(response);
                                }
                            }
                        } else {
                            // A non-200 response is still handed to the list page, not to the
                            // failure callback; only a null response or an error reaches
                            // onGetMembershipLandingPageDetailsFailure.
                            view.showMyMembershipListPage(response);
                        }
                    } else {
                        view.onGetMembershipLandingPageDetailsFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onGetMembershipLandingPageDetailsFailure(view.getGenericErrorMessage());
                }));

    }

    /**
     * Stamps a login or logout on the server and, on a "200" code, reloads membership data so the
     * view is routed again.
     */
    public void stampLoginLogout(String operation) {
        view.showProgressDialog();
        StampLoginLogoutRequest request = new StampLoginLogoutRequest();
        request.setOperation(operation);
        EspressoIdlingResource.increment();
        compositeDisposable.add(
                digitalRepository.stampLoginLogout(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(response -> {
                            // Only "Login" hides the dialog here; for any other operation it stays
                            // up on success, so the reload started below can hide it when its own
                            // response arrives.
                            if (operation.equals("Login")) {
                                view.hideProgressDialog();
                            }
                            if (response != null) {
                                if (response.getResponseCode() != null && response.getResponseCode().equals("200")) {
                                    // The reload runs as a new subscription added to the same
                                    // composite, so dispose cancels it as well.
                                    loadMembershipLandingPageDetails();
                                } else {
                                    // A non-200 response uses the server's message when one exists
                                    // and falls back to the generic text otherwise.
                                    if (response.getResponseMessage() != null) {
                                        view.onStampLoginLogoutFailure(response.getResponseMessage());
                                    } else {
                                        view.onStampLoginLogoutFailure(view.getGenericErrorMessage());
                                    }
                                }
                            } else {
                                view.onStampLoginLogoutFailure(view.getGenericErrorMessage());
                            }
                        }, throwable -> {
                            view.hideProgressDialog();
                            // On an error the dialog is always hidden, but a failure message is
                            // shown only for "Login"; other operations fail without telling the
                            // user.
                            if (operation.equals("Login")) {
                                view.onStampLoginLogoutFailure(view.getGenericErrorMessage());
                            }
                        }));

    }

}
