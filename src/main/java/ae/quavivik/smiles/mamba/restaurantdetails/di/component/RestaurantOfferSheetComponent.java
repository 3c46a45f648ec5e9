package ae.quavivik.smiles.mamba.restaurantdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.cart.RestaurantOfferActivity;
import ae.quavivik.smiles.mamba.payment.CashVouchersActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantOffersBottomSheetFragment;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantOfferMvpModule;

import dagger.Component;

/**
 * One graph for the offers sheet, the offer activity and the cash vouchers activity; each gets a RestaurantOfferPresenter. The module supplies the view and AppComponent supplies the repository.
 */
@Component(modules = RestaurantOfferMvpModule.class,
        dependencies = AppComponent.class)
@ActivityScope
public interface RestaurantOfferSheetComponent {

    void injectRestaurantOfferBottomSheetFragment(RestaurantOffersBottomSheetFragment restaurantOffersBottomSheetFragment);

    void injectRestaurantOfferActivity(RestaurantOfferActivity restaurantOfferActivity);

    void injectCashVouchersActivity(CashVouchersActivity cashVouchersActivity);
}
