/*
 * Supplies the view given at construction to the graph; the category id is stored but never
 * provided.
 */
package ae.quavivik.smiles.devices.delivery_info_screen.dagger;

import ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module
public class DeliveryInfoModule {

    private final DeliveryInfoContract$View mView;
    private String mCategoryId;

    public DeliveryInfoModule(DeliveryInfoContract$View loginView, String mCategoryId){
        mView = loginView;
        this.mCategoryId = mCategoryId;
    }

    /**
     * Returns the view as given; the generated factory throws on null, so the module needs a
     * non-null view.
     */
    @Provides
    DeliveryInfoContract$View providesDeliveryInfoDetailView(){
        return mView;
    }

}
