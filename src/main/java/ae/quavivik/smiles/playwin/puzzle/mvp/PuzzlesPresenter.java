/*
 * Fetches the puzzle list for the signed-in user and turns the repository response into one of
 * three view callbacks. The request runs on the IO scheduler and results arrive on the main
 * thread. The subscription is held in the inherited composite disposable, which dispose() clears.
 */
package ae.quavivik.smiles.playwin.puzzle.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.GetPuzzleListRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PuzzlesPresenter extends BaseActivityPresenter {
    private PuzzlesContract$View view;

    public PuzzlesPresenter(DigitalRepository digitalRepository, PuzzlesContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    @Override
    public void dispose() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void getPuzzles() {
        // Unless MSISDN, auth token and device ID are all non-empty, the method returns silently
        // and the refresh indicator is never shown.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            GetPuzzleListRequest requestBody = new GetPuzzleListRequest();
            requestBody.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
            requestBody.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
            view.loadSwipeRefresh();
            compositeDisposable.add(digitalRepository.getPuzzleList(requestBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(response -> {
                        // Stopped first so the indicator clears whichever branch follows.
                        view.cancelSwipeRefresh();
                        if (response != null) {
                            if (checkLogoutErrorCode(response.getErrorCode()))
                                return;
                            // Success needs both an empty message and at least one puzzle. A
                            // response with no message but a null or empty list goes to
                            // onEmptyResponse instead.
                            if (TextUtils.isEmpty(response.getResponseMessage())) {
                                if (response.getPuzzles() != null && !response.getPuzzles().isEmpty())
                                    view.onSuccess(response);
                                else
                                    view.onEmptyResponse();
                            } else {
                                view.onFailure(response.getResponseMessage());
                            }
                        } else {
                            // A null response is reported as a failure with the generic message,
                            // not as an empty list.
                            view.onFailure(view.getGenericErrorMessage());
                        }

                    }, error -> {
                        view.cancelSwipeRefresh();
                        view.onFailure(view.getGenericErrorMessage());
                    }));
        }
    }

    @Override
    public boolean checkLogoutErrorCode(String resultCode) {
        return false;
    }
}
