/*
 * Hosts the favourites screen. onCreate sets the layout, builds a wish-list component on top of
 * the app component with this activity as the view, and injects the presenter. It then hands the
 * presenter the personalization source and places FavouritesFragment.newInstance(true) as the
 * details fragment. The presenter is disposed in onDestroy and also receives each
 * notification-read mark after the base class handles it.
 */
package ae.quavivik.smiles.wishlist;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.wishlist.di.component.DaggerWishListComponent;
import ae.quavivik.smiles.wishlist.di.component.WishListComponent;
import ae.quavivik.smiles.wishlist.di.module.WishListMvpModule;
import ae.quavivik.smiles.wishlist.mvp.WishListPresenter;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import javax.inject.Inject;

import app.ui.view2.SmilesViewTwo;

public class WishListActivity extends BaseActivity implements SmilesViewTwo {

    @Inject
    WishListPresenter wishListPresenter;
    /**
     * Kept in a field after onCreate builds it, so the component outlives that method.
     */
    WishListComponent wishListComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        wishListComponent = DaggerWishListComponent
                .builder()
                .wishListMvpModule(new WishListMvpModule(this))
                .appComponent(appComponent)
                .build();
        // Injection has to come before setPersonalizationSource, because until then
        // wishListPresenter is null.
        wishListComponent.injectWishListActivity(this);
        wishListPresenter.setPersonalizationSource(personalizationSource);
        initUI();
    }

    private void initUI() {
        replaceDetailsFragment(FavouritesFragment.newInstance(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is set only by injection in onCreate, so this check covers an activity
        // destroyed before injection ran.
        if (wishListPresenter != null) {
            wishListPresenter.dispose();
        }
    }

    @Override
    public void logOut() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home/up item finishes the activity, and the item still goes on to the base
            // handler afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void markNotificationRead(String notificationId) {
        super.markNotificationRead(notificationId);
        // Marks the notification read through the base activity first, then through the presenter.
        wishListPresenter.markNotificationRead(notificationId);
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }
}
