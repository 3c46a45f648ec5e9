package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RestaurantDetailsActivity_MembersInjector
        implements MembersInjector<RestaurantDetailsActivity> {
    /**
     * The presenter is written straight into the activity's field. That field therefore cannot be
     * private.
     */
    @InjectedFieldSignature("ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity.restaurantDetailsPresenter")
    public static void injectRestaurantDetailsPresenter(
            RestaurantDetailsActivity instance, RestaurantDetailsPresenter restaurantDetailsPresenter) {
        instance.restaurantDetailsPresenter = restaurantDetailsPresenter;
    }
}
