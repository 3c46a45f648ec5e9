package ae.quavivik.smiles.mamba.restaurantdetails.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;

import app.restaurant.view.RestaurantView;

/**
 * Presenter of one menu category page. The page only lists items and passes cart events up to its
 * activity, so this holds the repository, the view and the page's subscriptions.
 */
public class MenuFragmentPresenter extends BaseActivityPresenter {

    private final RestaurantView view;

    public MenuFragmentPresenter(DigitalRepository digitalRepository, RestaurantView view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
