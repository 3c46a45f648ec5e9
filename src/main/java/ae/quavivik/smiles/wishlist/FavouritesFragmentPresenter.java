/*
 * Presenter for the favourites screen; it passes the repository and view to BaseActivityPresenter
 * and keeps its own reference to the view.
 */
package ae.quavivik.smiles.wishlist;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;

import app.ui.view2.SmilesViewOne;

public class FavouritesFragmentPresenter extends BaseActivityPresenter {
    private SmilesViewOne view;

    public FavouritesFragmentPresenter(DigitalRepository digitalRepository, SmilesViewOne view) {
        super(digitalRepository, view);
        this.view = view;
    }
}
