package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;

import playwin.PlayWinView;

/**
 * Presenter of the Play & Win host screen. It loads nothing itself (the tabs have their own
 * presenters); it carries the personalization source and notification read marks of the base.
 */
public class PlayWinPresenter extends BaseActivityPresenter {

    public PlayWinPresenter(DigitalRepository digitalRepository, PlayWinView view) {
        super(digitalRepository, view);
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }
}
