/*
 * Loads one puzzle's details and submits a play request for it, then reports each outcome to the
 * view's callbacks. Both methods read MSISDN and language from the shared-preferences singleton,
 * build the same request type and show a loading indicator. The repository call then runs on the
 * IO scheduler and delivers its result on the main thread. Each subscription is added to the
 * inherited composite disposable, so dispose() cancels all pending requests together.
 */
package ae.quavivik.smiles.playwin.puzzle.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.getpuzzledetails.GetPuzzleDetailsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PuzzleDetailsPresenter extends BaseActivityPresenter {
    /**
     * Kept with its specific type so the puzzle callbacks can be called; the base class receives
     * the same object only as a general view.
     */
    private PuzzleDetailsContract$View view;

    public PuzzleDetailsPresenter(DigitalRepository digitalRepository, PuzzleDetailsContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    @Override
    public void dispose() {
        // A disposed CompositeDisposable immediately disposes anything added afterwards, so this
        // presenter cannot start new requests after dispose().
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void getPuzzleDetails(String puzzleId) {
        // Unless MSISDN, auth token and device ID are all non-empty, the method returns silently
        // with no view callback. The token and device ID are checked here but are not put into the
        // request.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            GetPuzzleDetailsRequest requestBody = new GetPuzzleDetailsRequest();
            requestBody.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
            requestBody.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
            requestBody.setPuzzleId(puzzleId);
            view.loadSwipeRefresh();
            // subscribeOn takes effect upstream wherever it is placed, so the request runs on an
            // IO thread while observeOn delivers results and errors on the main thread, where view
            // calls belong.
            compositeDisposable.add(digitalRepository.getPuzzleDetails(requestBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        // Runs after both success and error; the idling counter is decremented
                        // only while it reports busy.
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(response -> {
                        view.cancelSwipeRefresh();
                        if (response != null) {
                            // This class's checkLogoutErrorCode always returns false, so this
                            // early return is never taken here.
                            if (checkLogoutErrorCode(response.getErrorCode()))
                                return;
                            // TextUtils.isEmpty is true for both null and "", so a response with
                            // no message counts as success. Any message text, such as "Puzzle
                            // expired", goes to the failure callback as it is.
                            if (TextUtils.isEmpty(response.getResponseMessage())) {
                                view.onPuzzleDetailsSuccess(response);
                            } else {
                                view.onPuzzleDetailsFailure(response.getResponseMessage());
                            }
                        } else {
                            // A null response gets its own empty callback, whereas the puzzle list
                            // presenter reports it as a failure.
                            view.onPuzzleDetailsEmptyResponse();
                        }

                    }, error -> {
                        view.cancelSwipeRefresh();
                        // Any stream error is reported with the view's own generic text, never the
                        // error's details.
                        view.onPuzzleDetailsFailure(view.getGenericErrorMessage());
                    }));
        }
    }


    /**
     * Sends the same request as getPuzzleDetails but shows a blocking progress dialog instead of
     * the swipe-refresh indicator; the way the result is handled is the same.
     */
    public void playPuzzle(String puzzleId) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            GetPuzzleDetailsRequest requestBody = new GetPuzzleDetailsRequest();
            requestBody.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
            requestBody.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
            requestBody.setPuzzleId(puzzleId);
            view.showProgressDialog();
            compositeDisposable.add(digitalRepository.playPuzzle(requestBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(response -> {
                        // The dialog is hidden before any branching, so every outcome leaves it
                        // closed.
                        view.hideProgressDialog();
                        if (response != null) {
                            if (checkLogoutErrorCode(response.getErrorCode()))
                                return;
                            if (TextUtils.isEmpty(response.getResponseMessage())) {
                                view.onPlayPuzzleSuccess(response);
                            } else {
                                view.onPlayPuzzleFailure(response.getResponseMessage());
                            }
                        } else {
                            view.onPlayPuzzleEmptyResponse();
                        }

                    }, error -> {
                        view.hideProgressDialog();
                        view.onPlayPuzzleFailure(view.getGenericErrorMessage());
                    }));
        }
    }

    @Override
    public boolean checkLogoutErrorCode(String resultCode) {
        return false;
    }
}
