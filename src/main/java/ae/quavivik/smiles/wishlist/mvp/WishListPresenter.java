package ae.quavivik.smiles.wishlist.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;

import app.ui.view2.SmilesViewTwo;

/**
 * Presenter of WishListActivity, the host of the favourites tabs. It only uses the shared
 * requests of BaseActivityPresenter (personalization source, notification read).
 */
public class WishListPresenter extends BaseActivityPresenter {
    private final SmilesViewTwo view;

    public WishListPresenter(DigitalRepository digitalRepository, SmilesViewTwo view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /** Cancels the requests still running. */
    public void dispose() {
        compositeDisposable.clear();
    }
}
